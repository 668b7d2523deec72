/*
 * Kotlin reference whose get reads fetchAllPanelDataSucceed from a VideoMixEditingMaterialStates
 * instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FetchAllPanelDataSucceededPropertyAlt2 extends PropertyReference1Impl {
    public static final FetchAllPanelDataSucceededPropertyAlt2 INSTANCE = new FetchAllPanelDataSucceededPropertyAlt2();

    public FetchAllPanelDataSucceededPropertyAlt2() {
        // Owner class, property name and JVM getter descriptor identify the property; flags are 0.
        super(VideoMixEditingMaterialStates.class, "fetchAllPanelDataSucceed", "getFetchAllPanelDataSucceed()Ljava/lang/Boolean;", 0);
    }

    /**
     * The cast throws ClassCastException before the field read if the argument has the wrong type.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).fetchAllPanelDataSucceed;
    }
}
