package app.ui;

/**
 * View state holding one PanelEvent in the field showQuickMention. The int and no-arg constructors
 * both start at PanelEvent.INIT.
 */
public final class PanelViewState implements ViewState {
    public final PanelEvent showQuickMention;

    /**
     * The int argument is never read.
     */
    public PanelViewState(int i) {
        this(PanelEvent.INIT);
    }

    public PanelViewState(PanelEvent panelEvent) {
        this.showQuickMention = panelEvent;
    }

    public PanelViewState() {
        this(0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanelViewState)) {
            return false;
        }
        return this.showQuickMention == ((PanelViewState) obj).showQuickMention;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Calls hashCode on the event, so a state built with a null PanelEvent throws
        // NullPointerException when hashed.
        return this.showQuickMention.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // Logs show this state under the QuickMentionState label.
        newBuilder.append("QuickMentionState(");
        newBuilder.append("showQuickMention=");
        newBuilder.append(this.showQuickMention);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
