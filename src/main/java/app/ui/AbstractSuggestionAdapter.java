/*
 * Adds no members to the cursor adapter base; the suggestion cursor adapter extends it.
 */
package app.ui;

public abstract class AbstractSuggestionAdapter extends BaseCursorAdapter {
}
