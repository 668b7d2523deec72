/*
 * Singleton Consumer2 whose accept ignores its value and only opens and closes a trace section.
 */
package app.ui;

public final class PortalListConsumer<T> implements Consumer2 {
    public static final PortalListConsumer INSTANCE = new PortalListConsumer<>();

    @Override
    public final void accept(Object value) {
        TraceSection.beginAndName("PortalLeaf@b89.getPortalList$3");
        TraceSection.end("PortalLeaf@b89.getPortalList$3");
    }
}
