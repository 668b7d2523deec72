/*
 * Handles a click on the auto dubbing tag of a feed video. When dubbing is available and not
 * hidden for the current video, or the click is forced, it opens a consumption sheet or an
 * education panel in the label's fragment. The choice depends on the consumption toggle, the level
 * from LevelProvider and forceShow. After that it sets the tag's clickability, records in the
 * caption store that dubbing was shown, and sends a click event carrying the video's aid. Every
 * call to the dubbing service fetches the service again and checks it for null.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.translation.service.IAutoDubbingService;
import com.ss.android.ugc.aweme.translation.ui.AutoDubbingConsumptionLabelAssemV1;

public final class AutoDubbingLabelClickListener implements View.OnClickListener {
    public final AutoDubbingConsumptionLabelAssemV1 label;
    /**
     * When true, the dialogs open even if dubbing is unavailable or hidden, and the tag stays
     * clickable afterwards.
     */
    public final boolean forceShow;
    /**
     * Used only in the diagnostic message built on click.
     */
    public final boolean shouldShowIcon;
    /**
     * The tag view whose clickability is updated after the click.
     */
    public final TuxTag tagView;

    @Override
    public final void onClick(View view) {
        IAutoDubbingService autoDubbingService = AutoDubbingServiceHolder.getService();
        // && binds tighter than ||, so the test reads (available && not hidden) || forceShow.
        // Example: the service is null and forceShow is true; the first group is false, forceShow
        // is true, and the branch runs. With forceShow false and dubbing hidden, the whole click
        // does nothing.
        if (autoDubbingService != null && autoDubbingService.isAutoDubbingAvailable(
                ((VideoItemParams)ItemParamsProvider.getParams(label)).getAweme())
                && !CaptionKevaServiceHolder.getCaptionKevaService().isDubbingHidden()
                ||
                forceShow) {
            // Builds a message with shouldShowIcon and the current level for diagnostics.
            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("click on auto dubbing tag, shouldShowIcon:").append(shouldShowIcon)
                    .append(", pup up style:").append(LevelProvider.getLevel()));
            // Level 1 with the toggle on opens the sheet. Level 2 opens the education panel. Each
            // branch passes its own numeric tag to SwitchDismissListener, so dismiss handling can
            // tell the entry points apart.
            if (AutoDubbingConsumptionToggleHolder.isEnabled() &&
                    LevelProvider.getLevel() == 1) {
                IAutoDubbingService autoDubbingService2 = AutoDubbingServiceHolder.getService();
                if (autoDubbingService2 != null) {
                    autoDubbingService2.showAutoDubbingConsumptionSheet(FragmentUtils2.getFragment(label),
                            new SwitchDismissListener(label, 7));
                }
            } else if (AutoDubbingConsumptionToggleHolder.isEnabled() &&
                    LevelProvider.getLevel() == 2) {
                IAutoDubbingService autoDubbingService2 = AutoDubbingServiceHolder.getService();
                if (autoDubbingService2 != null) {
                    autoDubbingService2.showAutoDubbingConsumptionEducation(FragmentUtils2.getFragment(label),
                            new SwitchDismissListener(label, 8));
                }
            } else if (forceShow) {
                IAutoDubbingService autoDubbingService6 = AutoDubbingServiceHolder.getService();
                if (autoDubbingService6 != null  && autoDubbingService6.prepareAutoDubbing(
                        ((VideoItemParams)ItemParamsProvider.getParams(label)).getAweme())) {
                    IAutoDubbingService autoDubbingService7 = AutoDubbingServiceHolder.getService();
                    if (autoDubbingService7 != null) {
                        autoDubbingService7.showAutoDubbingConsumptionEducation(FragmentUtils2.getFragment(label),
                                new SwitchDismissListener(label, 9));
                    }
                } else {
                    IAutoDubbingService autoDubbingService7 = AutoDubbingServiceHolder.getService();
                    if (autoDubbingService7 != null) {
                        autoDubbingService7.showAutoDubbingConsumptionSheet(FragmentUtils2.getFragment(label),
                                new SwitchDismissListener(label, 10));
                    }
                }
            }


            // After any qualifying click the tag stays clickable only when forceShow is set.
            // Otherwise further taps on the tag are disabled.
            tagView.setClickable(forceShow);
            // Recorded even when no dialog was opened, for example toggle off and not forced.
            CaptionKevaServiceHolder.getCaptionKevaService().recordDubbingShown();
            IAutoDubbingService autoDubbingService8 = AutoDubbingServiceHolder.getService();
            if (autoDubbingService8 != null) {
                // The item params are fetched again from the label for both the event type and the
                // aid.
                autoDubbingService8.sendDubbingInfoIconEvent(
                        ((VideoItemParams) ItemParamsProvider.getParams(label)).mEventType,
                        ActionType5.CLICK.getValue(),
                        ((VideoItemParams) ItemParamsProvider.getParams(label)).getAweme().getAid());
            }
        }
    }

    public AutoDubbingLabelClickListener(AutoDubbingConsumptionLabelAssemV1 label, boolean forceShow,
                                         boolean shouldShowIcon, TuxTag tagView) {
        this.label = label;
        this.forceShow = forceShow;
        this.shouldShowIcon = shouldShowIcon;
        this.tagView = tagView;
    }
}
