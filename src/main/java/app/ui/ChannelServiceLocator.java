/*
 * Looks up ChannelService through findService on every call and caches nothing.
 */
package app.ui;

public final class ChannelServiceLocator {
    public static final ChannelService getService() {
        return CommonUtilsKt.findService(ChannelService.class);
    }
}
