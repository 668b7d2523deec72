/*
 * Routes a tapped word position from the block-word list to the comment-education sheet, whose
 * view model toggles that word's selection.
 */
package app.ui;

import com.bytedance.android.livesdk.adminsetting.LiveCommentEducationBlockKeywordsFragmentSheet;

public final class CommentEducationSelectListener implements BlockWordSelectListener {
    
    /**
     * The sheet whose view model is looked up again on every selection.
     */
    public final LiveCommentEducationBlockKeywordsFragmentSheet sheet;
    
    public CommentEducationSelectListener(LiveCommentEducationBlockKeywordsFragmentSheet sheet) {
        this.sheet = sheet;
    }
    
    @Override // app.ui.BlockWordSelectListener
    public final void onWordSelected(int position) {
        sheet.getViewModel().toggleWord(position);
    }
}
