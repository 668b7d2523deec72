/*
 * Immutable event reporting that a push item in a sub-page was selected or deselected.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem;

public final class PushItemSelectedEvent extends PushSettingsEvent {

    public final PushItem pushItem;

    public final PushSelectedSubPageItem subPageItem;

    public final boolean selected;

    /**
     * z becomes selected. True means the item was selected and false means it was deselected.
     */
    public PushItemSelectedEvent(PushItem pushItem, PushSelectedSubPageItem subPageItem, boolean z) {
        this.pushItem = pushItem;
        this.subPageItem = subPageItem;
        this.selected = z;
    }
}
