/*
 * Kotlin property reference to SpotlightState.itemWidth, shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ItemWidthProperty extends PropertyReference1Impl {
    public static final ItemWidthProperty INSTANCE = new ItemWidthProperty();

    public ItemWidthProperty() {
        // The last string is the JVM signature of a getter with no arguments returning int.
        super(SpotlightState.class, "itemWidth", "getItemWidth()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Boxes the int; passing anything other than a SpotlightState throws ClassCastException.
        return Integer.valueOf(((SpotlightState) obj).itemWidth);
    }
}
