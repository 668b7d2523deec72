/*
 * Sends exposure handling for several chat UI pieces through one class. The constructor stores a
 * target and a kind, and onExpose switches on the kind to a static handler that casts the target
 * to the type it needs. Kind 0 reports which action bar items exist and which are visible. Kind 1
 * reports a live card entry and stamps its exposure time, kind 2 sends a visible-to-user message
 * event, and kind 3 tracks the camera entrance and animates it. No handler reads rootView or tag,
 * and unknown kinds do nothing.
 */
package app.ui;

import Y.AAListenerS306S0100000_10;
import Y.AUListenerS63S0201000_10;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarUIAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.api.tracker.MessageListTracker;
import com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMAwemeSideMessageStatusReusedSkeletonUISlot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class ExposureCallbackAdapter implements ClickListener12 {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    /**
     * Typed as Object so each kind can hold its own owner; a target that does not match its kind's
     * cast throws ClassCastException.
     */
    public Object target;

    public ExposureCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onExpose(View rootView, String tag) {
        switch (kind) {
            case 0: {
                reportVisibleItems(this, rootView, tag);
                return;
            }
            case 1: {
                reportLiveEnter(this, rootView, tag);
                return;
            }
            case 2: {
                trackMessageVisible(this, rootView, tag);
                return;
            }
            case 3: {
                showCameraEntrance(this, rootView, tag);
                return;
            }
            default: {
                return ;
            }
        }
    }

    /**
     * Builds three tracking values and sends them in one event. duration is the time since
     * assem.visibleStartTime: a start of 10000 and now of 12500 gives "2500". item_list carries an
     * id for every list item, and visible_item_list carries the items on screen.
     */
    public static final void reportVisibleItems(ExposureCallbackAdapter psthis, View rootView, String tag) {
        long now = System.currentTimeMillis();
        ActionBarUIAssem assem = (ActionBarUIAssem) psthis.target;
        long duration = now - assem.visibleStartTime;
        ServiceLocator15.instance.getTrackParams();
        ParamMap4<String, String> params = new ParamMap4<>();
        params.put("duration", String.valueOf(duration));
        CellListView actionList = assem.actionList;
        List<ListItemModel> listItems = actionList != null ? actionList.getListItems() : null;
        String itemList = null;
        // When actionList is missing, item_list is put as null. Each actionable item is named by
        // its button_id extra, falling back to its title when the extras or that key are absent.
        // Any other item contributes null to the joined string.
        if(listItems != null) {
            ArrayList itemIds = new ArrayList(CollectionUtils2.sizeOrDefault(listItems, 10));
            for(ListItemModel item : listItems) {
                boolean actionable = item instanceof ActionableCardItem;
                Object itemId;
                if(actionable) {
                    ActionableCardItem card = (ActionableCardItem) item;
                    Map<String, String> extras;
                    if (card == null || (extras = card.getExtras()) == null || (itemId = extras.get("button_id")) == null) {
                        ActionableCardItem titledCard;
                        if (actionable && (titledCard = (ActionableCardItem) item) != null) {
                            itemId = titledCard.getTitle();
                        } else {
                            itemId = null;
                        }
                    }
                } else {
                    itemId = null;
                }
                itemIds.add(itemId);
            }
            itemList = ListUtils17.joinToString(itemIds, ",", ",", ",", null, 56);
        }
        params.put("item_list", itemList);
        // The layout manager is looked up once for each end of the visible range. If the list is
        // absent or not a LinearLayoutManager, that end stays null and no holder is collected.
        RecyclerView recyclerView = assem.actionList;
        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        Integer firstVisibleIndex = null;
        LinearLayoutManager firstManager;
        if(layoutManager instanceof LinearLayoutManager) {
            firstManager = (LinearLayoutManager) layoutManager;
        } else {
            firstManager = null;
        }
        if(firstManager != null) {
            firstVisibleIndex = firstManager.findFirstVisibleItemPosition();
        }
        recyclerView = assem.actionList;
        layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        Integer lastVisibleIndex = null;
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lastManager;
            lastManager = (LinearLayoutManager) layoutManager;
            if(lastManager != null) {
                lastVisibleIndex = lastManager.findLastVisibleItemPosition();
            }
        }

        ArrayList visibleViewHolderList = new ArrayList();
        // Walks positions from first to last inclusive. With first 2 and last 5, holders at 2, 3
        // and 4 are kept whenever RecyclerView finds them, while position 5 is kept only after the
        // width check below. Positions without a bound holder are skipped.
        if(firstVisibleIndex != null && lastVisibleIndex != null) {
            int firstVisiblePosition = firstVisibleIndex;
            int lastVisiblePosition = lastVisibleIndex;

            if (firstVisiblePosition <= lastVisiblePosition) {
                while(true) {
                    recyclerView = assem.actionList;
                    RecyclerView.ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition) : null;

                    if (holder != null) {
                        if (firstVisiblePosition == lastVisibleIndex) {
                            recyclerView = assem.actionList;
                            layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                            if (layoutManager instanceof LinearLayoutManager) {
                                View currentItemView = layoutManager.findViewByPosition(firstVisiblePosition);
                                if (currentItemView != null) {
                                    Rect localVisibleRect = new Rect();
                                    boolean isVisibleRect = currentItemView.getLocalVisibleRect(localVisibleRect);
                                    // Share of the item's width that is on screen, in percent. 60
                                    // visible pixels of a 120-pixel item gives 50.0 and is kept,
                                    // while 50 of 120 gives about 41.7 and is dropped.
                                    double percentage = (double)localVisibleRect.width() / currentItemView.getMeasuredWidth() * 100.0D;

                                    // the last item only counts when at least half of it is shown
                                    if (isVisibleRect && percentage >= 50.0D) {
                                        visibleViewHolderList.add(holder);
                                    }
                                }
                            }
                        } else {
                            visibleViewHolderList.add(holder);
                        }
                    }

                    if (firstVisiblePosition == lastVisiblePosition) {
                        break;
                    }

                    ++firstVisiblePosition;
                }
            }
        }

        // The collected holders go through the same button_id-then-title rule. When the range was
        // null or empty, the joined string is built from an empty list.
        ArrayList visibleItemIds = new ArrayList(CollectionUtils2.sizeOrDefault(visibleViewHolderList, 10));

        for(Object holder : visibleViewHolderList) {
            boolean actionable = holder instanceof ActionableCardItem;
            Object itemId;
            if (actionable) {
                ActionableCardItem card = (ActionableCardItem) holder;
                Map<String, String> extras;
                if (card == null || (extras = card.getExtras()) == null || (itemId = extras.get("button_id")) == null) {
                    ActionableCardItem titledCard;
                    if (actionable && (titledCard = (ActionableCardItem) holder) != null) {
                        itemId = titledCard.getTitle();
                    } else {
                        itemId = null;
                    }
                }
            } else {
                itemId = null;
            }

            visibleItemIds.add(itemId);
        }

        String titleList = ListUtils17.joinToString(visibleItemIds, ",", ",", ",", null, 56);
        params.put("visible_item_list", titleList);
        EventTracker43.trackEventAll("aweme_im_action_bar_visible_items", params);
    }

    /**
     * Any Throwable from reporting the live entry is caught, so lastExposeTime is set to the
     * current time on every exposure, whether or not the report succeeded.
     */
    public static final void reportLiveEnter(ExposureCallbackAdapter psthis, View rootView, String tag) {
        ShareLiveCardAssem assem = (ShareLiveCardAssem) psthis.target;
        try {
            assem.reportLiveEnter((ShareCard) AssemItemHelper.getItem(assem));
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }

        assem.lastExposeTime = System.currentTimeMillis();
    }

    /**
     * The whole body runs in a try that swallows every Exception, including a failed cast of the
     * target.
     */
    public static final void trackMessageVisible(ExposureCallbackAdapter psthis, View rootView, String tag) {
        try {
            IMSkeletonLayoutReusedUISlotAssem assem = (IMSkeletonLayoutReusedUISlotAssem) psthis.target;
            boolean registered = assem.tryRegisterUuid();
            MessageListTracker tracker = (MessageListTracker)assem.messageListTracker.getValue();
            if (tracker != null) {
                // The event carries the message taken from the assem's item, the item id and
                // whether the uuid registration succeeded.
                tracker.trackMessageEvent(new OnVisibleToTheUser(
                        MessageExtractor.getMessage((MessageLeftIconHost) AssemItemHelper.getItem(assem)),
                        AssemItemHelper.getItemId(assem), registered));
            }

            // onReset depends only on the registration result, not on whether a tracker was
            // present to send the event: a registered uuid with no tracker still resets the assem.
            if (registered) {
                assem.onReset();
            }

        } catch (Exception e) {
        }

    }

    /**
     * Runs two independent steps. First a quick_live_react chat action is tracked when session
     * info exists and the host fragment is alive. Then the entrance animation runs unless the
     * stored Keva flag is set.
     */
    public static final void showCameraEntrance(ExposureCallbackAdapter psthis, View rootView, String tag) {
        DMAwemeSideMessageStatusReusedSkeletonUISlot slot = (DMAwemeSideMessageStatusReusedSkeletonUISlot) psthis.target;
        ChatCommonHierarchyData hierarchyData = slot.getChatHierarchyData();
        if (hierarchyData != null) {
            SessionInfo sessionInfo = hierarchyData.sessionInfo;
            if(sessionInfo != null) {
                SideMessageStatusReusedSkeletonUISlot baseSlot = slot;
                Fragment host = FragmentUtils2.findHostFragment(baseSlot);
                if (host != null && FragmentUtils.isFragmentAlive(host)) {
                    try {
                        ImEventTracker tracker = MediaServiceProxy.INSTANCE.getEventTracker();
                        AssemVMLazy cameraVM = baseSlot.chatRoomCameraVM;
                        // Only AssemIllegalStateException is caught here. It goes to
                        // ErrorReporter22 with a fixed message and does not stop the animation
                        // step, while other exceptions propagate out of the handler.
                        tracker.trackChatAction(sessionInfo, ((ChatRoomCameraState) cameraVM.getValue().getState()).displayStatus,
                                "quick_live_react", null, "next_to_message", ServiceLocator15.instance.getTrackParams());
                    } catch (AssemIllegalStateException e) {
                        int logLevel = LogSettings.level;
                        ErrorReporter22.report(e, "DMAwemeSideMessageStatusReusedSkeletonUISlot onExposeCallback showCameraEntrance AssemIllegalStateException");
                    }
                }
            }
        }

        // While the boolean under KevaPrefs.guideKey() is true, the method returns before touching
        // the entrance view, so no animation is built.
        if(((Keva)KevaPrefs.store.getValue()).getBoolean(KevaPrefs.guideKey(), false)) {
            return;
        }
        View entranceView = (View)slot.quickLiveView.getValue();

        // The reaction view width is read below, so the animation needs a finished layout.
        // Otherwise a layout-change listener is attached and nothing animates in this call.
        if (entranceView.isLaidOut() && !entranceView.isLayoutRequested()) {
            int quickLiveWidth = slot.getReactionView().getWidth();

            // Both value animators run from 0 to 1 and pass the reaction view width, the entrance
            // view and the slot to update listeners built with different kinds: 3 for the in set,
            // 2 for the out set.
            ValueAnimator animatorIn = ValueAnimator.ofFloat(0.0F, 1.0F);
            animatorIn.addUpdateListener(new AUListenerS63S0201000_10(quickLiveWidth, entranceView, slot, 3));
            animatorIn.setDuration((long)250);
            animatorIn.setInterpolator(InterpolatorFactory3.getStandardInterpolator());
            ValueAnimator animatorOut = ValueAnimator.ofFloat(0.0F, 1.0F);
            animatorOut.addUpdateListener(new AUListenerS63S0201000_10(quickLiveWidth, entranceView, slot, 2));
            animatorOut.setDuration((long)250);
            animatorOut.setInterpolator(InterpolatorFactory3.getStandardInterpolator());
            AnimatorSet animatorSetIn = new AnimatorSet();
            animatorSetIn.playTogether(animatorIn, ObjectAnimator.ofFloat(slot.quickPlayMsgTv.getValue(), "alpha", new float[]{1.0F, 0.0F}));
            animatorSetIn.setInterpolator(InterpolatorFactory3.getStandardInterpolator());
            animatorSetIn.setDuration((long)250);
            // AnimatorSet.setDuration applies to every child, so each part lasts 250 ms. The in
            // set also waits 3000 ms after being started, so after the 250 ms out set the sequence
            // ends about 3.5 s after start.
            animatorSetIn.setStartDelay(3000L);
            AnimatorSet animatorSetOut = new AnimatorSet();
            // The out set, started first, fades quickPlayMsgTv from 0 to 1, and the in set later
            // fades it back from 1 to 0.
            animatorSetOut.playTogether(animatorOut, ObjectAnimator.ofFloat(slot.quickPlayMsgTv.getValue(), "alpha", new float[]{0.0F, 1.0F}));
            animatorSetOut.setInterpolator(InterpolatorFactory3.getStandardInterpolator());
            animatorSetOut.setDuration((long)250);
            // once the first set ends, the second one is started
            animatorSetOut.addListener(new AAListenerS306S0100000_10(animatorSetIn, 11));
            animatorSetOut.start();
        } else {
            entranceView.addOnLayoutChangeListener(new ImLayoutChangeListener(slot, 8));
        }
    }
}
