/*
 * Contract for adding and removing three kinds of photo feed listener: image load callbacks, page
 * selection listeners and pager callbacks.
 */
package app.ui;

public interface PhotoFeedListenerRegistry {
    void addImageListener(SlideImageCallback slideImageCallback);

    void addPageListener(LiveRoomPageListener liveRoomPageListener);

    void addPagerCallback(PhotoPageListener photoPageListener);

    void removeImageListener(SlideImageCallback slideImageCallback);

    void removePageListener(LiveRoomPageListener liveRoomPageListener);

    void removePagerCallback(PhotoPageListener photoPageListener);
}
