/*
 * Shared IntReducer instances that wrap the min and max int functions.
 */
package app.ui;

public final class IntReducers {
    public static final IntReducer minReducer = new IntReducer(MinIntFunction.INSTANCE);
    public static final IntReducer maxReducer = new IntReducer(MaxIntFunction.INSTANCE);
}
