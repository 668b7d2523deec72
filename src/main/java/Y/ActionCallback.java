/*
 * Adapts five callbacks to one Consumer2 interface. The constructor stores up to four context
 * values in p1..p4 along with a kind, and accept passes the incoming object to the static handler
 * for that kind. Three handlers turn a loaded Bitmap into a rounded drawable on an avatar view and
 * tell an image listener the view's size. One handler forwards stored reserve data to a co-host
 * toolbar. Another applies a match-prepare response to shared battle caches, the room's data
 * channel and the match users. Each handler brackets its work with TraceLogger.begin and end under
 * the same label, so every early return ends the trace first.
 */
package Y;

import app.ui.AnchorMatchEntranceMonitor;
import app.ui.AvatarView6;
import app.ui.BattleAbTestCache;
import app.ui.BattleResultHolder;
import app.BitmapRoundedDrawable;
import app.ui.CompetitionAnchorLauncher;
import app.Consumer2;
import app.ui.ExtraBaseResponse;
import app.ui.GiftCountKey;
import app.ui.GiftPermissionType;
import app.ILiveHostMatchService;
import app.ui.ImageLoadListener5;
import app.ui.LiveInteractServices;
import app.ui.LiveUtilsKt;
import app.ui.Logger26;
import app.ui.MatchUser;
import app.ui.RoundedDrawable;
import app.StringBuilderUtils;
import app.ui.ToolbarCoHostBehavior;
import app.ui.ToolbarMultiGuestBehavior;
import app.ui.TraceLogger;
import app.ui.VoiceChatToolbarButton;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.linkmic.EnableSpecificGiftEntranceOptimizeSetting;
import com.bytedance.android.livesdk.model.message.ReserveInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.LeagueScoreInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;
import com.bytedance.android.widget.Widget;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Consumer whose kind selects one of several image, match and co-host
 * callbacks; p1..p4 hold the values each callback works on.
 */
public class ActionCallback implements Consumer2 {
    /**
     * Selects the handler in accept; values outside 0..4 match no case, so accept then does
     * nothing.
     */
    public final int kind;
    /**
     * Holds the owning behavior or launcher for every kind, and each handler casts it without
     * checks, so a kind paired with the wrong objects throws ClassCastException.
     */
    public Object p1;
    /**
     * p2..p4 hold the image listener, ImageModel and avatar view for the image kinds, the monitor,
     * widget and result function for kind 2, and the room, map and reserve info for kind 3.
     */
    public Object p2;
    public Object p3;
    public Object p4;

