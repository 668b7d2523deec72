/*
 * Declares an unchecked exception type that adds no behavior to RuntimeException.
 */
package app.ui;

public final class SocialAvatarError extends RuntimeException {
    public static final int $stable = 8;
}
