/*
 * Kotlin property reference to the cancelAndSaveVisible property of AEPreviewSceneStates, shared
 * through the INSTANCE singleton.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CancelAndSaveVisibleProperty extends PropertyReference1Impl {
    public static final CancelAndSaveVisibleProperty INSTANCE = new CancelAndSaveVisibleProperty();

    public CancelAndSaveVisibleProperty() {
        super(AEPreviewSceneStates.class, "cancelAndSaveVisible", "getCancelAndSaveVisible()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((AEPreviewSceneStates) obj).getCancelAndSaveVisible();
    }
}
