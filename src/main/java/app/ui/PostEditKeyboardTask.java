/*
 * Runnable that opens the soft keyboard on the fragment's edit text, wrapped in TraceLogger begin
 * and end calls that use the same label.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpaceCustomPostEditFragment;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;

public final class PostEditKeyboardTask implements Runnable {
    public final SubSpaceCustomPostEditFragment fragment;

    public PostEditKeyboardTask(SubSpaceCustomPostEditFragment subSpaceCustomPostEditFragment) {
        this.fragment = subSpaceCustomPostEditFragment;
    }

    @Override
    public final void run() {
        SubSpaceCustomPostEditFragment editFragment = this.fragment;
        TraceLogger.begin("SubSpaceCustomPostEditFragment@a550.initViews$2");
        try {
            KeyBoardUtil.showKeyboard(editFragment.getContext(), editFragment.getEditText());
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("SubSpaceCustomPostEditFragment@a550.initViews$2");
    }
}
