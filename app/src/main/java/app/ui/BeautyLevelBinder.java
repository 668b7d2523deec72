/*
 * Contract for a level-slider view that binds a composer, toggles its own visibility, restyles its
 * sliders and sets the slider percent.
 */
package app.ui;

import com.ss.android.ugc.aweme.beauty.ComposerBeauty;

public interface BeautyLevelBinder {
    void bind(ComposerBeauty composer, boolean loadResource, boolean updateLevel, boolean updateDefault);
    void setVisible(boolean visible);
    void reset();
    void setPercent(int percent);
}
