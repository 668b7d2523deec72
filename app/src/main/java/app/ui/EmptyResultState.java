/*
 * Stateless ResultState2 with no data, shared through the single INSTANCE field.
 */
package app.ui;

public final class EmptyResultState extends ResultState2 {
    public static final EmptyResultState INSTANCE = new EmptyResultState();
}
