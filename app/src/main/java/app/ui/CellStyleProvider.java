/*
 * Declares no members; MentionPanelBuilder uses it only as a parameter and return type.
 */
package app.ui;

public interface CellStyleProvider {
}
