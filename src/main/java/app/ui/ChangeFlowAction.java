/*
 * A flow action that switches to a new flow and opens a given page in it, with value equality over
 * that pair.
 */
package app.ui;

public final class ChangeFlowAction extends FlowAction {
    public final CampusFlow flow;
    public final CampusPage page;

    public ChangeFlowAction(CampusFlow flow, CampusPage page) {
        this.flow = flow;
        this.page = page;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeFlowAction)) return false;
        ChangeFlowAction o = (ChangeFlowAction) other;
        // Both fields are compared by reference, so two actions are equal only when they hold the
        // same flow and page instances.
        if (this.flow != o.flow) return false;
        return this.page == o.page;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * flow + page, which is consistent with equals.
        return 31 * flow.hashCode() + page.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("ChangeFlow(newFlow=")
                        .append(flow)
                        .append(", page=")
                        .append(page)
                        .append(')'));
    }
}
