/*
 * Shared accessor exposing onResumePlayEvent of a PlayEventState through the property-accessor
 * base, with its name and getter signature.
 */
package app.ui;

public final class OnResumePlayEventAccessorAltC extends PropertyAccessorBase {
    public static final OnResumePlayEventAccessorAltC INSTANCE = new OnResumePlayEventAccessorAltC();

    public OnResumePlayEventAccessorAltC() {
        super(PlayEventState.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field directly rather than calling the getter.
        return ((PlayEventState) obj).onResumePlayEvent;
    }
}
