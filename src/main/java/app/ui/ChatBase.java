/*
 * Combines ApiComponent and MagicSlotProcessor into one interface with no members of its own.
 */
package app.ui;

public interface ChatBase extends ApiComponent, MagicSlotProcessor {
}
