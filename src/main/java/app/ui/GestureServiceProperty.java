/*
 * Singleton property reference for the gestureService field of EditFilterState; get casts its
 * argument and returns getGestureService.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;

public final class GestureServiceProperty extends StatePropertyReference {
    public static final GestureServiceProperty INSTANCE = new GestureServiceProperty();

    public GestureServiceProperty() {
        super(EditFilterState.class, "gestureService", "getGestureService()Lcom/bytedance/createx/editor/gesture/IGestureService;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((EditFilterState) obj).getGestureService();
    }
}
