/*
 * A singleton Kotlin property reference that reads logId from a TemplateSearchSugMobParam. Its get
 * casts the receiver, so a receiver of any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SugItemLogIdProperty extends PropertyReference1Impl {

    public static final SugItemLogIdProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((TemplateSearchSugMobParam) receiver).getLogId();
    }

    static {
        INSTANCE = new SugItemLogIdProperty();
    }

    public SugItemLogIdProperty() {
        super(
                TemplateSearchSugMobParam.class,
                "logId",
                "getLogId()Ljava/lang/String;",
                0);
    }
}
