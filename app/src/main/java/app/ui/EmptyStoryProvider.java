/*
 * A stateless AvatarMarker2 implementation, exposed as one shared instance that is created during
 * class initialization.
 */
package app.ui;

public final class EmptyStoryProvider implements AvatarMarker2 {
    public static final EmptyStoryProvider INSTANCE;

    static {
        EmptyStoryProvider instance = new EmptyStoryProvider();
        INSTANCE = instance;
    }
}
