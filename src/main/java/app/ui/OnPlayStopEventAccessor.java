/*
 * Shared singleton property accessor for the onPlayStopEvent field of PlayEventState, described by
 * its name and getter signature.
 */
package app.ui;

public final class OnPlayStopEventAccessor extends PropertyAccessorBase {
    public static final OnPlayStopEventAccessor INSTANCE = new OnPlayStopEventAccessor();

    public OnPlayStopEventAccessor() {
        super(PlayEventState.class, "onPlayStopEvent", "getOnPlayStopEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Arguments that are not PlayEventState fail the cast.
        return ((PlayEventState) obj).onPlayStopEvent;
    }
}
