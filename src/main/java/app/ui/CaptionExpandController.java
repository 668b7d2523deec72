/*
 * Tracks whether one feed item's automatic caption prompt is expanded and reports every change
 * through a callback. Binding a new item collapses it. Attaching a context may expand it when
 * AutoCaptionEligibility approves and the current display state is not already EXPANDED. Each
 * expansion writes a new prompt count and the current time to the caption Keva service.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CaptionExpandController implements CaptionViewCallbacks {
    /**
     * Receives a TooltipState on every call to setExpanded, including calls that repeat the
     * current value.
     */
    public final Function1<TooltipState, Unit> expandCallback;
    public boolean expanded;
    public boolean isAutoExpandedOnce;
    public final CaptionItemParams params;
    /**
     * Supplies the current caption display state; it is queried on each attachContext.
     */
    public final Function0<CaptionDisplayState> getStkCaptionState;

    @Override
    public final void bindPanel(CaptionEvent event) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setCaptionVisible(boolean z) {
    }

    public CaptionExpandController(CaptionItemParams captionItemParams, CaptionStateSupplier getStkCaptionStateSupplier, ExpandStateCallback expandStateCallback) {
        this.params = captionItemParams;
        this.expandCallback = expandStateCallback;
        this.getStkCaptionState = getStkCaptionStateSupplier;
    }

    /**
     * The field is set before the callback runs, so the callback observes the new value.
     */
    public final void setExpanded(boolean z) {
        this.expanded = z;
        this.expandCallback.invoke(new TooltipState(z));
    }

    @Override
    public final void attachContext(Context context) {
        if (CaptionSwitch.isEnabled()) {
            // A null context counts as not alive.
            boolean z = context != null && ContextUtils.isContextAlive(context);
            if (this.getStkCaptionState.invoke() != CaptionDisplayState.EXPANDED) {
                VideoItemParams videoItemParams = this.params.getVideoItemParams();
                Aweme aweme = videoItemParams != null ? videoItemParams.getAweme() : null;
                boolean z2 = this.expanded;
                boolean z3 = this.isAutoExpandedOnce;
                if (AutoCaptionEligibility.shouldShowAutoCaption(aweme, z2, z, z3)) {
                    setExpanded(true);
                    // Writes the stored version plus one, so a version of 1 is written as 2,
                    // together with the current time in milliseconds.
                    int captionVersion = CaptionKevaServiceHolder.getCaptionKevaService().getCaptionVersion();
                    CaptionKevaServiceHolder.getCaptionKevaService().setCaptionPushLevel(captionVersion + 1);
                    CaptionKevaServiceHolder.getCaptionKevaService().setCaptionExpiry(System.currentTimeMillis());
                }
            }
        }
    }

    @Override
    public final void bindItem(VideoItemParams videoItemParams) {
        // Every newly bound item starts collapsed, and the callback is told false.
        setExpanded(false);
    }
}
