/*
 * Exposes the onGenreTagDecisionDoneEvent field of an AssemHolder as a property reference. One
 * shared instance serves all callers, and its get reads the field from the given holder.
 */
package app.ui;

public final class OnGenreTagDecisionDoneEventRef extends PropertyReference3 {
    public static final OnGenreTagDecisionDoneEventRef instance = new OnGenreTagDecisionDoneEventRef();

    public OnGenreTagDecisionDoneEventRef() {
        super(AssemHolder.class, "onGenreTagDecisionDoneEvent", "getOnGenreTagDecisionDoneEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemHolder) obj).onGenreTagDecisionDoneEvent;
    }
}
