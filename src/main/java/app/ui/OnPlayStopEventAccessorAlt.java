/*
 * Singleton accessor, declared like OnPlayStopEventAccessor, that exposes onPlayStopEvent of a
 * PlayEventState by name and getter signature.
 */
package app.ui;

public final class OnPlayStopEventAccessorAlt extends PropertyAccessorBase {
    public static final OnPlayStopEventAccessorAlt INSTANCE = new OnPlayStopEventAccessorAlt();

    public OnPlayStopEventAccessorAlt() {
        super(PlayEventState.class, "onPlayStopEvent", "getOnPlayStopEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly, not through the getter.
        return ((PlayEventState) obj).onPlayStopEvent;
    }
}
