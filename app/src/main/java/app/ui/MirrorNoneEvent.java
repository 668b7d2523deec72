/*
 * Stateless mirror event exposed as the shared INSTANCE singleton, which is created once when the
 * class loads.
 */
package app.ui;

public final class MirrorNoneEvent extends MirrorEvent {
    public static final MirrorNoneEvent INSTANCE;
    static {
        INSTANCE = new MirrorNoneEvent();
    }
    public MirrorNoneEvent() {
        super();
    }
}
