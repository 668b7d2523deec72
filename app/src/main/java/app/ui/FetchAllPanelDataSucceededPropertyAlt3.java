/*
 * Reads fetchAllPanelDataSucceed from VideoMixEditingMaterialStates through a single shared
 * reference object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FetchAllPanelDataSucceededPropertyAlt3 extends PropertyReference1Impl {
    public static final FetchAllPanelDataSucceededPropertyAlt3 INSTANCE = new FetchAllPanelDataSucceededPropertyAlt3();

    public FetchAllPanelDataSucceededPropertyAlt3() {
        // The name string and the descriptor's getter name must both refer to the same Kotlin
        // property.
        super(VideoMixEditingMaterialStates.class, "fetchAllPanelDataSucceed", "getFetchAllPanelDataSucceed()Ljava/lang/Boolean;", 0);
    }

    /**
     * Returns whatever the field holds at the time of the call.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).fetchAllPanelDataSucceed;
    }
}
