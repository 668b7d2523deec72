/*
 * Observer that toggles the create icon on a PlaybookHeaderTopViewHolder from a Boolean value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting;

public final class PlaybookUgcObserver<T> implements Observer {
    public final PlaybookHeaderTopViewHolder host;

    public PlaybookUgcObserver(PlaybookHeaderTopViewHolder host) {
        this.host = host;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // True with no preview on top shows the icon. Otherwise the icon is hidden only when the
        // UGC setting is off, and is left as it is when the setting is on.
        if (((Boolean) value).booleanValue() && !LiveUtilsKt.isPreviewOnTop()) {
            LiveUtilsKt.setVisibleOrGone(this.host.createIcon, true);
        } else if (!PlaybookEditorUgcSetting.INSTANCE.isUgcEnable()) {
            LiveUtilsKt.setVisibleOrGone(this.host.createIcon, false);
        }
    }
}
