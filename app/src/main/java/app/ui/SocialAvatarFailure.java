/*
 * An unchecked exception that can be created either with or without a detail message.
 */
package app.ui;

public final class SocialAvatarFailure extends RuntimeException {
    public SocialAvatarFailure() {
    }

    public SocialAvatarFailure(String message) {
        super(message);
    }
}
