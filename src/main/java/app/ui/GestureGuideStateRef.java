/*
 * Shared singleton property reference whose get returns the gestureGuideUIState field of an
 * EditPanelStates instance, so callers can select that state by reference.
 */
package app.ui;

public final class GestureGuideStateRef extends PropertyReference {

    public static final GestureGuideStateRef INSTANCE = new GestureGuideStateRef();

    public GestureGuideStateRef() {
        super(EditPanelStates.class, "gestureGuideUIState", "getGestureGuideUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPanelStates) obj).gestureGuideUIState;
    }
}
