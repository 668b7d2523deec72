/*
 * Singleton PagingState subclass without fields, reached through its shared INSTANCE.
 */
package app.ui;

public final class NextState extends PagingState {
    public static final NextState INSTANCE = new NextState();
}
