/*
 * Singleton Kotlin property reference for CCDCAddCardState's showRetention, whose getter is
 * declared to return Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class ShowRetentionProperty extends PropertyReference1Impl {
    public static final ShowRetentionProperty INSTANCE = new ShowRetentionProperty();

    public ShowRetentionProperty() {
        super(CCDCAddCardState.class, "showRetention", "getShowRetention()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Requires a CCDCAddCardState; the value is returned uncast.
        return ((CCDCAddCardState) obj).getShowRetention();
    }
}
