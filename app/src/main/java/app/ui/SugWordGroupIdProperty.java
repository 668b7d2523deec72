/*
 * A singleton Kotlin property reference that reads wordGroupId from an
 * EditEffectSearchSugMobParam. SugAdapter2 lists it third among the sortedWords ordering keys, and
 * get casts its receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SugWordGroupIdProperty extends PropertyReference1Impl {

    public static final SugWordGroupIdProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((EditEffectSearchSugMobParam) receiver).getWordGroupId();
    }

    static {
        INSTANCE = new SugWordGroupIdProperty();
    }

    public SugWordGroupIdProperty() {
        super(
                EditEffectSearchSugMobParam.class,
                "wordGroupId",
                "getWordGroupId()Ljava/lang/String;",
                0);
    }
}
