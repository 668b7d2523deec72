/*
 * A singleton Kotlin property reference that reads wordPosition from a TemplateSearchSugMobParam.
 * The int getter's result comes back boxed, and get throws ClassCastException for any other
 * receiver type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SugItemPositionProperty extends PropertyReference1Impl {

    public static final SugItemPositionProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((TemplateSearchSugMobParam) receiver).getWordPosition();
    }

    static {
        INSTANCE = new SugItemPositionProperty();
    }

    public SugItemPositionProperty() {
        super(
                TemplateSearchSugMobParam.class,
                "wordPosition",
                "getWordPosition()I",
                0);
    }
}