    /**
     * Kind comes last in the argument list, and the values are stored as given without being
     * checked against it.
     */
    public ActionCallback(Object p1, Object p2, Object p3, Object p4, int kind) {
        this.kind = kind;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: acceptMultiGuestImage(this, o); break;
            case 1: acceptVoiceChatImage(this, o); break;
            case 2: acceptMatchPrepare(this, o); break;
            case 3: acceptCoHostInvite(this, o); break;
            case 4: acceptCoHostImage(this, o); break;
        }
    }

    /**
     * Kind 0 image path: a null or recycled bitmap is skipped, with only the trace recorded.
     */
    public static final void acceptMultiGuestImage(final ActionCallback cb, Object object) {
        TraceLogger.begin("ToolbarMultiGuestBehavior@36f1.loadImage$1");
        if (!(object == null || ((Bitmap) object).isRecycled()))
        {
            // A missing context is reported to the listener as a failure carrying the image
            // schema; the code below then finds no resources and draws nothing.
            if (((ToolbarMultiGuestBehavior) cb.p1).context == null) {
                ((ImageLoadListener5) cb.p2).onLoadFailed(((ImageModel) cb.p3).schema, null);
            }
            Context context = ((ToolbarMultiGuestBehavior) cb.p1).context;
            Resources resources = context == null ? null : context.getResources();
            // Resources are needed to build the drawable, so a null context leaves the avatar
            // untouched and skips the loaded callback.
            if (resources != null) {
                RoundedDrawable drawable = new BitmapRoundedDrawable(resources, (Bitmap) object);
                drawable.prepare();
                ((AvatarView6) cb.p4).setImageDrawable(drawable);
                final ImageLoadListener5 listener = (ImageLoadListener5) cb.p2;
                final String schema = ((ImageModel) cb.p3).schema;
                // The size reported is the avatar view's current width and height, not the
                // bitmap's.
                listener.onImageLoaded(((AvatarView6) cb.p4).getWidth(), ((AvatarView6) cb.p4).getHeight(), schema);
            }
        }
        TraceLogger.end("ToolbarMultiGuestBehavior@36f1.loadImage$1");
    }

    /**
     * Kind 1 image path; unlike kind 0, a missing context returns right after the failure
     * callback, ending the trace first.
     */
    public static final void acceptVoiceChatImage(final ActionCallback cb, Object object) {
        TraceLogger.begin("VoiceChatToolbarBehavior@be16.loadImage$1");
        if (object == null || ((Bitmap)object).isRecycled()) {
            TraceLogger.end("VoiceChatToolbarBehavior@be16.loadImage$1");
            return;
        }
        if (((VoiceChatToolbarButton) cb.p1).context == null) {
            ((ImageLoadListener5) cb.p2).onLoadFailed(((ImageModel) cb.p3).schema, null);
            TraceLogger.end("VoiceChatToolbarBehavior@be16.loadImage$1");
            return;
        }
        // The context is known to be non-null here, so getResources is called directly.
        final RoundedDrawable drawable = new BitmapRoundedDrawable(((VoiceChatToolbarButton) cb.p1).context.getResources(), (Bitmap)object);
        drawable.prepare();
        ((AvatarView6) cb.p4).setImageDrawable(drawable);
        final ImageLoadListener5 listener = (ImageLoadListener5) cb.p2;
        final String schema = ((ImageModel) cb.p3).schema;
        listener.onImageLoaded(((AvatarView6) cb.p4).getWidth(), ((AvatarView6) cb.p4).getHeight(), schema);
        TraceLogger.end("VoiceChatToolbarBehavior@be16.loadImage$1");
    }

    /**
     * Kind 2 handles a match-prepare response. It first clears the launcher's requesting flag and
     * notifies the monitor, then updates the shared holders, services and match users, and last
     * hands the data to the Function2 in p4 with false.
     */
    public static final void acceptMatchPrepare(final ActionCallback cb, Object object) {
        TraceLogger.begin("CompetitionAnchorLauncher@ecb7.requestMatchPrepareApi$2");
        final ExtraBaseResponse<MultiMatchPrepareResponse> response = (ExtraBaseResponse<MultiMatchPrepareResponse>) object;
        ((CompetitionAnchorLauncher) cb.p1).isRequesting = false;
        ((AnchorMatchEntranceMonitor) cb.p2).onMatchPrepareResponse(response);
        final LiveWidget widget = (LiveWidget) cb.p3;
        // The owner id comes from the widget's room; with no widget or room it falls back to 0, so
        // only a permission entry keyed 0 would be treated as the owner's.
        final Room room = LiveUtilsKt.getRoom(widget != null ? widget.provideDataChannel() : null);
        long ownerUserId;
        if (room != null) {
            ownerUserId = room.getOwnerUserId();
        }
        else {
            ownerUserId = 0L;
        }
        final Widget liveWidget = (LiveWidget) cb.p3;
        if (liveWidget != null) {
            final View view = liveWidget.getView();
            if (view != null) {
                // Posting to the view defers that launcher work to the view's message queue;
                // without a widget or view it is skipped.
                HandlerHook.viewPost(view, new ObjectPairRunnable((CompetitionAnchorLauncher) cb.p1, response, 39));
            }
        }
        final ILiveHostMatchService liveMatchService = LiveInteractServices.getMatchServices().getLiveMatchService();
        if (liveMatchService != null) {
            liveMatchService.setPlaybooks(response.data.matchPlaybooks);
        }
        // Shared state is written here: BattleResultHolder, the match helper's gift mode and the
        // launcher's prepareResponse, followed by a gift entrance refresh only when that setting
        // is on.
        BattleResultHolder.updatePrepareResponse(response.data);
        LiveInteractServices.getMatchServices().getLiveMatchHelper().setGiftMode(response.data.giftMode);
        ((CompetitionAnchorLauncher) cb.p1).prepareResponse = response.data;
        if (EnableSpecificGiftEntranceOptimizeSetting.INSTANCE.getValue()) {
            BattleResultHolder.refreshGiftEntrance();
        }
        final MultiMatchPrepareResponse data = response.data;
        // Both static cache fields are overwritten on every response, and set to null when the
        // response has no data.
        BattleAbTestCache.anchorsPermission = ((data == null) ? null : data.anchorsPermission);
        BattleAbTestCache.abTestSettings = ((data == null) ? null : data.abTestSettings);
        final List<Long> list = new ArrayList<Long>();
        final MultiMatchPrepareResponse data3 = response.data;
        if (data3 != null) {
            final Map<Long, Integer> anchorsPermission = data3.anchorsPermission;
            if (anchorsPermission != null) {
                final LiveWidget p3 = (LiveWidget) cb.p3;
                // Entries whose state is no-permission or unknown are collected by anchor id. The
                // owner's own entry is also written to the widget's data channel under
                // GiftCountKey; for example, owner 42 with map {42: s} puts s in the channel.
                for (final Map.Entry<Long, Integer> entry : anchorsPermission.entrySet()) {
                    if (entry.getValue() == GiftPermissionType.NoGiftPermission.getState() || entry.getValue() == GiftPermissionType.UnknownType.getState()) {
                        list.add(entry.getKey());
                    }
                    if (entry.getKey() != ownerUserId || p3 == null) {
                        continue;
                    }
                    final DataChannel provideDataChannel = p3.provideDataChannel();
                    if (provideDataChannel == null) {
                        continue;
                    }
                    provideDataChannel.put(GiftCountKey.class, entry.getValue());
                }
            }
        }
        final List<MatchUser> matchUsers = LiveInteractServices.getMultiHostService().getMatchUsers(true);
        // With a non-empty league map, each match user gets its entry by user id and is marked
        // opted out only when it has none. For example, map {5: info} with users 5 and 7 leaves
        // user 5 at classOptOut false and sets user 7 to true.
        if (!response.data.leagueInfoMap.isEmpty()) {
            Logger26.info("CompetitionAnchorLauncher", StringBuilderUtils.release(StringBuilderUtils.obtain().append("update league info ").append(response.data.leagueInfoMap)));
            for (final MatchUser matchUser : matchUsers) {
                matchUser.leagueInfo = response.data.leagueInfoMap.get(matchUser.userId);
                // A score info object is created when missing, so the opt-out flag always has an
                // object to be written to.
                if (matchUser.leagueScoreInfo == null) {
                    matchUser.leagueScoreInfo = new LeagueScoreInfo();
                }
                final LeagueScoreInfo leagueScoreInfo = matchUser.leagueScoreInfo;
                if (leagueScoreInfo != null) {
                    leagueScoreInfo.classOptOut = (matchUser.leagueInfo == null);
                }
            }
        }
        else {
            // With an empty league map, every match user is marked opted out.
            for (final MatchUser matchUser2 : matchUsers) {
                if (matchUser2.leagueScoreInfo == null) {
                    matchUser2.leagueScoreInfo = new LeagueScoreInfo();
                }
                final LeagueScoreInfo leagueScoreInfo2 = matchUser2.leagueScoreInfo;
                if (leagueScoreInfo2 != null) {
                    leagueScoreInfo2.classOptOut = true;
                }
            }
        }
        ((Function2)cb.p4).invoke(response.data, false);
        TraceLogger.end("CompetitionAnchorLauncher@ecb7.requestMatchPrepareApi$2");
    }

    /**
     * Kind 3 ignores the accepted object and passes the stored room, map and reserve info to the
     * co-host behavior's handleReserve.
     */
    public static final void acceptCoHostInvite(final ActionCallback cb, Object object) {
        TraceLogger.begin("ToolbarCoHostBehavior@a5e6.apply$2");
        final ToolbarCoHostBehavior toolbarCoHostBehavior = (ToolbarCoHostBehavior) cb.p1;
        toolbarCoHostBehavior.handleReserve((Room) cb.p2, (HashMap) cb.p3, (ReserveInfo) cb.p4);
        TraceLogger.end("ToolbarCoHostBehavior@a5e6.apply$2");
    }

    /**
     * Kind 4 image path: the drawable is built only when a context exists. setImageDrawable and
     * onImageLoaded still run when it does not, and in that case the drawable passed is null.
     */
    public static final void acceptCoHostImage(final ActionCallback cb, Object object) {
        TraceLogger.begin("ToolbarCoHostBehavior@a5e6.loadImage$1");
        if (object == null || ((Bitmap)object).isRecycled()) {
            TraceLogger.end("ToolbarCoHostBehavior@a5e6.loadImage$1");
            return;
        }
        if (((ToolbarCoHostBehavior) cb.p1).context == null) {
            ((ImageLoadListener5) cb.p2).onLoadFailed(((ImageModel) cb.p3).schema, null);
        }
        final Context context = ((ToolbarCoHostBehavior) cb.p1).context;
        RoundedDrawable drawable = null;
        if (context != null) {
            drawable = new BitmapRoundedDrawable(context.getResources(), (Bitmap)object);
            drawable.prepare();
        }
        ((AvatarView6) cb.p4).setImageDrawable(drawable);
        final ImageLoadListener5 listener = (ImageLoadListener5) cb.p2;
        final String schema = ((ImageModel) cb.p3).schema;
        listener.onImageLoaded(((AvatarView6) cb.p4).getWidth(), ((AvatarView6) cb.p4).getHeight(), schema);
        TraceLogger.end("ToolbarCoHostBehavior@a5e6.loadImage$1");
    }
}
