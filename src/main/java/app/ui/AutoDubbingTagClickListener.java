/*
 * Debounced click handler for the auto dubbing tag, tied to an AutoDubbingHost and one video's
 * params. When dubbing is available and not hidden, or forceShow is set, it prepares dubbing. It
 * then opens a sheet or an education panel in the host fragment, chosen by the consumption toggle,
 * the level and forceShow. Finally it updates clickability and the iconVisible state, records that
 * dubbing was shown and logs a click event. clearIcon removes the tag icon, either through the
 * host's callback or straight from a TuxTag.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.translation.service.IAutoDubbingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoDubbingTagClickListener extends DebouncedClickListener9 {
    public final AutoDubbingHost host;
    public final VideoItemParams params;
    public final boolean forceShow;
    /**
     * Starts true. After each qualifying click it is set to forceShow, and handleClick uses it to
     * ignore later clicks in icon-only hosts.
     */
    public boolean iconVisible = true;

    @Override
    public final void handleClick(View view) {
        // Example: isIconOnly is true and forceShow is false. The first click passes and sets
        // iconVisible to false, so every later click returns here.
        if (host.isIconOnly && !iconVisible) {
            return;
        }

        IAutoDubbingService autoDubbingService = AutoDubbingServiceHolder.getService();
        // Evaluated as (available && not hidden) || forceShow, so a forced click goes ahead even
        // if the service is null.
        if (autoDubbingService != null && autoDubbingService.isAutoDubbingAvailable(params.getAweme())
                && !CaptionKevaServiceHolder.getCaptionKevaService().isDubbingHidden()
                || forceShow) {

            IAutoDubbingService autoDubbingService2 = AutoDubbingServiceHolder.getService();
            if (autoDubbingService2 != null) {
                // Called before any dialog choice, whatever the level or toggle. Its result is
                // ignored here.
                autoDubbingService2.prepareAutoDubbing(params.getAweme());
            }

            // Same branching as the label listener: level 1 opens the sheet, level 2 the education
            // panel. Each DialogDismissDispatcher gets this listener, the clicked view and a
            // distinct numeric tag.
            if (AutoDubbingConsumptionToggleHolder.isEnabled() &&
                    LevelProvider.getLevel() == 1) {
                IAutoDubbingService autoDubbingService3 = AutoDubbingServiceHolder.getService();
                if (autoDubbingService3 != null) {
                    autoDubbingService3.showAutoDubbingConsumptionSheet(host.hostFragment,
                            new DialogDismissDispatcher(this, view, 3));
                }
            } else if (AutoDubbingConsumptionToggleHolder.isEnabled() &&
                    LevelProvider.getLevel() == 2) {
                IAutoDubbingService autoDubbingService4 = AutoDubbingServiceHolder.getService();
                if (autoDubbingService4 != null) {
                    autoDubbingService4.showAutoDubbingConsumptionEducation(host.hostFragment,
                            new DialogDismissDispatcher(this, view, 4));
                }
            } else if (forceShow) {
                IAutoDubbingService autoDubbingService5 = AutoDubbingServiceHolder.getService();
                // On the forced path prepareAutoDubbing is called again, and its boolean picks
                // education (true) or sheet (false).
                if (autoDubbingService5 != null  && autoDubbingService5.prepareAutoDubbing(params.getAweme())) {
                    IAutoDubbingService autoDubbingService6 = AutoDubbingServiceHolder.getService();
                    if (autoDubbingService6 != null) {
                        autoDubbingService6.showAutoDubbingConsumptionEducation(host.hostFragment,
                                new DialogDismissDispatcher(this, view, 5));
                    }
                } else {
                    IAutoDubbingService autoDubbingService6 = AutoDubbingServiceHolder.getService();
                    if (autoDubbingService6 != null) {
                        autoDubbingService6.showAutoDubbingConsumptionSheet(host.hostFragment,
                                new DialogDismissDispatcher(this, view, 6));
                    }
                }
            }


            // The view may be null, in which case only the iconVisible update below applies.
            if (view != null) {
                view.setClickable(forceShow);
            }
            iconVisible = forceShow;

            CaptionKevaServiceHolder.getCaptionKevaService().recordDubbingShown();
            IAutoDubbingService autoDubbingService7 = AutoDubbingServiceHolder.getService();
            if (autoDubbingService7 != null) {
                autoDubbingService7.sendDubbingInfoIconEvent(params.mEventType,
                        ActionType5.CLICK.getValue(), params.getAweme().getAid());
            }
        }
    }

    /**
     * In icon-only hosts the icon is cleared by invoking the host callback with null. Otherwise
     * only a TuxTag view has its icon removed, and any other view is left as it is.
     */
    public final void clearIcon(View view) {
        if (host.isIconOnly) {
            Function1<Integer, Unit> iconCallback = host.iconCallback;
            if (iconCallback != null) {
                iconCallback.invoke(null);
            }
        } else if (view instanceof TuxTag) {
            TuxTag tuxTag = (TuxTag) view;
            if (tuxTag != null) {
                tuxTag.setTagIcon(null);
            }
        }
    }

    public AutoDubbingTagClickListener(AutoDubbingHost host, VideoItemParams params, boolean forceShow) {
        super();
        this.host = host;
        this.params = params;
        this.forceShow = forceShow;
    }
}
