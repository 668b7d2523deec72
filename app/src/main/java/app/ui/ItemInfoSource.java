package app.ui;

/**
 * Contract for item info sources: boxed expiry, priority, tag, visibility.
 */
public interface ItemInfoSource {
    Long getExpireTime();

    int getPriority();

    String getTag();

    boolean isVisible();
}
