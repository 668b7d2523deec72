/*
 * Empty final class with no members; OfflineReason keeps one shared instance as Companion.
 */
package app.ui;

public final class OfflineReasonCompanion {
}
