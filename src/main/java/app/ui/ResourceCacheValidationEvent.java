/*
 * Builds the ssp_resource_cache_validation event definition once, at class initialization, and
 * stores it in EVENT. EventBase2.define receives the category "ad_wap_stat", the event name, null
 * as the third argument (unlike the "minicard" of the deeplink events) and one parameter group.
 * The group's entries come from ResourceCacheValidationParams.INSTANCE, and referencing that class
 * here makes it initialize before its members are read.
 */
package app.ui;

/**
 * Final, with EVENT as its sole member; the instance made inside EVENT's initializer is used only
 * as the receiver of paramGroup.
 */
final public class ResourceCacheValidationEvent extends EventBase2 {

    /**
     * The group lists 33 entries with the same names, in the same order, as the deeplink success
     * and failed events from isClickJump through nodeName; unlike those lists it has no nodeStatus
     * entry. The order written here is the order handed to paramGroup, so inserting an entry means
     * choosing its position as well as adding it.
     */
    public static final EventDefinition2 EVENT = EventBase2.define(
            "ad_wap_stat",
            "ssp_resource_cache_validation",
            null,
            new EventParam5[]{
                    new ResourceCacheValidationEvent().paramGroup(new EventParam5[]{
                            ResourceCacheValidationParams.INSTANCE.isClickJump,
                            ResourceCacheValidationParams.INSTANCE.packageName,
                            ResourceCacheValidationParams.INSTANCE.appstoreType,
                            ResourceCacheValidationParams.INSTANCE.appUrl,
                            ResourceCacheValidationParams.INSTANCE.loadingStatus,
                            ResourceCacheValidationParams.INSTANCE.sheetRatio,
                            ResourceCacheValidationParams.INSTANCE.pageCount,
                            ResourceCacheValidationParams.INSTANCE.iabType,
                            ResourceCacheValidationParams.INSTANCE.renderType,
                            ResourceCacheValidationParams.INSTANCE.channelName,
                            ResourceCacheValidationParams.INSTANCE.browserType,
                            ResourceCacheValidationParams.INSTANCE.preloadStatus,
                            ResourceCacheValidationParams.INSTANCE.currentUrl,
                            ResourceCacheValidationParams.INSTANCE.firstPage,
                            ResourceCacheValidationParams.INSTANCE.landingPageStyle,
                            ResourceCacheValidationParams.INSTANCE.isWebUrl,
                            ResourceCacheValidationParams.INSTANCE.ixToExternalUrl,
                            ResourceCacheValidationParams.INSTANCE.webUrl,
                            ResourceCacheValidationParams.INSTANCE.sessionId,
                            ResourceCacheValidationParams.INSTANCE.lpRefer,
                            ResourceCacheValidationParams.INSTANCE.isBackground,
                            ResourceCacheValidationParams.INSTANCE.jumpTimes,
                            ResourceCacheValidationParams.INSTANCE.pageSource,
                            ResourceCacheValidationParams.INSTANCE.totalTabCount,
                            ResourceCacheValidationParams.INSTANCE.currentTabIndex,
                            ResourceCacheValidationParams.INSTANCE.nextUrl,
                            ResourceCacheValidationParams.INSTANCE.loginMethod,
                            ResourceCacheValidationParams.INSTANCE.loginType,
                            ResourceCacheValidationParams.INSTANCE.loginId,
                            ResourceCacheValidationParams.INSTANCE.paymentMethod,
                            ResourceCacheValidationParams.INSTANCE.paymentType,
                            ResourceCacheValidationParams.INSTANCE.paymentId,
                            ResourceCacheValidationParams.INSTANCE.nodeName
                    })
            });
}
