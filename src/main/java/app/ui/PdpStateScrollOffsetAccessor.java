/*
 * Singleton property reference that reads the int scrollOffset field of a PdpBodyState directly
 * and returns it boxed as an Integer.
 */
package app.ui;

public final class PdpStateScrollOffsetAccessor extends StatePropertyReference {
    public static final PdpStateScrollOffsetAccessor INSTANCE = new PdpStateScrollOffsetAccessor();

    @Override
    public Object get(Object obj) {
        return ((PdpBodyState) obj).scrollOffset;
    }

    public PdpStateScrollOffsetAccessor() {
        super(PdpBodyState.class, "scrollOffset", "getScrollOffset()I", 0);
    }
}
