package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;

import java.util.List;

import kotlin.Unit;

public final class MatchGiftConfig extends PanelState {
    public final MatchBaseWidget widget;
    public final GiftMode mode;
    public final String text;
    public final ThreeArgCallback<MatchType, List<MatchUser>, List<MatchUser>, Unit> onResult;
    public final boolean showBadge;
    public final boolean showGift;
    public final boolean isReadOnly;

    /**
     * z goes to showGift and z2 to showBadge, in that order, and z3 goes to isReadOnly. No
     * argument is checked for null.
     */
    public MatchGiftConfig(MatchBaseWidget matchBaseWidget, String str, GiftMode giftMode, boolean z, boolean z2,
            ThreeArgCallback threeArgCallback, boolean z3) {
        this.widget = matchBaseWidget;
        this.text = str;
        this.mode = giftMode;
        this.showGift = z;
        this.showBadge = z2;
        this.onResult = threeArgCallback;
        this.isReadOnly = z3;
    }
}
