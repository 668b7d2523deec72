/*
 * Drives the match gift tray across match states. On the start state it builds a user-id to
 * window-position map and looks up each non-first user's container view. It then sends one
 * MatchGiftTrayInitEvent per such user over the data channel, followed by START. Punish and finish
 * states send PUNISH and END. bindWidget must run first, because it stores the widget and data
 * channel and decides whether this is the anchor side. Without a channel no events go out.
 * User-list size changes and audience info post a ViewPostRunnable onto the widget's content view.
 */
package app.ui;

import app.lambda.ViewPostRunnable;

import android.view.View;

import com.bytedance.android.live.liveinteract.api.event.MatchGiftTrayInitEvent;
import com.bytedance.android.live.liveinteract.api.event.MatchGiftTrayStateEvent;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchOppGiftTrayAnchor;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchOppGiftTrayAudience;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.widget.Widget;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.IndexedValue;

@InteractComponentApi
public final class MatchGiftTrayComponent implements InteractiveComponent
{
    public MatchBaseWidget widget;

    /**
     * True only when bindWidget found a data channel and isAnchor reported the anchor side. It
     * picks which setting gates the tray and makes onAudienceInfo a no-op.
     */
    public boolean anchor;

    public DataChannel dataChannel;

    /**
     * Always P1, set in the constructor.
     */
    public ComponentPriority priority;

    public MatchGiftTrayComponent() {
        EnumSet.noneOf(MatchRole.class);
        this.priority = ComponentPriority.P1;
    }

