/*
 * Selectable entry that exposes an identifier, title and description and reacts when chosen.
 */
package app.ui;

public interface RecordSource2 {
    void onSelected();

    String getIdentifier();

    String getTitle();

    String getDescription();
}
