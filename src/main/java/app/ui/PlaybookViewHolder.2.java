/*
 * View holder for a panel of multi-guest play tools: live show, guest showdown or wallpaper,
 * countdown for all, and notice board. The constructor looks up every view, wires the close,
 * create and more clicks, and registers observers. It then runs four refresh methods that pick
 * each tool's visibility, tint, ring indicator and click action. The inputs are settings,
 * preview-on-top state and the tool state map in the DataChannel. Finally it reports which tool
 * containers ended up visible. Tool clicks flow through bindToolItem into click actions that open
 * pages via showPlaybookPlayToolPage.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.ToolsTypeStateMapData;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.ToolsTypeStateUpdateEvent;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.text.u;

public final class PlaybookViewHolder extends EoyBaseViewHolder<PlaybookDividerItem> {

    /**
     * May be null. In that case isToolEnabled reports every tool as off and no state-update
     * listener is registered.
     */
    public final DataChannel channel;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Each tool click action calls refresh on this before doing its own work.
     */
    public final PolymerizationActions polymerizationActions;
    public final View rootView;
    public final View guestShowdownDot;
    public final View guestShowdownContainer;
    public final LiveIconView guestShowdownIcon;
    public final RingIndicatorView guestShowdownSwitch;
    public final ScalableTextView2 guestShowdownText;
    public final View countdownDot;
    public final View countdownContainer;
    public final LiveIconView countdownIcon;
    public final RingIndicatorView countdownSwitch;
    public final ScalableTextView2 countdownText;
    public final View noticeBoardDot;
    public final View noticeBoardContainer;
    public final LiveIconView noticeBoardIcon;
    public final RingIndicatorView noticeBoardSwitch;
    public final ScalableTextView2 noticeBoardText;
    public final View liveShowContainer;
    public final LiveIconView liveShowIcon;
    public final RingIndicatorView liveShowSwitch;
    public final ScalableTextView2 liveShowText;
    public final View wallpaperContainer;
    public final LiveIconView wallpaperIcon;
    public final RingIndicatorView wallpaperSwitch;
    public final ScalableTextView2 wallpaperText;
    /**
     * Assigned in the constructor but not read in this class.
     */
    public final View titleView;
    public final View ugcEntranceDot;
    public final LiveIconView ugcCreateIcon;

    public PlaybookViewHolder(View view, PlaybookAnchorViewModel model, DataChannel data, LifecycleOwner owner, PolymerizationActions actions) {
        super(view);
        this.channel = data;
        this.lifecycleOwner = owner;
        this.polymerizationActions = actions;
        this.rootView = view.findViewById(R.id.yu5);
        this.guestShowdownDot = view.findViewById(R.id.ivh);
        this.guestShowdownContainer = view.findViewById(R.id.mty);
        this.guestShowdownIcon = (LiveIconView) view.findViewById(R.id.l3d);
        // findSwitch styles each ring indicator as it is looked up. A missing view yields null,
        // and later calls tolerate that.
        this.guestShowdownSwitch = PlaybookViewHolder.findSwitch(view, this, R.id.l3e);
        this.guestShowdownText = (ScalableTextView2) view.findViewById(R.id.yx0);
        this.countdownDot = view.findViewById(R.id.enu);
        this.countdownContainer = view.findViewById(R.id.msd);
        this.countdownIcon = (LiveIconView) view.findViewById(R.id.kxr);
        this.countdownSwitch = PlaybookViewHolder.findSwitch(view, this, R.id.kxs);
        this.countdownText = (ScalableTextView2) view.findViewById(R.id.yoa);
        this.noticeBoardDot = view.findViewById(R.id.osh);
        this.noticeBoardContainer = view.findViewById(R.id.mw2);
        this.noticeBoardIcon = (LiveIconView) view.findViewById(R.id.l_0);
        this.noticeBoardSwitch = PlaybookViewHolder.findSwitch(view, this, R.id.l_1);
        this.noticeBoardText = (ScalableTextView2) view.findViewById(R.id.z7i);
        this.liveShowContainer = view.findViewById(R.id.mv8);
        this.liveShowIcon = (LiveIconView) view.findViewById(R.id.l7k);
        this.liveShowSwitch = PlaybookViewHolder.findSwitch(view, this, R.id.l7l);
        this.liveShowText = (ScalableTextView2) view.findViewById(R.id.z3n);
        this.wallpaperContainer = view.findViewById(R.id.n00);
        this.wallpaperIcon = (LiveIconView) view.findViewById(R.id.li2);
        this.wallpaperSwitch = PlaybookViewHolder.findSwitch(view, this, R.id.li3);
        this.wallpaperText = (ScalableTextView2) view.findViewById(R.id.zqy);
        // Used only to compute the allGone value that is logged below.
        Barrier4 titleBarrier = (Barrier4) view.findViewById(R.id.q19);
        View closeButton = view.findViewById(R.id.laf);
        this.titleView = view.findViewById(R.id.z_e);
        ClickBinder2.bindClickListener(new CloseClickListener3(this), closeButton);
        this.ugcEntranceDot = view.findViewById(R.id.q7k);
        this.ugcCreateIcon = (LiveIconView) view.findViewById(R.id.kyl);
        ScalableTextView2 showdownText = this.guestShowdownText;
        // The resource text is passed to u.LJJI with the literal six characters backslash-u200B,
        // the actual U+200B character, and false. A missing resource sets null text.
        if (showdownText != null) {
            String stringResource = DisplayUtils3.getStringResource(R.string.vix);
            showdownText.setText(stringResource != null ? u.LJJI(stringResource, "\\u200B", "\u200b", false) : null);
        }
        // The create icon appears only when UGC is enabled. Its red dot is bound only on the
        // preview page, while the entrance report and click listener apply in every UGC case.
        if (PlaybookEditorUgcSetting.INSTANCE.isUgcEnable()) {
            LiveUtilsKt.setVisibleOrGone(this.ugcCreateIcon, true);
            PlaybookEventReporter2.reportEntrance("playbook_original", "create_entrance", null, "create", null, 48);
            ClickBinder2.bindClickListener(new CreateEntranceClickListener(this), this.ugcCreateIcon);
            if (LiveUtilsKt.isPreviewPage()) {
                RedDotExtensionKt.bindRedDot(this.ugcEntranceDot, owner, null, RedDotType.PLAYBOOK_UGC_ENTRANCE, null);
            }
        } else {
            LiveUtilsKt.setVisibleOrGone(this.ugcCreateIcon, false);
        }
        // The loading state is observed only when a model and its LiveData exist. The observer
        // lives as long as the given lifecycle owner.
        if (model != null) {
            LiveData liveData = model.loadingState;
            if (liveData != null) {
                liveData.observe(this.lifecycleOwner, new UgcEnableObserver(this));
            }
        }
        if (data != null) {
            data.observe(owner, ToolsTypeStateUpdateEvent.class, new ToolsTypeStateUpdateListener(this));
        }
        // The refreshes must run before the visible-tool list is built, because that list reads
        // the container visibility they set. refreshGuestShowdown also decides the wallpaper
        // container.
        refreshLiveShow();
        refreshGuestShowdown();
        refreshCountdownForAll();
        refreshNoticeBoard();
        boolean allGone;
        // allGone stays true only while every referenced view has a non-zero visibility (0 is
        // VISIBLE). Once it turns false, it stays false. Example: ids [a, b] with a GONE and b
        // VISIBLE give true after a and false after b. Null ids leave it true, and a missing
        // barrier makes it false.
        if (titleBarrier != null) {
            allGone = true;
            int[] referencedIds = titleBarrier.getReferencedIds();
            if (referencedIds != null) {
                for (int i : referencedIds) {
                    if (allGone && itemView.findViewById(i).getVisibility() != 0) {
                        allGone = true;
                    } else {
                        allGone = false;
                    }
                }
            }
        } else {
            allGone = false;
        }
        // The value is only logged and does not change any view.
        Logger26.log("PlaybookPolymerizationHeaderTopViewHolder", StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("updateTvPlaybookUi allGone:").append(allGone)));
        // The list follows this fixed order. refreshGuestShowdown shows guest showdown and hides
        // wallpaper, or hides guest showdown and sets wallpaper by availability, so at most one of
        // the two is added.
        ArrayList list = new ArrayList();
        if (LiveUtilsKt.isVisible(this.liveShowContainer)) {
            list.add(PlayToolType.LIVE_SHOW);
        }
        if (LiveUtilsKt.isVisible(this.guestShowdownContainer)) {
            list.add(PlayToolType.GUEST_SHOWDOWN);
        }
        if (LiveUtilsKt.isVisible(this.countdownContainer)) {
            list.add(PlayToolType.COUNTDOWN_FOR_ALL);
        }
        if (LiveUtilsKt.isVisible(this.noticeBoardContainer)) {
            list.add(PlayToolType.NOTICE_BOARD);
        }
        if (LiveUtilsKt.isVisible(this.wallpaperContainer)) {
            list.add(PlayToolType.WALLPAPER);
        }
        PlaybookEventReporter2.reportToolList(list);
        PlaybookEventReporter2.reportAction("show");
        View view2 = this.rootView;
        if (view2 != null) {
            // The root click listener is bound after all tool listeners and reports.
            ViewUtils5.bindClickListener(new MoreClickListener(this), view2);
        }
    }

    public final void refreshLiveShow() {
        // The container is hidden whenever hasCapability(2) is true. The binding below still runs
        // for a hidden container.
        LiveUtilsKt.setVisibleOrGone(this.liveShowContainer, !RevertEnlargeBusinessSettings.hasCapability(2));
        if (LiveUtilsKt.isVisible(this.liveShowContainer)) {
            EventReporter24.report(PlayToolType.LIVE_SHOW, "show", ToolSource.MULTI_TOOL, LiveUtilsKt.isPreviewOnTop());
        }
        if (LiveUtilsKt.isPreviewOnTop()) {
            // Preview-on-top mode uses a hidden switch and a disabled look. Mask 48 (0x30)
            // includes 0x20, so any action would be dropped; here the action is already null.
            PlaybookViewHolder.setSwitchVisible(this.liveShowSwitch, false);
            PlaybookViewHolder.bindToolItem(this, this.liveShowContainer, this.liveShowIcon, this.liveShowText, false, null, 48);
            return;
        }
        // The switch reflects the tool state map. Mask 16 (0x10) lacks 0x20, so
        // LiveShowClickAction is kept.
        PlaybookViewHolder.setSwitchVisible(this.liveShowSwitch, isToolEnabled(PlayToolType.LIVE_SHOW));
        PlaybookViewHolder.bindToolItem(this, this.liveShowContainer, this.liveShowIcon, this.liveShowText, true, new LiveShowClickAction(this), 16);
    }

    public final void refreshGuestShowdown() {
        // When enabled, guest showdown takes the place of wallpaper. Otherwise wallpaper may show
        // in its place, depending on download availability.
        if (GuestShowdownUtils.isEnabled()) {
            LiveUtilsKt.setVisibleOrGone(this.guestShowdownContainer, true);
            LiveUtilsKt.setVisibleOrGone(this.wallpaperContainer, false);
            EventReporter24.report(PlayToolType.GUEST_SHOWDOWN, "show", ToolSource.MULTI_TOOL, LiveUtilsKt.isPreviewOnTop());
            if (LiveUtilsKt.isPreviewOnTop()) {
                PlaybookViewHolder.setSwitchVisible(this.guestShowdownSwitch, false);
                PlaybookViewHolder.bindToolItem(this, this.guestShowdownContainer, this.guestShowdownIcon, this.guestShowdownText, false, null, 48);
            } else {
                PlaybookViewHolder.setSwitchVisible(this.guestShowdownSwitch, isToolEnabled(PlayToolType.GUEST_SHOWDOWN));
                PlaybookViewHolder.bindToolItem(this, this.guestShowdownContainer, this.guestShowdownIcon, this.guestShowdownText, true, new GuestShowdownClickAction(this), 16);
                HashMap map = new HashMap();
                CommonParamsFiller.fill((Map) null, map);
                EventLogBuilder event = LiveEventFactory.createEvent("livesdk_multi_anchor_guest_showdown_entrance");
                event.putAllParams(map);
                event.putValue("show", "action_type");
                MultiGuestDataHolder holder = PreviewSourceHolder.current;
                // putValue takes the value before the key. is_guest_connection is 1 only when a
                // current data holder has more than zero linked guests; a null holder or zero
                // guests gives 0.
                event.putValue((holder == null || holder.linkedGuestNum <= 0) ? 0 : 1, "is_guest_connection");
                event.putValue(PairUtils2.getLayoutId(), "layout_id");
                event.putValue("multi_tool", "position");
                event.send();
            }
            // The red dot is bound in both preview and normal modes.
            RedDotExtensionKt.bindRedDot(this.guestShowdownDot, this.lifecycleOwner, null, RedDotType.GUEST_SHOWDOWN_ENTRANCE, null);
            return;
        }
        LiveUtilsKt.setVisibleOrGone(this.guestShowdownContainer, false);
        // The wallpaper show event fires only when it is available. The wallpaper item is still
        // bound even when its container is hidden.
        boolean wallpaperAvailable = EffectDownloader5.isWallpaperAvailable(true);
        LiveUtilsKt.setVisibleOrGone(this.wallpaperContainer, wallpaperAvailable);
        if (wallpaperAvailable) {
            EventReporter24.report(PlayToolType.WALLPAPER, "show", ToolSource.MULTI_TOOL, LiveUtilsKt.isPreviewOnTop());
        }
        if (LiveUtilsKt.isPreviewOnTop()) {
            PlaybookViewHolder.setSwitchVisible(this.wallpaperSwitch, false);
            PlaybookViewHolder.bindToolItem(this, this.wallpaperContainer, this.wallpaperIcon, this.wallpaperText, false, null, 48);
            return;
        }
        PlaybookViewHolder.setSwitchVisible(this.wallpaperSwitch, isToolEnabled(PlayToolType.WALLPAPER));
        PlaybookViewHolder.bindToolItem(this, this.wallpaperContainer, this.wallpaperIcon, this.wallpaperText, true, new WallpaperClickAction(this), 16);
    }

    public final void refreshCountdownForAll() {
        // When the feature is off, the container is hidden and nothing else runs, including the
        // show report and the click binding.
        if (!CountDownForAllHelper.isCountdownEnabled()) {
            View view = this.countdownContainer;
            if (view != null) {
                LiveUtilsKt.setVisibleOrGone(view, false);
                return;
            }
            return;
        }
        View view2 = this.countdownContainer;
        if (view2 != null) {
            LiveUtilsKt.setVisibleOrGone(view2, true);
        }
        EventReporter24.report(PlayToolType.COUNTDOWN_FOR_ALL, "show", ToolSource.MULTI_TOOL, LiveUtilsKt.isPreviewOnTop());
        // Unlike the other tools, the switch follows the tool state map even when the preview is
        // on top.
        PlaybookViewHolder.setSwitchVisible(this.countdownSwitch, isToolEnabled(PlayToolType.COUNTDOWN_FOR_ALL));
        // In preview-on-top mode enabled is false, so bindToolItem ignores CountdownClickAction
        // and binds a disabled listener. Outside preview, mask 16 keeps the action.
        PlaybookViewHolder.bindToolItem(this, this.countdownContainer, this.countdownIcon, this.countdownText, !LiveUtilsKt.isPreviewOnTop(), new CountdownClickAction(this), 16);
        // The red dot is bound only when its own flag is on, separately from the feature flag.
        if (CountDownForAllHelper.isRedDotEnabled()) {
            RedDotExtensionKt.bindRedDot(this.countdownDot, this.lifecycleOwner, null, RedDotType.GUEST_COUNT_DOWN_ENTRANCE, null);
        }
    }

    public final void refreshNoticeBoard() {
        if (!MultiGuestNoticeboardSetting.INSTANCE.isEnabled()) {
            View view = this.noticeBoardContainer;
            if (view != null) {
                LiveUtilsKt.setVisibleOrGone(view, false);
                return;
            }
            return;
        }
        View view2 = this.noticeBoardContainer;
        if (view2 != null) {
            LiveUtilsKt.setVisibleOrGone(view2, true);
        }
        // The dot view is set once from the stored red-dot state. NoticeBoardClickAction hides it
        // again after clearing that state.
        LiveUtilsKt.setVisibleOrGone(this.noticeBoardDot, RedDotExtensionKt.shouldShowRedDot(RedDotType.MULTI_GUEST_TEXT_BANNER_RED_DOT));
        LiveInteractServices.getInteractService().setEntranceState(ToolSource.MULTI_TOOL, false, ClickType2.SHOW, false);
        PlaybookViewHolder.setSwitchVisible(this.noticeBoardSwitch, isToolEnabled(PlayToolType.NOTICE_BOARD));
        // enabled is always true here, so the notice board stays clickable even in preview-on-top
        // mode, unlike the other tools.
        PlaybookViewHolder.bindToolItem(this, this.noticeBoardContainer, this.noticeBoardIcon, this.noticeBoardText, true, new NoticeBoardClickAction(this), 16);
        // When the V2 template setting is on, the label is replaced with a different string
        // resource after binding.
        if (MultiguestNoticeboardV2Setting.INSTANCE.templateEnable()) {
            TextView textView = this.noticeBoardText;
            if (textView != null) {
                textView.setText(DisplayUtils3.getStringResource(R.string.wpu));
            }
        }
    }

    // Bit 0x20 of the mask drops the click action.
    public static void bindToolItem(PlaybookViewHolder holder, View container, LiveIconView icon, ScalableTextView2 text, boolean enabled, Function0 clickAction, int mask) {
        // Example: mask 48 is 0x30, and 48 & 0x20 = 32, so the action becomes null. Mask 16 & 0x20
        // = 0, so the action is kept.
        if ((mask & 0x20) != 0) {
            clickAction = null;
        }
        // Enabled items get the esf tint and a ToolClickListener around the action, which may be
        // null. Disabled items get the esn tint and a DisabledClickListener with no action, so
        // clickAction is unused on that path.
        if (enabled) {
            if (icon != null) {
                icon.setIconTintAttr(R.attr.esf);
            }
            if (text != null) {
                text.setTextColor(DisplayUtils3.getThemedColor(R.attr.esf, holder.itemView.getContext()));
            }
            ClickBinder2.bindClickListener(new ToolClickListener(clickAction), container);
            return;
        }
        if (icon != null) {
            icon.setIconTintAttr(R.attr.esn);
        }
        if (text != null) {
            text.setTextColor(DisplayUtils3.getThemedColor(R.attr.esn, holder.itemView.getContext()));
        }
        ClickBinder2.bindClickListener(new DisabledClickListener(null), container);
    }

    /**
     * Looks up the ToolsTypeStateMapData map in the channel and reads the entry for the type. A
     * missing channel, missing map or missing entry all yield false. For example, a map holding
     * only LIVE_SHOW=true gives false for WALLPAPER.
     */
    public final boolean isToolEnabled(PlayToolType type) {
        Boolean bool;
        DataChannel dataChannel = this.channel;
        if (dataChannel != null) {
            Map map = (Map) dataChannel.get(ToolsTypeStateMapData.class);
            if (map != null && (bool = (Boolean) map.get(type)) != null) {
                return bool.booleanValue();
            }
            return false;
        }
        return false;
    }

    /**
     * A missing view returns null without styling. Otherwise the ring gets the living icon style
     * and a 2dp outer stroke before it is returned.
     */
    public static final RingIndicatorView findSwitch(View view, PlaybookViewHolder holder, int id) {
        RingIndicatorView ringView = (RingIndicatorView) view.findViewById(id);
        if (ringView != null) {
            ringView.applyStyle(LivingIconStyle.LIVE_INBOX_LIVING_ICON_NEW);
            ringView.setOuterCircleStrokeWidth(DimenUtils.dpToPx(2));
        }
        return ringView;
    }

    public static void setSwitchVisible(RingIndicatorView ringView, boolean switchOn) {
        // Showing sets VISIBLE (0), passes the old and new visibility to the animator, and
        // restarts the ring animation from a reset.
        if (switchOn) {
            if (ringView != null) {
                int oldVisible = ringView.getVisibility();
                ringView.setVisibility(0);
                VisibilityAnimator.animateVisibility(oldVisible, 0, ringView);
                ringView.resetAnimation();
                ringView.startAnimation();
                return;
            }
            return;
        }
        // Hiding sets GONE (8) and only resets the animation without starting it. A null ring is
        // ignored in both branches.
        if (ringView != null) {
            int oldVisible2 = ringView.getVisibility();
            ringView.setVisibility(8);
            VisibilityAnimator.animateVisibility(oldVisible2, 8, ringView);
            ringView.resetAnimation();
        }
    }

    public static void showPlaybookPlayToolPage(String page, Function0 onEnd) {
        // In preview-on-top mode, onEnd runs immediately and the registry is never consulted.
        if (LiveUtilsKt.isPreviewOnTop()) {
            onEnd.invoke();
            return;
        }
        LinkMicAbilityManager.instance.getClass();
        LinkMicAbilityRegistry registry = LinkMicAbilityProvider.getAbilityManager();
        // Otherwise onEnd is wrapped in UnitActionInvoker and offered to the registry under the
        // page key. The call is logged when the start is refused.
        if (LiveUtilsKt.isFalse(registry != null ? Boolean.valueOf(registry.tryStartAbility(page, new UnitActionInvoker(onEnd), null)) : null)) {
            Logger26.log("PlaybookPolymerizationHeaderTopViewHolder", StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("receive ShowPlaybookPlayToolPage ").append(page).append(" return as can't start")));
        }
    }

    @Override
    public final void bind(int position, Object data) {
        Logger26.log("PlaybookPolymerizationHeaderTopViewHolder", "onBindViewHolder");
    }
}
