/*
 * Panel action that tells whether a page selection is the initial one. Equality and hash depend
 * only on initSelect, so two events with the same flag compare equal.
 */
package app.ui;

public final class PageSelectedEvent2 extends PanelAction {
    public final boolean initSelect;

    public PageSelectedEvent2(boolean initSelect) {
        this.initSelect = initSelect;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageSelectedEvent2)) {
            return false;
        }
        PageSelectedEvent2 other = (PageSelectedEvent2) obj;
        return this.initSelect == other.initSelect;
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashBoolean(this.initSelect);
    }

    @Override
    public String toString() {
        // Prints as PageSelectedEvent(initSelect=true) or PageSelectedEvent(initSelect=false),
        // using that shorter name.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PageSelectedEvent(initSelect=").append(this.initSelect).append(')'));
    }
}
