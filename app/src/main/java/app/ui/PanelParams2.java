/*
 * Declares two optional event parameter keys, see_translation_button and panel_type, plus a shared
 * instance, all created once when the class loads.
 */
package app.ui;

public final class PanelParams2 extends BaseParams3 {
    public static final PanelParams2 INSTANCE;
    public static final NamedTransform seeTranslationButton;
    public static final NamedTransform panelType;

    static {
        INSTANCE = new PanelParams2();
        seeTranslationButton = ParamFactory.createOptionalKey("see_translation_button", null);
        panelType = ParamFactory.createOptionalKey("panel_type", null);
    }
}
