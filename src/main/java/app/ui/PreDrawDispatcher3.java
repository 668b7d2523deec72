/*
 * onPreDraw returns the value the view tree uses to let the current frame draw (true) or cancel it
 * (false). Kind 0 stays attached until its text view has a positive width. It then detaches,
 * clears the scene's layoutListener and asks the callback whether to lay the view out again. Kind
 * 1 detaches on its first call and logs the icon type. Only for a SETTING icon whose setting
 * button is shown does it enqueue at most one tooltip on TooltipQueue, trying the three candidates
 * in a fixed order.
 */
package app.ui;

import Y.ACListenerS132S0100000_13;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.settingview.UpRightIconViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

/**
 * Pre-draw listener whose behaviour is chosen by {@code kind}: kind 0 lays a
 * text view out again once it has a width, kind 1 shows a setting tooltip on
 * an anchor view once it is laid out.
 */
public class PreDrawDispatcher3 implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;

    // Slots whose meaning depends on kind.
    public Object value;   // the observed view (TuxTextView or FrameLayout)
    public Object state;   // the scene or the icon view-model
    public Object aux;     // the relayout callback or the cohost state

    public PreDrawDispatcher3(Object view, Object state, Object aux, int kind) {
        this.kind = kind;
        this.value = view;
        this.state = state;
        this.aux = aux;
    }

    /** Waits for the view's first real width, then lays it out again if the callback asks for it. */
    public static final boolean awaitValidWidth(PreDrawDispatcher3 self) {
        TuxTextView view = (TuxTextView) self.value;
        // Width zero means layout has not produced a size yet; returning true lets this frame draw
        // and keeps the listener for the next pass.
        if (view.getWidth() <= 0) {
            return true;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        // Removal happens only on a live observer, because a dead ViewTreeObserver throws
        // IllegalStateException.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(self);
            ListenerUtils.unregisterObserver(observer, self, ViewTreeObserver.OnPreDrawListener.class);
        }
        ((AlphaVideoScene) self.state).layoutListener = null;
        // The callback result is unboxed from Boolean. A true result requests a new layout and
        // cancels this frame, so the view is not drawn with its old layout; false lets it draw as
        // is.
        if ((Boolean) ((Function0) self.aux).invoke()) {
            view.requestLayout();
            return false;
        }
        return true;
    }

    /** Once the anchor is laid out, shows at most one of the setting tooltips. */
    public static final boolean awaitAnchorLayout(PreDrawDispatcher3 self) {
        // Detaching before any check makes this run only once, whether or not a tooltip is shown.
        ViewUtils5.removePreDrawListener(((FrameLayout) self.value).getViewTreeObserver(), self);
        UpRightIconViewModel viewModel = (UpRightIconViewModel) self.state;
        PanelType3 panel = ((CohostState) self.aux).iconType;
        FrameLayout anchor = (FrameLayout) self.value;
        Logger26.info("UpRightIconViewModel", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onAnchorViewReady id: ").append(panel)));
        // Any icon type other than SETTING only produces the log line above.
        if (panel == PanelType3.SETTING) {
            DataChannel channel = viewModel.dataChannel;
            // With the setting button hidden, the method logs a warning and falls through to
            // return true without a tooltip.
            if (!viewModel.isSettingButtonShow) {
                Logger26.warn("UpRightIconViewModel", "showSettingBubble return for isSettingButtonShow is false");
            } else {
                // First choice is the match guide: it needs the config to allow match guides, the
                // icy clash setting to be enabled and guideCount at zero or below.
                if (LinkMicConfig.get().canShowMatchGuide() && LiveCoHostIcyClashMatchSetting.INSTANCE.isEnable()
                        && ((Number) IcyClashPreferences.guideCount.getValue()).intValue() <= 0) {
                    TooltipQueue queue = TooltipQueue.INSTANCE;
                    TooltipConfig config = new TooltipConfig(anchor);
                    // 80 equals the value of android.view.Gravity.BOTTOM.
                    config.gravity = 80;
                    config.setText(R.string.w38);
                    config.setIconAttr(R.attr.em8);
                    config.onClickListener = new ACListenerS132S0100000_13(viewModel, 120);
                    config.onShowCallback = IcyClashGuideCallback.INSTANCE;
                    // Five seconds, after which autoDismiss closes the tooltip.
                    config.durationMillis = 5000L;
                    config.autoDismiss = true;
                    // Each branch returns right after enqueuing, which is what limits a call to
                    // one tooltip.
                    queue.enqueue(new Tooltip(config), TooltipType.MATCH_SETTING_ICESHOWDOWN_TOOLTIP, channel);
                    return true;
                }
                LiveCoHostIcyClashMatchSetting setting = LiveCoHostIcyClashMatchSetting.INSTANCE;
                // Reached when the guide branch did not apply; it needs the same setting enabled
                // and tooltipCount at zero or below.
                if (setting.isEnable() && ((Number) IcyClashPreferences.tooltipCount.getValue()).intValue() <= 0) {
                    TooltipQueue queue = TooltipQueue.INSTANCE;
                    TooltipConfig config = new TooltipConfig(anchor);
                    config.gravity = 80;
                    config.setText(R.string.vmm);
                    config.onClickListener = new ACListenerS132S0100000_13(viewModel, 121);
                    config.onShowCallback = IcyClashTooltipCallback.INSTANCE;
                    config.durationMillis = 5000L;
                    config.autoDismiss = true;
                    queue.enqueue(new Tooltip(config), TooltipType.MATCH_SETTING_ICESHOWDOWN_TOOLTIP, channel);
                    return true;
                }
                // Only when icy clash is disabled: the team pair tooltip shows while its count is
                // below 3, has no click listener and uses the gift select tooltip type.
                if (!setting.isEnable() && LiveMatchTeamPairSetting.INSTANCE.isEnable()
                        && ((Number) MatchPreferences.teamPairTooltipCount.getValue()).intValue() < 3) {
                    TooltipQueue queue = TooltipQueue.INSTANCE;
                    TooltipConfig config = new TooltipConfig(anchor);
                    config.gravity = 80;
                    config.setText(R.string.xs9);
                    config.onShowCallback = TeamPairTooltipCallback.INSTANCE;
                    config.durationMillis = 5000L;
                    config.autoDismiss = true;
                    queue.enqueue(new Tooltip(config), TooltipType.MATCH_GIFT_SELECT_SETTING_TOOLTIP, channel);
                    return true;
                }
            }
        }
        // Every path in this kind returns true, so showing a tooltip never cancels the frame.
        return true;
    }

    @Override
    public final boolean onPreDraw() {
        // Unknown kinds return false, the value handed back to the view tree for that frame.
        switch (kind) {
            case 0:
                return awaitValidWidth(this);
            case 1:
                return awaitAnchorLayout(this);
            default:
                return false;
        }
    }
}
