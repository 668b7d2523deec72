/*
 * An interface whose only member is a constant referring to the shared StreakRepositoryImpl
 * instance.
 */
package app.ui;

public interface StreakRepository {
    StreakRepositoryImpl REPOSITORY = StreakRepositoryImpl.INSTANCE;
}
