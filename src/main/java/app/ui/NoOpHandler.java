/*
 * Single shared instance of a BaseHandler subclass that adds no members of its own.
 */
package app.ui;

public final class NoOpHandler extends BaseHandler {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
