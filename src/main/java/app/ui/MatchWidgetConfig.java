package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MatchWidgetConfig extends PanelState {
    public final MatchBaseWidget widget;
    public final boolean enabled;
    public final EventHelper eventHelper;
    public final InviteSource modelParam;
    public final ThreeArgCallback<MatchType, List<MatchUser>, List<MatchUser>, Unit> onResult;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;
    public final InteractCallbackInfo extraParam;
    public final String label;

    /**
     * isShow is stored as enabled and inviteSource as modelParam. The str and giftMode arguments
     * are not kept in any field.
     */
    public MatchWidgetConfig(MatchBaseWidget matchBaseWidget, String str, GiftMode giftMode, boolean isShow, EventHelper eventHelper,
            InviteSource inviteSource, String label, ThreeArgCallback threeArgCallback, Function0 confirm, Function0 cancel,
            InteractCallbackInfo interactCallbackInfo) {
        this.widget = matchBaseWidget;
        this.enabled = isShow;
        this.eventHelper = eventHelper;
        this.modelParam = inviteSource;
        this.label = label;
        this.onResult = threeArgCallback;
        this.onConfirm = confirm;
        this.onCancel = cancel;
        this.extraParam = interactCallbackInfo;
    }
}
