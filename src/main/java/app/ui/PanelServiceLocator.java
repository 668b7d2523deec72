/*
 * Looks up PanelService through findService on every call and caches nothing.
 */
package app.ui;

public final class PanelServiceLocator {
    public static final PanelService getService() {
        return CommonUtilsKt.findService(PanelService.class);
    }
}
