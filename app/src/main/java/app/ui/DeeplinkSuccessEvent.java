/*
 * Builds the deeplink-success event definition once, at class initialization, and stores it in
 * EVENT. EventBase2.define is given a category string, an event name, the third string "minicard"
 * and an array with a single parameter group. The group holds every DeeplinkSuccessParams
 * descriptor, in that class's declaration order. Apart from the event name and the params class,
 * the arguments match DeeplinkFailedEvent: same category, same third string and the same 34
 * parameters in the same order.
 */
package app.ui;

/**
 * Final, with EVENT as its sole member; the instance created inside the initializer serves only as
 * the receiver for paramGroup.
 */
final public class DeeplinkSuccessEvent extends EventBase2 {

    /**
     * Each entry is a static field reached through DeeplinkSuccessParams.INSTANCE. Java evaluates
     * that expression, which makes the params class initialize before its fields are read, and
     * then takes the static value. The 34 entries run from isClickJump to nodeStatus. A descriptor
     * declared in DeeplinkSuccessParams is part of this group only if it is listed here, and its
     * place in this list decides its position in the group.
     */
    public static final EventDefinition2 EVENT = EventBase2.define(
            "landing_ad",
            "deeplink_success",
            "minicard",
            new EventParam5[]{
                    new DeeplinkSuccessEvent().paramGroup(new EventParam5[]{
                            DeeplinkSuccessParams.INSTANCE.isClickJump,
                            DeeplinkSuccessParams.INSTANCE.packageName,
                            DeeplinkSuccessParams.INSTANCE.appstoreType,
                            DeeplinkSuccessParams.INSTANCE.appUrl,
                            DeeplinkSuccessParams.INSTANCE.loadingStatus,
                            DeeplinkSuccessParams.INSTANCE.sheetRatio,
                            DeeplinkSuccessParams.INSTANCE.pageCount,
                            DeeplinkSuccessParams.INSTANCE.iabType,
                            DeeplinkSuccessParams.INSTANCE.renderType,
                            DeeplinkSuccessParams.INSTANCE.channelName,
                            DeeplinkSuccessParams.INSTANCE.browserType,
                            DeeplinkSuccessParams.INSTANCE.preloadStatus,
                            DeeplinkSuccessParams.INSTANCE.currentUrl,
                            DeeplinkSuccessParams.INSTANCE.firstPage,
                            DeeplinkSuccessParams.INSTANCE.landingPageStyle,
                            DeeplinkSuccessParams.INSTANCE.isWebUrl,
                            DeeplinkSuccessParams.INSTANCE.ixToExternalUrl,
                            DeeplinkSuccessParams.INSTANCE.webUrl,
                            DeeplinkSuccessParams.INSTANCE.sessionId,
                            DeeplinkSuccessParams.INSTANCE.lpRefer,
                            DeeplinkSuccessParams.INSTANCE.isBackground,
                            DeeplinkSuccessParams.INSTANCE.jumpTimes,
                            DeeplinkSuccessParams.INSTANCE.pageSource,
                            DeeplinkSuccessParams.INSTANCE.totalTabCount,
                            DeeplinkSuccessParams.INSTANCE.currentTabIndex,
                            DeeplinkSuccessParams.INSTANCE.nextUrl,
                            DeeplinkSuccessParams.INSTANCE.loginMethod,
                            DeeplinkSuccessParams.INSTANCE.loginType,
                            DeeplinkSuccessParams.INSTANCE.loginId,
                            DeeplinkSuccessParams.INSTANCE.paymentMethod,
                            DeeplinkSuccessParams.INSTANCE.paymentType,
                            DeeplinkSuccessParams.INSTANCE.paymentId,
                            DeeplinkSuccessParams.INSTANCE.nodeName,
                            DeeplinkSuccessParams.INSTANCE.nodeStatus
                    })
            });
}
