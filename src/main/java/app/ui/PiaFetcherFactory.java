/*
 * Singleton loader that builds a PiaResourceFetcher when the request's groupId names a
 * HybridContext whose PiaResourceService can handle the request URI. Before that check, it tells
 * the container's listener about the requested URL when the container is a ServiceLocator37. It
 * returns null when groupId is null, no context or service is found, or the service declines the
 * URI.
 */
package app.ui;

import android.net.Uri;

public final class PiaFetcherFactory implements ResourceLoader5 {
    public static final PiaFetcherFactory INSTANCE = new PiaFetcherFactory();

    /**
     * Stands in for a missing request URI, so canHandle and ResourceRequestAdapter.getUrl get the
     * same non-null value.
     */
    public static final Uri EMPTY_URI = new Uri.Builder().build();

    @Override
    public ResourceFetcher4 load(ParamBundle bundle, GeckoRequest request, ResourceErrorLog errorLog, ChainState2 state) {
        String groupId = request.groupId;
        if (groupId != null) {
            HybridContext.Companion.getClass();
            HybridContext context = ServiceRegistry7.findByUuid(groupId);
            if (context == null) {
                return null;
            }
            PiaResourceService service = context.getService(PiaResourceService.class);
            if (service != null) {
                Object container = service.getContainer();
                if (container instanceof ServiceLocator37) {
                    ServiceLocator37 locator = (ServiceLocator37) container;
                    if (locator != null) {
                        ResourceListener5 listener = locator.listener;
                        if (listener != null) {
                            // The listener is notified even if canHandle then rejects the URI.
                            listener.onResourceRequested(request.urlBundle.url);
                        }
                    }
                }
                Uri uri = request.urlBundle.getUri();
                if (uri == null) {
                    uri = EMPTY_URI;
                }
                return service.canHandle(uri) ? new PiaResourceFetcher(service) : null;
            }
        }
        return null;
    }
}
