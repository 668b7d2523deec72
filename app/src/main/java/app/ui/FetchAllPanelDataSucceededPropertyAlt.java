/*
 * Reference to the fetchAllPanelDataSucceed field of VideoMixEditingMaterialStates, with the same
 * owner, name and descriptor as FetchAllPanelDataSucceededProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FetchAllPanelDataSucceededPropertyAlt extends PropertyReference1Impl {
    public static final FetchAllPanelDataSucceededPropertyAlt INSTANCE = new FetchAllPanelDataSucceededPropertyAlt();

    public FetchAllPanelDataSucceededPropertyAlt() {
        // The descriptor declares a boxed Boolean getter result.
        super(VideoMixEditingMaterialStates.class, "fetchAllPanelDataSucceed", "getFetchAllPanelDataSucceed()Ljava/lang/Boolean;", 0);
    }

    /**
     * Reads the field through a cast, so a receiver of another type throws ClassCastException.
     */
    @Override
    public final Object get(Object videoMixEditingMaterialStates) {
        return ((VideoMixEditingMaterialStates) videoMixEditingMaterialStates).fetchAllPanelDataSucceed;
    }
}
