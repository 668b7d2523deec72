/*
 * Renders a banner for the active stage of the displayed playbook: a header with the stage title
 * and, for the stage's first task, an icon, a name, a joined parameter line and an optional action
 * button. updateContent rebuilds the banner from a PlaybookDetail. onAttachedToWindow hooks the
 * observers into the view model and fills the banner at once, and onDetachedFromWindow takes them
 * off again. Show events go to the tracker at most once per task id, and updateContent sends them
 * only after render has run.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.livesdk.dataChannel.LiveCenterVisibility;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookAnchorBannerView extends MoreClickFrameLayout {
    public final PlaybookAnchorViewModel viewModel;
    public final DataChannel dataChannel;
    public final View moreView;
    public final ScalableTextView2 headerText;
    public final LinearLayout iconLayout;
    public final LiveIconView icon;
    public final ScalableTextView2 titleText;
    public final ScalableTextView2 subtitleText;
    public final ScalableTextView2 actionText;
    public final LinearLayout actionContainer;
    /**
     * Set by render and never cleared in this class; while true, each updateContent also attempts
     * a show report.
     */
    public boolean visible;
    /**
     * Task ids that have already produced a show event; reportShow checks this before sending.
     */
    public final Set<Long> shownIds = new LinkedHashSet<Long>();
    public final PlaybookRefreshAction stateListener = new PlaybookRefreshAction(this);
    public final PlaybookStateObserver liveDataObserver = new PlaybookStateObserver<>(this);
    public final VisibilityObserver visibilityObserver = new VisibilityObserver(this);

    /**
     * Fills the banner from the current displayed playbook, then reports the active stage's first
     * task.
     */
    @Override
    public final void render() {
        this.visible = true;
        this.updateContent(this.viewModel.displayedPlaybookData.getValue());
        this.reportShow();
    }

    /**
     * Takes the step from displayedPlaybookData, but the playbook id, active flag and playbook
     * from playbookData. A missing detail, step list, steps or first task ends the method without
     * sending.
     */
    public final void reportShow() {
        int n = this.viewModel.getActiveStageIndex();
        PlaybookDetail playbookDetail = this.viewModel.displayedPlaybookData.getValue();
        if (playbookDetail == null) {
            return;
        }
        PlaybookStepList playbookStepList = playbookDetail.stepList;
        if (playbookStepList == null) {
            return;
        }
        List<PlaybookStep> list = playbookStepList.steps;
        if (list == null) {
            return;
        }
        // An index outside the list, such as -1 when no stage is active, sends nothing.
        if (n < 0 || n >= list.size()) {
            return;
        }
        PlaybookStep playbookStep = (PlaybookStep) ListProtector.get(list, n);
        PlaybookTask playbookTask = ListUtils17.firstOrNull(playbookStep.taskList);
        if (playbookTask == null) {
            return;
        }
        // The id is recorded before the event is sent, so a later call for the same task, for
        // example from another updateContent, does nothing.
        if (this.shownIds.contains(playbookTask.id)) {
            return;
        }
        this.shownIds.add(playbookTask.id);
        DataChannel dataChannel = this.dataChannel;
        String string2 = playbookTask.name;
        // The reported position is one-based: a task at index 2 is sent as 3.
        int n2 = this.viewModel.indexOfTask(playbookTask) + 1;
        PlaybookDetail playbookDetail2 = this.viewModel.playbookData.getValue();
        // Falls back to 0 when playbookData holds no detail or no playbook.
        long l = (playbookDetail2 == null ? null : playbookDetail2.playbook) != null ? playbookDetail2.playbook.playbookId : 0L;
        boolean bl = this.viewModel.isCurrentPlaybookActive();
        PlaybookDetail playbookDetail3 = this.viewModel.playbookData.getValue();
        Playbook playbook = playbookDetail3 == null ? null : playbookDetail3.playbook;
        PlayRule playRule = playbookTask.playRule;
        PlaybookTracker.INSTANCE.reportEvent(dataChannel, "show", string2, n2, l, bl, "", playbook, playRule, false);
    }

    /**
     * Observers are attached only when the view tree has a lifecycle owner, while the refresh
     * listener is added either way.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner != null) {
            this.viewModel.displayedPlaybookData.observe(lifecycleOwner, this.liveDataObserver);
            DataChannel dataChannel = this.dataChannel;
            if (dataChannel != null) {
                dataChannel.XF2(lifecycleOwner, LiveCenterVisibility.class, this.visibilityObserver);
            }
        }
        this.viewModel.playbookState.refreshListeners.add(this.stateListener);
        // Fills the banner from the current value right away instead of waiting for an observer
        // callback.
        this.updateContent(this.viewModel.displayedPlaybookData.getValue());
    }

    /**
     * Passes the same observer instances as onAttachedToWindow, so the ones added on attach are
     * the ones taken off.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner != null) {
            this.viewModel.displayedPlaybookData.removeObserver(this.liveDataObserver);
            DataChannel dataChannel = this.dataChannel;
            if (dataChannel != null) {
                dataChannel.cG2(lifecycleOwner, LiveCenterVisibility.class, this.visibilityObserver);
            }
        }
        this.viewModel.playbookState.refreshListeners.remove(this.stateListener);
    }

    /**
     * Rebuilds the banner for the stage at getActiveStageIndex. The step is looked up twice: once
     * for the header, and once for the task, which is kept only if it is the stage's first task
     * and has no custom view. A null detail or a missing step leaves the views unchanged and skips
     * both the more-view binding and the show report.
     */
    public final void updateContent(PlaybookDetail playbookDetail) {
        if (playbookDetail == null) {
            return;
        }
        int n = this.viewModel.getActiveStageIndex();
        PlaybookStepList playbookStepList = playbookDetail.stepList;
        List<PlaybookStep> steps;
        // getOrNull yields null for an index out of range, for example -1 when no stage is active.
        PlaybookStep playbookStep3 = (playbookStepList == null || (steps = playbookStepList.steps) == null) ? null : (PlaybookStep) ListUtils17.getOrNull(n, steps);
        PlaybookStepList playbookStepList2 = playbookDetail.stepList;
        List<PlaybookStep> steps2;
        PlaybookStep playbookStep;
        List<PlaybookTask> tasks;
        PlaybookTask playbookTask;
        // Only the first task of the active stage is shown, and only if it has no custom view.
        if (playbookStepList2 == null || (steps2 = playbookStepList2.steps) == null
                || (playbookStep = (PlaybookStep) ListUtils17.getOrNull(n, steps2)) == null
                || (tasks = playbookStep.taskList) == null || (playbookTask = ListUtils17.firstOrNull(tasks)) == null
                || playbookTask.uiConfig.customView != null) {
            playbookTask = null;
        }
        if (playbookStep3 == null) {
            return;
        }
        PlaybookAnchorBannerView.bindText(this.headerText, playbookStep3.title, 20, 3);
        // Without a usable task, the icon row and the action button are hidden and only the header
        // remains.
        if (playbookTask == null) {
            ViewUtils.setVisibleOrGone(this.iconLayout, false);
            ViewUtils.setVisibleOrGone(this.actionContainer, false);
        } else {
            String string2;
            ViewUtils.setVisibleOrGone(this.iconLayout, true);
            // For ATTR tasks the icon value is applied as a theme attribute; otherwise it is
            // applied as a plain icon.
            if (playbookTask.uiConfig.iconResourceType == IconType4.ATTR) {
                this.icon.setIconAttr(playbookTask.uiConfig.icon);
            } else {
                this.icon.setIcon(playbookTask.uiConfig.icon);
            }
            PlaybookAnchorBannerView.bindText(this.titleText, playbookTask.uiConfig.name, 16, 2);
            List<String> paramStrList = playbookTask.uiConfig.paramStrList;
            if (paramStrList != null && !paramStrList.isEmpty()) {
                ViewUtils.setVisibleOrGone(this.subtitleText, true);
                // The parameters are joined with a middle dot, so ["5 min", "2 guests"] becomes "5
                // min · 2 guests".
                PlaybookAnchorBannerView.bindText(this.subtitleText, ListUtils17.joinToString(playbookTask.uiConfig.paramStrList, " · ", null, null, null, 62), 15, 1);
            } else {
                ViewUtils.setVisibleOrGone(this.subtitleText, false);
            }
            PlayEntityUiConfig uiConfig = playbookTask.uiConfig;
            // The action button appears only when the task's enable flag is 0 and canReadyToStart
            // is set.
            if (uiConfig != null && uiConfig.enable == 0 && playbookTask.uiConfig.canReadyToStart) {
                ViewUtils.setVisibleOrGone(this.actionContainer, true);
                PlayRule playRule = playbookTask.playRule;
                // A task without a play rule yields null here.
                Boolean bl = playRule == null ? null : Boolean.valueOf(playRule.LJI(playbookTask, false));
                if (ViewUtils.isTrue(bl)) {
                    string2 = DisplayUtils3.getStringResource(R.string.wwb);
                    PlaybookAnchorBannerView.bindText(this.actionText, string2, 16, 1);
                    // Both branches pass the task and the stage index, so the handler acts on what
                    // was shown when it was bound.
                    ViewUtils.setThrottledClick(500L, this.actionContainer, new PlaybookRowApplyHandler(this, playbookTask, n));
                } else {
                    string2 = DisplayUtils3.getStringResource(R.string.wwc);
                    PlaybookAnchorBannerView.bindText(this.actionText, string2, 16, 1);
                    ViewUtils.setThrottledClick(500L, this.actionContainer, new PlaybookRowClickHandler(this, playbookTask, n));
                }
            } else {
                ViewUtils.setVisibleOrGone(this.actionContainer, false);
            }
        }
        // Rebound on every update so that the handler carries the current stage index.
        ViewUtils.setThrottledClick(500L, this.moreView, new MoreClickHandler(this, n));
        // Reports only after render has set visible; the id set in reportShow filters out repeats.
        if (this.visible) {
            this.reportShow();
        }
    }

    /**
     * Sets the text at an sp size of n, then posts an AutoSizeTextTask built with n2 and n so that
     * it runs after the new text is in place.
     */
    public static void bindText(ScalableTextView2 scalableTextView2, CharSequence charSequence, int n, int n2) {
        // Equal text returns at once, so repeated updates neither reset the size nor post another
        // task.
        if (TextUtils.equals(scalableTextView2.getText(), charSequence)) return;
        // Autosize type 0 turns autosizing off so that the fixed size below takes effect.
        AutoSizeUtils.setAutoSizeTextType(scalableTextView2, 0);
        // unit 2 is TypedValue.COMPLEX_UNIT_SP
        scalableTextView2.setTextSize(2, (float)n);
        scalableTextView2.setText(charSequence);
        HandlerHook.viewPost(scalableTextView2, new AutoSizeTextTask(scalableTextView2, n2, n));
    }

    /**
     * The layout is inflated into this view with a themed context before the child lookups, which
     * fill the final view fields.
     */
    public PlaybookAnchorBannerView(Context context, PlaybookAnchorViewModel playbookAnchorViewModel, DataChannel dataChannel) {
        super(context, null, 0);
        this.viewModel = playbookAnchorViewModel;
        this.dataChannel = dataChannel;
        Context baseContext = ViewUtils2.resolveContext(context);
        Context themedContext = LiveThemeUtils.wrapContext(baseContext);
        ViewUtils2.inflate(themedContext, R.layout.e27, this, true);
        this.moreView = this.findViewById(R.id.q6y);
        this.headerText = (ScalableTextView2)this.findViewById(R.id.q70);
        this.iconLayout = (LinearLayout)this.findViewById(R.id.q76);
        this.icon = (LiveIconView)this.findViewById(R.id.q75);
        this.titleText = (ScalableTextView2)this.findViewById(R.id.q77);
        this.subtitleText = (ScalableTextView2)this.findViewById(R.id.q74);
        this.actionText = (ScalableTextView2)this.findViewById(R.id.q73);
        this.actionContainer = (LinearLayout)this.findViewById(R.id.q71);
    }
}
