/*
 * Empty final class with no members; AgreeStatus keeps one shared instance as Companion.
 */
package app.ui;

public final class AgreeStatusCompanion {
}
