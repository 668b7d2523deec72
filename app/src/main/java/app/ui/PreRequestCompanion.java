/*
 * Empty class; GmtRewardPreRequestManager keeps an instance in its static Companion field.
 */
package app.ui;

public final class PreRequestCompanion {
}
