/*
 * Logs every activity result it receives. It then forwards a result only if three checks pass: a
 * listed request code, non-null data, and a fragment found for the assem. The target is the
 * handler held lazily in the assem's toolbarLazy field.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardEditAssem;

/**
 * 私信板块编辑结果处理器
 *
 * 处理BulletinBoardEditAssem收到的Activity结果回调，
 * 将回调分发给ActivityCallbackHandler进行处理。
 *
 * 支持处理的requestCode:
 * - 10002
 * - 10018
 * - 10019
 *
 * @see ActivityResultListener
 * @see BulletinBoardEditAssem
 */
public final class BulletinBoardEditResultHandler implements ActivityResultListener {
    public final BulletinBoardEditAssem assem;

    public BulletinBoardEditResultHandler(BulletinBoardEditAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logging runs before any filtering, so rejected results are recorded as well.
        StringBuilder sb = StringBuilderCache.acquire();
        sb.append("BulletinBoardEditAssem - ");
        sb.append("requestCode = ").append(requestCode);
        sb.append(", resultCode = ").append(resultCode);
        sb.append(", data = ").append(data);
        BulletinBoardUtilsKt.logBoard(StringBuilderCache.release(sb));

        boolean isValidRequest = requestCode == 10002 ||
                requestCode == 10018 ||
                requestCode == 10019;

        if (isValidRequest) {
            if (data != null) {
                // If no fragment is found for the assem, the result is dropped with no further
                // handling.
                Fragment fragment = FragmentUtils.getFragment(assem);
                if (fragment != null) {
                    // Reading the lazy value may create the handler on first access, and the cast
                    // requires it to be an ActivityCallbackHandler.
                    ActivityCallbackHandler handler = (ActivityCallbackHandler) assem.toolbarLazy.getValue();
                    handler.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
