/*
 * Routes a tapped word position to the fragment's lazily created view model, cast to
 * BlockWordViewModel. Its toggleWord flips that entry's selection, notifies its listener and logs
 * the change.
 */
package app.ui;

import com.bytedance.android.livesdk.adminsetting.fastaddblockwords.LiveFastAddBlockKeywordsFragment;

public final class FastAddSelectionListener implements BlockWordSelectListener {
    
    public final LiveFastAddBlockKeywordsFragment fragment;
    
    public FastAddSelectionListener(LiveFastAddBlockKeywordsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override // app.ui.BlockWordSelectListener
    public final void onWordSelected(int position) {
        ((BlockWordViewModel) fragment.viewModelLazy.getValue()).toggleWord(position);
    }
}
