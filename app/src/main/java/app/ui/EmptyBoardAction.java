/*
 * Stateless BoardAction4 subtype exposed as one shared INSTANCE.
 */
package app.ui;

public final class EmptyBoardAction extends BoardAction4 {
    public static final EmptyBoardAction INSTANCE = new EmptyBoardAction();
}
