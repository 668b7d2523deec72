/*
 * Holds a single eagerly created StreakRepositoryImpl instance in a public static field.
 */
package app.ui;

public final class StreakRepositoryImpl {
    public static final StreakRepositoryImpl INSTANCE = new StreakRepositoryImpl();
}
