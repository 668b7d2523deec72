/*
 * Exposes the FeedItemHost2 that a container reads its info from.
 */
package app.ui;

public interface ContainerInfoProvider {
    FeedItemHost2 getInfo();
}
