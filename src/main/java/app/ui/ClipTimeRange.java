/*
 * Final TimeRange subtype with no members of its own, distinguishable only by type.
 */
package app.ui;

public final class ClipTimeRange extends TimeRange {
}
