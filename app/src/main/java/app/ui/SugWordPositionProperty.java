/*
 * A singleton Kotlin property reference that reads the int wordPosition from an
 * EditEffectSearchSugMobParam and returns it boxed. SugAdapter2 lists it second among its
 * sortedWords ordering keys.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SugWordPositionProperty extends PropertyReference1Impl {

    public static final SugWordPositionProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((EditEffectSearchSugMobParam) receiver).getWordPosition();
    }

    static {
        INSTANCE = new SugWordPositionProperty();
    }

    public SugWordPositionProperty() {
        super(
                EditEffectSearchSugMobParam.class,
                "wordPosition",
                "getWordPosition()I",
                0);
    }
}
