/*
 * Receives panel events: composer and category selection, clear, apply, reset, save, toggle,
 * refresh, tag clicks, and named events such as "cancel".
 */
package app.ui;

import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

public interface BeautyEventListener {
    void onComposerSelected(ComposerBeauty composer);
    void onCategorySelected(BeautyCategory category);
    void onClear();
    void onApply();
    void onTagClick(String tag);
    void onReset();
    void onSaveClick();
    void onToggle(boolean enabled);
    void onRefresh();
    void onEvent(String event);
    void onComposerApplied(ComposerBeauty composer);
}
