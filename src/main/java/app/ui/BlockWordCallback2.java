/*
 * Callback from the block-word input to its host, for help taps, similar-version switch changes
 * and added words.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord;

public interface BlockWordCallback2 {
    void onHelpClick();
    void onSimilarChanged(boolean z);
    void onWordAdded(BlockWord blockWord);
}
