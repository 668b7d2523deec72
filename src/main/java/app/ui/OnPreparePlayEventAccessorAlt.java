/*
 * Second singleton accessor for the onPreparePlayEvent field of PlayEventState, declared with the
 * same name and getter signature as the first.
 */
package app.ui;

public final class OnPreparePlayEventAccessorAlt extends PropertyAccessorBase {
    public static final OnPreparePlayEventAccessorAlt INSTANCE = new OnPreparePlayEventAccessorAlt();

    public OnPreparePlayEventAccessorAlt() {
        super(PlayEventState.class, "onPreparePlayEvent", "getOnPreparePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Plain field read on the cast receiver.
        return ((PlayEventState) obj).onPreparePlayEvent;
    }
}
