/*
 * Stateless singleton AsyncState whose inherited getValue returns null.
 */
package app.ui;

public final class AsyncEmpty extends AsyncState {
    public static final AsyncEmpty INSTANCE = new AsyncEmpty();
}
