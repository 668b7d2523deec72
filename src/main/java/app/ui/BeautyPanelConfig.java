/*
 * Groups bar, style, color, icon, level and suggest sub-configs, each created fresh per instance
 * and held by a final reference. showSuggest is a constant true, and the switch-mode flag written
 * by the factory is inherited from the base class.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class BeautyPanelConfig extends BeautyPanelConfigBase {
    public final BeautyBarConfig barConfig = new BeautyBarConfig();
    public final BeautyPanelStyle style = new BeautyPanelStyle();
    public final BeautyColorConfig colorConfig = new BeautyColorConfig();
    public final BeautyIconConfig iconConfig = new BeautyIconConfig();
    public final BeautyLevelStyle levelConfig = new BeautyLevelStyle();
    public final BeautySuggestConfig suggestConfig = new BeautySuggestConfig();
    public Drawable placeholderDrawable;
    public final boolean showSuggest = true;

    public BeautyPanelConfig() {
    }
}
