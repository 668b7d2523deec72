/*
 * Clickable text span whose click and draw behaviour depend on the kind fixed at construction,
 * with target holding the object that behaviour acts on. onClick casts target to the type its kind
 * expects. It then runs it as a Function0, opens NearbyRegionLauncher from the host activity, or
 * tells a repost view model that a link was clicked. updateDrawState decides whether the
 * superclass styling and the underline apply, and unknown kinds fall back to the superclass for
 * both.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.upvote.detail.reposttab.timeline.RepostTimelineListAssem;
import com.ss.android.ugc.nearby.feedcard.NearbyFeedFooterCell;
import com.ss.android.ugc.nearby.status.detail.FullEmptyDataOrOtherExceptionAssem;
import com.ss.android.ugc.nearby.status.detail.FullLocUnavailableAssem;

import kotlin.jvm.functions.Function0;

public class LinkSpan extends BaseClickableSpan {

    // Selects which click and draw behaviour this span uses for its target.
    public final int kind;
    /**
     * Its runtime type must match kind: 0 is RepostTimelineListAssem, 1
     * FullEmptyDataOrOtherExceptionAssem, 2 FullLocUnavailableAssem, 3 NearbyFeedFooterCell, 4
     * Function0. A mismatch throws ClassCastException on click.
     */
    public Object target;

    public LinkSpan(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                ((Function0) target).invoke();
                break;
            case 3:
                NearbyFeedFooterCell cell = (NearbyFeedFooterCell) target;
                Activity activity = ViewModelFactory7.getActivity(cell.itemView.getContext());
                // An activity that is not a HostActivity is passed to NearbyRegionLauncher.launch
                // as null.
                HostActivity hostActivity = activity instanceof HostActivity ? (HostActivity) activity : null;
                NearbyRegionLauncher.launch(hostActivity);
                break;
            case 2:
                FullLocUnavailableAssem locAssem = (FullLocUnavailableAssem) target;
                // Unlike kind 3, the context comes from the assem and may be null, so it is
                // checked before looking up an activity.
                Context locCtx = locAssem.getContext_2();
                Activity locActivity = locCtx != null ? TuxDialogHelper.findActivity(locCtx) : null;
                HostActivity locHost = locActivity instanceof HostActivity ? (HostActivity) locActivity : null;
                NearbyRegionLauncher.launch(locHost);
                break;
            // Follows the same steps as kind 2, applied to the empty-data or exception assem.
            case 1:
                FullEmptyDataOrOtherExceptionAssem exceptionAssem = (FullEmptyDataOrOtherExceptionAssem) target;
                Context exceptionCtx = exceptionAssem.getContext_2();
                Activity exceptionActivity = exceptionCtx != null ? TuxDialogHelper.findActivity(exceptionCtx) : null;
                HostActivity exceptionHost = exceptionActivity instanceof HostActivity ? (HostActivity) exceptionActivity : null;
                NearbyRegionLauncher.launch(exceptionHost);
                break;
            case 0:
                RepostTimelineListAssem assem = (RepostTimelineListAssem) target;
                assem.getViewModel().onLinkClick();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Kind 4 leaves the paint untouched, and kind 0 removes only the underline without the
        // superclass styling. Kinds 1 to 3 apply the superclass styling and then remove the
        // underline.
        switch (kind) {
            case 4:
                break;
            case 3:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
            case 2:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
            case 1:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
            case 0:
                ds.setUnderlineText(false);
                break;
            default:
                super.updateDrawState(ds);
                break;
        }
    }
}
