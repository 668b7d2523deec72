/*
 * Immutable value pair for the footer: whether it is shown and whether it is expanded. The
 * no-argument constructor sets both flags to false. equals compares the two flags and hashCode
 * combines them in the same order, so equal states always hash alike and can serve as map keys or
 * be compared for changes.
 */
package app.ui;

public final class FooterViewState {

    public final boolean isFooterViewVisible;

    public final boolean isExpanded;

    public FooterViewState() {
        this(false, false);
    }

    public FooterViewState(boolean isFooterViewVisible, boolean isExpanded) {
        this.isFooterViewVisible = isFooterViewVisible;
        this.isExpanded = isExpanded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FooterViewState)) {
            return false;
        }
        FooterViewState footerViewState = (FooterViewState) obj;
        if (this.isFooterViewVisible != footerViewState.isFooterViewVisible) {
            return false;
        }
        if (this.isExpanded != footerViewState.isExpanded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The visible flag is multiplied by 31 before the expanded flag is added, so the two flags
        // count in order rather than symmetrically.
        return (ViewUtils5.hashBoolean(this.isFooterViewVisible) * 31) + ViewUtils5.hashBoolean(this.isExpanded);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("FooterViewState(isFooterViewVisible=");
        newBuilder.append(this.isFooterViewVisible);
        newBuilder.append(", isExpanded=");
        newBuilder.append(this.isExpanded);
        newBuilder.append(')');
        return StringBuilderUtils.toStringOf(newBuilder);
    }
}
