/*
 * Fetches the notice board service from ScopedInjector on every call. It returns null when the
 * service is absent or is not a NoticeBoardService.
 */
package app.ui;

/**
 * Notice board service provider
 */
public final class NoticeBoardServiceProvider {
    public static NoticeBoardService getNoticeBoardService() {
        Object service = ScopedInjector.INSTANCE.getService("NOTICE_BOARD_SERVICE");
        if (service instanceof NoticeBoardService) {
            return (NoticeBoardService) service;
        }
        return null;
    }
}
