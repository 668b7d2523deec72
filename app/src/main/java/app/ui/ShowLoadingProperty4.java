/*
 * Singleton Kotlin property reference for CCDCAddCardState's showLoading, a primitive boolean
 * property.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class ShowLoadingProperty4 extends PropertyReference1Impl {
    public static final ShowLoadingProperty4 INSTANCE = new ShowLoadingProperty4();

    public ShowLoadingProperty4() {
        super(CCDCAddCardState.class, "showLoading", "getShowLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The primitive is boxed with Boolean.valueOf because get returns Object.
        return Boolean.valueOf(((CCDCAddCardState) obj).getShowLoading());
    }
}
