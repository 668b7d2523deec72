/*
 * Marker interface with no members; the shown code casts its instances to
 * PublishShareSectionNewImpl before using them.
 */
package app.ui;

public interface PublishShareSection {
}
