/*
 * Property reference that reads the dataSet list from a CutoutToolBarNewState. get casts its
 * argument before reading the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PanelDataSetProperty extends PropertyReference1Impl {
    public static final PanelDataSetProperty INSTANCE = new PanelDataSetProperty();

    public PanelDataSetProperty() {
        super(CutoutToolBarNewState.class, "dataSet", "getDataSet()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutToolBarNewState) obj).dataSet;
    }
}
