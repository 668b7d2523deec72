/*
 * A singleton Kotlin property reference that reads wordContent from an
 * EditEffectSearchSugMobParam. SugAdapter2 lists it first among the keys that order its
 * sortedWords set, and get casts its receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SugWordContentProperty extends PropertyReference1Impl {

    public static final SugWordContentProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((EditEffectSearchSugMobParam) receiver).getWordContent();
    }

    static {
        INSTANCE = new SugWordContentProperty();
    }

    public SugWordContentProperty() {
        super(
                EditEffectSearchSugMobParam.class,
                "wordContent",
                "getWordContent()Ljava/lang/String;",
                0);
    }
}