    /**
     * Proceeds only when exactly two users are linked or the role's opposite-gift-tray setting is
     * on. Example: with three users and the setting off it returns at once. With three users and
     * the setting on it sends two init events, for the users at index 1 and 2.
     */
    public final void initMatchGiftEvent() {
        List<MatchUser> userList = LiveInteractServices.getMultiHostService().getUsers(true);
        // Anchor and audience read different settings.
        boolean openGiftTray = anchor ? LiveMatchOppGiftTrayAnchor.INSTANCE.getValue() :
                LiveMatchOppGiftTrayAudience.INSTANCE.getValue();
        if (userList.size() != 2 && !openGiftTray) {
            return;
        }

        // Positions are indexes in getAllUsers, not in the getUsers(true) list that the send loop
        // below walks.
        IndexedIterable indexedUsers = IterableUtils.withIndex(LiveInteractServices.getMultiHostService().getAllUsers());
        // Sized from the user count, with 10 as the fallback, then raised to at least 16.
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexedUsers, 10));

        if (capacity < 16) {
            capacity = 16;
        }
        // user id -> window position
        HashMap<Long, Integer> windowPosMap = new LinkedHashMap<>(capacity);
        // Insertion order is kept, so the map logs in list order. A repeated user id keeps its
        // first place in that order but takes the later index.
        Iterator iterator = indexedUsers.iterator();
        while (iterator.hasNext()) {
            IndexedValue value = (IndexedValue) iterator.next();
            Long userId = ((MatchUser) value.getValue()).userId;
            Integer index = value.getIndex();
            Pair<Long, Integer> pair = new Pair<>(userId, index);
            windowPosMap.put(pair.getFirst(), pair.getSecond());
        }

        // May be null. Then the log shows a null name and every payload carries a null
        // bottomLeftUserId.
        MatchUser bottomLeftUser = ConversationAnchorPicker.pickAnchorConversation();

        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("initMatchGiftEvent, windowPosMap = ")
                .append(windowPosMap).append("; bottomLeftUser = ");
        UserInfo userInfo;
        String str;
        // Assigning userInfo inside the condition makes both a null user and a null userInfo log
        // null as the name.
        if (bottomLeftUser != null && (userInfo = bottomLeftUser.userInfo) != null) {
            str = userInfo.displayName;
        } else {
            str = null;
        }

        LiveLogger.log("MatchGiftTrayComponent", StringBuilderUtils.build(stringBuilder.append(str)));

        int size = userList.size();
        // Starting at 1 means the first user in userList never gets an init event. With one or no
        // users the loop body never runs.
        for (int i = 1; i < size; i++) {
            long userId = ListProtector.get(userList, i).userId;
            MatchBaseWidget matchWidget = this.widget;
            View userView;
            View containerRoot;
            // containerRoot stays null when no widget is bound or the widget has no window for
            // this user. The event is still sent, holding a weak reference to null.
            if (matchWidget != null && (userView = matchWidget.getWindowView(userId)) != null) {
                containerRoot = userView.findViewById(R.id.dk0);
            } else {
                containerRoot = null;
            }
            LiveLogger.log("MatchGiftTrayComponent",
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("cl_container_root = ")
                                    .append(containerRoot)));
            // With no channel, the loop still logs but sends nothing for this user.
            DataChannel channel = this.dataChannel;
            if (channel != null) {
                WeakReference reference = new WeakReference<>(containerRoot);
                Long bottomLeftUserId = bottomLeftUser != null ? Long.valueOf(bottomLeftUser.userId) : null;
                // The same value every iteration. It matches the early-return check above.
                boolean isTwoPerson = userList.size() == 2;
                channel.sendEvent(MatchGiftTrayInitEvent.class,
                        new MatchGiftTrayInitPayload(reference, userId, windowPosMap, bottomLeftUserId, isTwoPerson));
            }
        }
    }

    @Override
    public final ComponentPriority getPriority() {
        return this.priority;
    }

    @Override
    public final void onDestroy() {
        // After this, state callbacks send no events and nothing is posted until bindWidget runs
        // again.
        this.widget = null;
        this.dataChannel = null;
    }

    @Override
    public final void bindWidget(MatchBaseWidget widget) {
        this.widget = widget;
        // A null channel leaves anchor false, so the audience setting is used.
        DataChannel dataChannel = widget.provideDataChannel();
        this.dataChannel = dataChannel;
        this.anchor = dataChannel != null ? LiveUtilsKt.isAnchor(dataChannel) : false;
    }

    @Override
    public final void onDrawState(MatchLayoutEvent event) {}

    @Override
    public final void onSettleState(MatchLayoutEvent event) {}

    @Override
    public final void onPunishState(MatchLayoutEvent event) {
        DataChannel channel = this.dataChannel;
        if (channel != null) {
            channel.sendEvent(MatchGiftTrayStateEvent.class, new GiftTrayStateEvent(GiftTrayStateType.PUNISH));
        }
    }

    @Override
    public final void onFinishState(MatchLayoutEvent event) {
        DataChannel channel = this.dataChannel;
        if (channel != null) {
            channel.sendEvent(MatchGiftTrayStateEvent.class, new GiftTrayStateEvent(GiftTrayStateType.END));
        }
    }

    @Override
    public final void onStartState(MatchLayoutEvent event) {
        // Init events are sent before START, so receivers have their payloads before the state
        // change arrives.
        initMatchGiftEvent();
        DataChannel channel = this.dataChannel;
        if (channel != null) {
            channel.sendEvent(MatchGiftTrayStateEvent.class, new GiftTrayStateEvent(GiftTrayStateType.START));
        }
    }

    @Override
    public final void onBattleInfo(BattleInfoResponse battleInfo, BattleInfoScene scene) {}

    @Override
    public final void onAudienceInfo(MatchEvent event, BattleInfoScene scene) {
        // On the anchor side audience info is ignored. Otherwise work is posted to the content
        // view when one exists.
        if (this.anchor)
            return;

        Widget baseWidget = this.widget;
        if (baseWidget != null) {
            View contentView = baseWidget.contentView;
            if (contentView != null) {
                HandlerHook.viewPost(contentView, new ViewPostRunnable(this, 278));
            }
        }
    }

    @Override
    public final void onIMMessage(BaseMessage message) {}

    @Override
    public final void onLinkChanged(int oldMatchType, int matchType, List oldUserList, List userList, List toLinkUsers, List toUnlinkUsers) {}

    @Override
    public final void onUserListChanged(List<MatchUser> userList, List<MatchUser> oldUserList) {
        // Posts only when there was no previous list or its size changed. Example: a list that
        // swaps one user for another but stays at size three posts nothing.
        if (oldUserList == null || userList.size() != oldUserList.size()) {
            Widget baseWidget = this.widget;
            if (baseWidget != null) {
                View contentView = baseWidget.contentView;
                if (contentView != null) {
                    HandlerHook.viewPost(contentView, new ViewPostRunnable(this, 277));
                    return;
                }
            }
        }
    }

    @Override
    public final void onMatchTypeChanged(MatchType matchType) {}

}
