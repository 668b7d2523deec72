/*
 * A flow action that moves to one page within the current flow.
 */
package app.ui;

public final class GoToPageAction extends FlowAction {
    public final CampusPage page;

    public GoToPageAction(CampusPage page) {
        this.page = page;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoToPageAction)) return false;
        // Compares pages by reference, so equality holds only when both actions point to the same
        // page instance.
        return this.page == ((GoToPageAction) other).page;
    }

    @Override
    public final int hashCode() {
        // Uses the page's own hash, which fits equals because equal actions share the same page.
        return page.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("GoToPage(page=")
                        .append(page)
                        .append(')'));
    }
}
