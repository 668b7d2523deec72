/*
 * Singleton PagingState subclass with no fields, shared through its INSTANCE.
 */
package app.ui;

public final class EndState extends PagingState {
    public static final EndState INSTANCE = new EndState();
}
