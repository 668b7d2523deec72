/*
 * List item of SPACE_ACTIVITY_INDICATOR type wrapping one SpaceActivityIndicator, exposed through
 * a public final field.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceActivityIndicator;

public final class IndicatorItem extends SpaceItem {
    public final SpaceActivityIndicator indicator;

    public IndicatorItem(SpaceActivityIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final ItemType5 getType() {
        return ItemType5.SPACE_ACTIVITY_INDICATOR;
    }
}
