/*
 * One shared AsyncValue instance that adds nothing, so its getValue returns null.
 */
package app.ui;

public final class EmptyAsyncResponse extends AsyncValue {
    public static final EmptyAsyncResponse INSTANCE = new EmptyAsyncResponse();
}
