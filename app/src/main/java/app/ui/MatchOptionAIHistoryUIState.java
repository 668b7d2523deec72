/*
 * Immutable UI state saying whether AI history data sharing is enabled. Equality and hash depend
 * only on that flag.
 */
package app.ui;

public final class MatchOptionAIHistoryUIState {
    public final boolean aiHistoryDataShareEnable;

    public MatchOptionAIHistoryUIState(boolean aiHistoryDataShareEnable) {
        this.aiHistoryDataShareEnable = aiHistoryDataShareEnable;
    }

    public MatchOptionAIHistoryUIState() {
        // The no-argument form starts with sharing disabled.
        this(false);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchOptionAIHistoryUIState)) {
            return false;
        }
        return this.aiHistoryDataShareEnable == ((MatchOptionAIHistoryUIState) o).aiHistoryDataShareEnable;
    }

    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.aiHistoryDataShareEnable);
    }

    public final String toString() {
        // Prints the flag under the label aIHistoryDataShareEnable, so any search through output
        // must use that spelling.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MatchOptionAIHistoryUIState(aIHistoryDataShareEnable=").append(this.aiHistoryDataShareEnable).append(')'));
    }
}
