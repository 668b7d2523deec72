/*
 * Formats a StateChange as a short log label from enum constant names, e.g.
 * page(NORMAL->FULL_SCREEN), panel(HIDE->HIDE); a null field throws on name().
 */
package app.ui;

public final class ChangeDescriber {
    public static final String describe(StateChange change) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("page(");
        sb.append(change.pageFrom.name());
        sb.append("->");
        sb.append(change.pageTo.name());
        sb.append("), panel(");
        sb.append(change.panelFrom.name());
        sb.append("->");
        sb.append(change.panelTo.name());
        sb.append(')');

        return StringBuilderUtils.build(sb);
    }
}
