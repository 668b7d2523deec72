/*
 * Holds a shared integer default of zero for callers that need one.
 */
package app.ui;

public final class Constants17 {

    public static final int DEFAULT_INT = 0;

}
