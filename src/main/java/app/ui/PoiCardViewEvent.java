/*
 * A common slash action event that also records the view the card is anchored to.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public final class PoiCardViewEvent extends SlashCommonActionEvent {
    public final View anchorView;

    public PoiCardViewEvent(View view, String str, String str2, Map map) {
        // The parent takes the map first, so the arguments are passed in a different order from
        // this constructor's.
        super(map, str, str2);
        this.anchorView = view;
    }
}
