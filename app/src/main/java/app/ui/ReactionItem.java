/*
 * Defines what each reaction exposes: a key, a display name and a sort index.
 */
package app.ui;

public interface ReactionItem {
    String getKey();

    String getDisplayName();

    int getSortIndex();
}
