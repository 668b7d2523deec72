/*
 * Shared singleton property reference whose get returns the fontCategoryPagerUIState field of an
 * EditPanelStates instance, so callers can select that pager state by reference.
 */
package app.ui;

public final class FontCategoryPagerStateRef extends PropertyReference {

    public static final FontCategoryPagerStateRef INSTANCE = new FontCategoryPagerStateRef();

    public FontCategoryPagerStateRef() {
        super(EditPanelStates.class, "fontCategoryPagerUIState", "getFontCategoryPagerUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPanelStates) obj).fontCategoryPagerUIState;
    }
}
