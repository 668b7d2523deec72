/*
 * AsrDisplayState singleton for both singing statuses, resolved to R.string.dg1.
 */
package app.ui;

public final class SingingState extends AsrDisplayState {
    public static final SingingState INSTANCE = new SingingState();
}
