/*
 * Shared singleton property reference whose get returns the motionCategoryPagerUIState field of an
 * EditPanelStates instance, so callers can select that pager state by reference.
 */
package app.ui;

public final class MotionCategoryPagerStateRef extends PropertyReference {

    public static final MotionCategoryPagerStateRef INSTANCE = new MotionCategoryPagerStateRef();

    public MotionCategoryPagerStateRef() {
        super(EditPanelStates.class, "motionCategoryPagerUIState", "getMotionCategoryPagerUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPanelStates) obj).motionCategoryPagerUIState;
    }
}
