/*
 * Kotlin property reference for FeedResponseMapper.homePageDataFetched, exposed as a singleton so
 * callers can select that field by reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HomePageDataFetchedAccessor extends PropertyReference1Impl {
    public static final HomePageDataFetchedAccessor INSTANCE = new HomePageDataFetchedAccessor();

    public HomePageDataFetchedAccessor() {
        // The signature shows the getter returns an AssemEvent.
        super(FeedResponseMapper.class, "homePageDataFetched", "getHomePageDataFetched()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((FeedResponseMapper) obj).homePageDataFetched;
    }
}
