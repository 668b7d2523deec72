/*
 * Immutable bundle of everything a match inviter panel needs: the widget and Lynx plugin, an event
 * helper, callback info, the invite source, and team and enabled flags. It also holds no-argument
 * callbacks for show, timeout, reject, cancel and refresh, plus one callback that takes a match
 * type and two user lists. It does no work itself; the constructor only copies each argument into
 * its final field.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MatchInviterParams extends ChannelHolder {

    public static final int VERSION = 0;

    public final boolean isTeamMode;

    public final InviteSource inviteSource;

    public final MatchBaseWidget widget;

    public final Function0<Unit> onReject;

    public final InteractCallbackInfo interactCallbackInfo;

    public final Function0<Unit> onRefresh;

    public final CombinedMatchInviterLynxPlugin lynxPlugin;

    public final EventHelper eventHelper;

    public final Function0<Unit> onShow;

    /**
     * Called with a match type and two lists of users, and returns Unit.
     */
    public final ThreeArgCallback<MatchType, List<MatchUser>, List<MatchUser>, Unit> callback;

    public final Function0<Unit> onTimeout;

    public final boolean isEnabled;

    public final Function0<Unit> onCancel;

    static {
        new MatchPanelFactory();
    }

    /**
     * The arguments are positional and five of them are plain Function0, so swapping, for example,
     * onTimeout and onCancel still compiles. The raw parameter types are assigned to the generic
     * fields unchecked.
     */
    public MatchInviterParams(
        MatchBaseWidget widget,
        CombinedMatchInviterLynxPlugin lynxPlugin,
        Function0 onShow,
        ThreeArgCallback callback,
        Function0 onTimeout,
        Function0 onReject,
        Function0 onCancel,
        Function0 onRefresh,
        InteractCallbackInfo interactCallbackInfo,
        EventHelper eventHelper,
        InviteSource inviteSource,
        boolean isTeamMode,
        boolean isEnabled
    ) {
        super();
        this.widget = widget;
        this.lynxPlugin = lynxPlugin;
        this.onShow = onShow;
        this.callback = callback;
        this.onTimeout = onTimeout;
        this.onReject = onReject;
        this.onCancel = onCancel;
        this.onRefresh = onRefresh;
        this.interactCallbackInfo = interactCallbackInfo;
        this.eventHelper = eventHelper;
        this.inviteSource = inviteSource;
        this.isTeamMode = isTeamMode;
        this.isEnabled = isEnabled;
    }
}
