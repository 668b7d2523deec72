/*
 * Empty final class with no members; LiveEcRecordManager keeps one instance in its Companion
 * field.
 */
package app.ui;

public final class LiveActionPlaceholder {
}
