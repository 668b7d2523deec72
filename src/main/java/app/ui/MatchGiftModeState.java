package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;

public final class MatchGiftModeState extends PanelState {
    public final boolean isGiftVisible;
    public final GiftMode mode;
    public final MatchBaseWidget widget;
    public final boolean isMuted;

    /**
     * z sets isGiftVisible and z2 sets isMuted.
     */
    public MatchGiftModeState(MatchBaseWidget matchBaseWidget, GiftMode giftMode, boolean z, boolean z2) {
        this.widget = matchBaseWidget;
        this.mode = giftMode;
        this.isGiftVisible = z;
        this.isMuted = z2;
    }
}
