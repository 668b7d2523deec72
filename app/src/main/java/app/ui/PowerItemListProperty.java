/*
 * Singleton Kotlin property reference for CCDCAddCardState's powerItemList, whose getter returns a
 * raw List.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class PowerItemListProperty extends PropertyReference1Impl {
    public static final PowerItemListProperty INSTANCE = new PowerItemListProperty();

    public PowerItemListProperty() {
        super(CCDCAddCardState.class, "powerItemList", "getPowerItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The list is returned directly, so no element type is checked here.
        return ((CCDCAddCardState) obj).getPowerItemList();
    }
}
