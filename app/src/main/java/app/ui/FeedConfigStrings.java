/*
 * Holds two mutable static strings, null until other code assigns them.
 */
package app.ui;

public final class FeedConfigStrings {
	public static String primaryValue;
	public static String secondaryValue;
}
