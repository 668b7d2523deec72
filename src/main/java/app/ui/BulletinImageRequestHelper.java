/*
 * Wraps a Lighten request builder's current decoder in a CompositeImageMonitor tied to a shared,
 * lazily created listener; calling it twice on one builder nests two monitors.
 */
package app.ui;

public final class BulletinImageRequestHelper {
    public static void attachDecorator(LightenImageRequestBuilder builder) {
        BulletinImageUtils.INSTANCE.getClass();
        ImageLoadListener13 listener = (ImageLoadListener13) BulletinImageUtils.listenerLazy.getValue();
        builder.imageDecoder = new CompositeImageMonitor(builder.imageDecoder, listener);
    }
}
