/*
 * Property reference that returns the dataSet list of a CutoutBrushState. get casts its argument,
 * so passing any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DataSetProperty extends PropertyReference1Impl {
    public static final DataSetProperty INSTANCE = new DataSetProperty();

    public DataSetProperty() {
        super(CutoutBrushState.class, "dataSet", "getDataSet()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutBrushState) obj).dataSet;
    }
}
