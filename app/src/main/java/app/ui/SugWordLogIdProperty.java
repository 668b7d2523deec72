/*
 * A singleton Kotlin property reference that reads logId from an EditEffectSearchSugMobParam.
 * SugAdapter2 lists it fourth among the sortedWords ordering keys, and get casts its receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SugWordLogIdProperty extends PropertyReference1Impl {

    public static final SugWordLogIdProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((EditEffectSearchSugMobParam) receiver).getLogId();
    }

    static {
        INSTANCE = new SugWordLogIdProperty();
    }

    public SugWordLogIdProperty() {
        super(
                EditEffectSearchSugMobParam.class,
                "logId",
                "getLogId()Ljava/lang/String;",
                0);
    }
}
