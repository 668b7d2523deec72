/*
 * Reads PdpBodyState.scrollOffset as a property reference. The field is read directly, boxed to
 * Integer, and described to the superclass by the signature getScrollOffset()I.
 */
package app.ui;

public final class PdpStateScrollOffsetReference extends StatePropertyReference {
    public static final PdpStateScrollOffsetReference INSTANCE = new PdpStateScrollOffsetReference();

    @Override
    public Object get(Object obj) {
        return ((PdpBodyState) obj).scrollOffset;
    }

    public PdpStateScrollOffsetReference() {
        super(PdpBodyState.class, "scrollOffset", "getScrollOffset()I", 0);
    }
}
