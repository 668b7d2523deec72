/*
 * Handles a tag input result. On success, the fragment's tag list state is replaced by one item
 * made from the tag with every # removed. On failure, a toast anchored to the edit text shows a
 * plural message.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.LiveQuickPostFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.StringsKt;

/**
 * 快捷发布标签输入的结果回调：成功时更新标签列表，失败时弹出提示。
 */
public final class QuickPostResultHandler implements TagInputListener {
    public final LiveQuickPostFragment fragment;
    public final HashTagEditText hashTagView;

    public QuickPostResultHandler(LiveQuickPostFragment liveQuickPostFragment, HashTagEditText hashTagEditText) {
        this.fragment = liveQuickPostFragment;
        this.hashTagView = hashTagEditText;
    }


    @Override
    public final void onResult(String tag, boolean success) {
        if (success) {
            TagListView value = (TagListView) this.fragment.tagList.getValue();
            if (value != null) {
                ListState11<DiffItem2> state = value.getState();
                if (state != null) {
                    // "#food#" becomes "food", since case-sensitive replace removes every literal
                    // #.
                    ListState11.replaceWith(state, new PostTagItem(StringsKt.replace(tag, "#", "", false)));
                    return;
                }
                // A missing list view or state silently drops the tag.
                return;
            }
            return;
        }
        ToastBuilder6 builder = new ToastBuilder6(this.hashTagView);
        // 400 is both the plural quantity and the format argument.
        builder.setMessage(DisplayUtils3.getQuantityStringFormatted(R.plurals.wt, 400, 400));
        builder.show();
    }
}
