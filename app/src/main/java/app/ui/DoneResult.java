/*
 * ResultBase4 subtype; DoneResultMapper wraps its INSTANCE in a new state.
 */
package app.ui;

public final class DoneResult extends ResultBase4 {
    public static final DoneResult INSTANCE = new DoneResult();
}
