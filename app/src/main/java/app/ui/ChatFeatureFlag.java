/*
 * Mutable holder for a single suggestions switch that starts enabled.
 */
package app.ui;

public final class ChatFeatureFlag {
    public boolean enableSuggestions;

    public ChatFeatureFlag() {
        this.enableSuggestions = true;
    }

}
