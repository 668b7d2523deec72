package app.ui;

/**
 * Where a popup may show: a scene with an id, whether the popup is shared (may be dismissed by
 * others), whether its host has been created, and the request that the popup is shown with. The
 * files name each of the last three under two or three names; each implementation gives one, and
 * the others answer through it.
 */
public interface PopupContext3 {
    String getSceneId();

    default boolean getShared() {
        return isActive();
    }

    default boolean isActive() {
        return isDismissible();
    }

    default boolean isDismissible() {
        return getShared();
    }

    default boolean isCreated() {
        return isAlive();
    }

    default boolean isAlive() {
        return isLifecycleReady();
    }

    default boolean isLifecycleReady() {
        return isCreated();
    }

    default PopupRequest getPopupRequest() {
        return createContext();
    }

    default PopupRequest createContext() {
        return getPopupRequest();
    }
}
