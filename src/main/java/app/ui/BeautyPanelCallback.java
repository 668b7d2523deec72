/*
 * Callback for panel lifecycle and edits: show, close, cancel, clear, reset, refresh, apply,
 * category selection, composer application, and level changes with an int level.
 */
package app.ui;

import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

public interface BeautyPanelCallback {
    void onClear();
    void onReset();
    void onCategorySelected(BeautyCategory category);
    void onRefresh();
    void onClose();
    void onComposerApplied(ComposerBeauty composer);
    void onApply();
    void onLevelChanged(ComposerBeauty composer, int level);
    void onShow();
    void onCancel();
}
