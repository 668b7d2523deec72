/*
 * Contract for an option that exposes its display text, which SuggestionOptionsView shows.
 */
package app.ui;

public interface SuggestionOption {
    String getText();
}
