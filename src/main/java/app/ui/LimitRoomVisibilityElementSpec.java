/*
 * Element spec for ViewIds.viewIdSeven; its visibility follows the limit-room-visibility observer.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImpl;

public final class LimitRoomVisibilityElementSpec extends ElementSpecImpl {
    public LimitRoomVisibilityElementSpec() {
        super(ViewIds.viewIdSeven);
        addSceneObserver(new LimitRoomVisibilityObserver());
    }
}
