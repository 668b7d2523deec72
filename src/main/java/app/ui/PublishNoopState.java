/*
 * Shared single instance of PublishStateBase that adds no behaviour of its own.
 */
package app.ui;

public final class PublishNoopState extends PublishStateBase {
    public static final PublishNoopState INSTANCE = new PublishNoopState();
}
