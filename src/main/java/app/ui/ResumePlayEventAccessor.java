/*
 * Singleton accessor for the resumePlayEvent field of PlayEventState, registered with the property
 * name and getter signature.
 */
package app.ui;

public final class ResumePlayEventAccessor extends PropertyAccessorBase {
    public static final ResumePlayEventAccessor INSTANCE = new ResumePlayEventAccessor();

    public ResumePlayEventAccessor() {
        super(PlayEventState.class, "resumePlayEvent", "getResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads resumePlayEvent, not onResumePlayEvent.
        return ((PlayEventState) obj).resumePlayEvent;
    }
}
