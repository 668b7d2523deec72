/*
 * Flag set with no bits, shared through a single reusable instance.
 */
package app.ui;

public final class EmptyPublishFlags extends PublishFlags {
    public static final EmptyPublishFlags INSTANCE = new EmptyPublishFlags();

    public EmptyPublishFlags() {
        super(0);
    }
}
