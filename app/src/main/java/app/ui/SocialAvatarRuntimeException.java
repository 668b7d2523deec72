/*
 * An unchecked exception type whose only declared member is the integer constant $stable, set to
 * 8.
 */
package app.ui;

public final class SocialAvatarRuntimeException extends RuntimeException {
    public static final int $stable = 8;
}
