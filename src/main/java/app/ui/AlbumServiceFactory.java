/*
 * A no-argument function whose invoke() forwards to the stored provider's getGalleryService(), so
 * whether results are shared depends on that provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AlbumServiceFactory extends
                                       FunctionReference0Impl implements Function0 {
    public final ServiceOwner provider;

    public AlbumServiceFactory(ServiceOwner serviceOwner) {
        super(0);
        this.provider = serviceOwner;
    }

    @Override
    public final Object invoke() {
        return this.provider.getGalleryService();
    }
}
