/*
 * Exposes the highLightPoiData value of a PoiRevisitMapState as a read-only Kotlin property
 * reference, shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HighLightPoiDataProperty extends PropertyReference1Impl {
    public static final HighLightPoiDataProperty INSTANCE = new HighLightPoiDataProperty();

    public HighLightPoiDataProperty() {
        super(PoiRevisitMapState.class, "highLightPoiData", "getHighLightPoiData()Lcom/ss/android/ugc/aweme/poi/revisit/vm/HighLightPoiData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver, so any other type throws ClassCastException.
        return ((PoiRevisitMapState) obj).getHighLightPoiData();
    }
}
