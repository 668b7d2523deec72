/*
 * Singleton property accessor for PlayEventState.onResumePlayEvent, given the property name and
 * getter signature.
 */
package app.ui;

public final class OnResumePlayEventAccessor extends PropertyAccessorBase {
    public static final OnResumePlayEventAccessor INSTANCE = new OnResumePlayEventAccessor();

    public OnResumePlayEventAccessor() {
        super(PlayEventState.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Not to be confused with resumePlayEvent; this reads the on-prefixed field.
        return ((PlayEventState) obj).onResumePlayEvent;
    }
}
