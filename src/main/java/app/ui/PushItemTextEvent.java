/*
 * Immutable event that carries new text for a push item.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem;

public final class PushItemTextEvent extends PushSettingsEvent {

    public final PushItem pushItem;

    public final String text;

    public PushItemTextEvent(PushItem pushItem, String str) {
        this.pushItem = pushItem;
        this.text = str;
    }
}
