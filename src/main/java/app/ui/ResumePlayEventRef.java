/*
 * Singleton property reference to CellEvents' onResumePlayEvent, carrying its getter signature.
 * get casts the receiver to CellEvents and returns that field.
 */
package app.ui;

public final class ResumePlayEventRef extends MemberPropertyRef {
    public static final ResumePlayEventRef INSTANCE = new ResumePlayEventRef();

    public ResumePlayEventRef() {
        super(CellEvents.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).onResumePlayEvent;
    }
}
