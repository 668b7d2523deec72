/*
 * Builds the deeplink-failed event definition once, when the class initializes, and keeps it in
 * EVENT. EventBase2.define gets a category string, an event name, the third string "minicard" and
 * an array holding one parameter group. That group is every DeeplinkFailedParams descriptor,
 * listed in the same order as it is declared there. Naming DeeplinkFailedParams.INSTANCE here
 * makes that class initialize first, so its descriptors already exist when the array is filled.
 */
package app.ui;

/**
 * Final, and declares nothing but EVENT; the throwaway instance built inside EVENT's initializer
 * exists only to call paramGroup.
 */
final public class DeeplinkFailedEvent extends EventBase2 {

    /**
     * The fields are static but are reached through INSTANCE, which Java allows: the instance
     * expression is evaluated, then the static field is read, so each entry equals
     * DeeplinkFailedParams.isClickJump and so on. All 34 descriptors of that class appear here. A
     * field added there stays out of this group until it is also listed here, and the position
     * where it is inserted sets its order in the group.
     */
    public static final EventDefinition2 EVENT = EventBase2.define(
            "landing_ad",
            "deeplink_failed",
            "minicard",
            new EventParam5[]{
                    new DeeplinkFailedEvent().paramGroup(new EventParam5[]{
                            DeeplinkFailedParams.INSTANCE.isClickJump,
                            DeeplinkFailedParams.INSTANCE.packageName,
                            DeeplinkFailedParams.INSTANCE.appstoreType,
                            DeeplinkFailedParams.INSTANCE.appUrl,
                            DeeplinkFailedParams.INSTANCE.loadingStatus,
                            DeeplinkFailedParams.INSTANCE.sheetRatio,
                            DeeplinkFailedParams.INSTANCE.pageCount,
                            DeeplinkFailedParams.INSTANCE.iabType,
                            DeeplinkFailedParams.INSTANCE.renderType,
                            DeeplinkFailedParams.INSTANCE.channelName,
                            DeeplinkFailedParams.INSTANCE.browserType,
                            DeeplinkFailedParams.INSTANCE.preloadStatus,
                            DeeplinkFailedParams.INSTANCE.currentUrl,
                            DeeplinkFailedParams.INSTANCE.firstPage,
                            DeeplinkFailedParams.INSTANCE.landingPageStyle,
                            DeeplinkFailedParams.INSTANCE.isWebUrl,
                            DeeplinkFailedParams.INSTANCE.ixToExternalUrl,
                            DeeplinkFailedParams.INSTANCE.webUrl,
                            DeeplinkFailedParams.INSTANCE.sessionId,
                            DeeplinkFailedParams.INSTANCE.lpRefer,
                            DeeplinkFailedParams.INSTANCE.isBackground,
                            DeeplinkFailedParams.INSTANCE.jumpTimes,
                            DeeplinkFailedParams.INSTANCE.pageSource,
                            DeeplinkFailedParams.INSTANCE.totalTabCount,
                            DeeplinkFailedParams.INSTANCE.currentTabIndex,
                            DeeplinkFailedParams.INSTANCE.nextUrl,
                            DeeplinkFailedParams.INSTANCE.loginMethod,
                            DeeplinkFailedParams.INSTANCE.loginType,
                            DeeplinkFailedParams.INSTANCE.loginId,
                            DeeplinkFailedParams.INSTANCE.paymentMethod,
                            DeeplinkFailedParams.INSTANCE.paymentType,
                            DeeplinkFailedParams.INSTANCE.paymentId,
                            DeeplinkFailedParams.INSTANCE.nodeName,
                            DeeplinkFailedParams.INSTANCE.nodeStatus
                    })
            });
}
