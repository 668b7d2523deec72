/*
 * Empty final class whose one instance is held in ListChangeType.Companion.
 */
package app.ui;

public final class ListChangeTypeCompanion {
}
