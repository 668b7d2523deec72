/*
 * Singleton property reference that reads the pinEvent field of OriginMusicListState. It reads the
 * field directly rather than through the getter named in the descriptor.
 */
package app.ui;

public final class PinEventAltRef extends PropertyReference {
    public static final PinEventAltRef INSTANCE = new PinEventAltRef();

    public PinEventAltRef() {
        super(OriginMusicListState.class, "pinEvent", "getPinEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any other receiver type throws ClassCastException.
        return ((OriginMusicListState) receiver).pinEvent;
    }
}
