/*
 * Bundles seven small deferred UI tasks into one Runnable, and the final type field picks in run()
 * which branch acts on the untyped target using the boolean flag. Types 0 to 3 hand a view or
 * layout to a visibility helper, with flag choosing between two Android visibility codes. Type 4
 * updates a story sticker state, type 5 delegates to scrollToSelected, and type 6 may start
 * live-photo playback. Branches 0 to 6 each open and close a TraceLogger span with a fixed label
 * and rethrow a failure unless ExceptionFilter.shouldSwallow accepts it.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.DpConverter2;
import X.DimensionUtils2;
import X.LongValueChecker;
import X.LandscapeProfileListItem;
import X.DiffItem2;
import X.ViewUtils5;
import X.EventKey2;
import X.ServiceRegistry16;
import X.ViewTagBinder;
import X.ViewEventType;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListAssem;
import com.ss.android.ugc.aweme.livephoto.vh.LivePhotoViewHolder;
import com.ss.android.ugc.aweme.story.feed.common.sub.reveal.StoryRevealPhotoComponent;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;

import java.util.ArrayList;

/**
 * Only type is final; target and flag are public and mutable, so their meaning is fixed only by
 * which constructor and type value created the instance.
 */
public class ARunnableS25S0110000_11 implements Runnable {
    // Selects which task run() performs.
    public final int type;
    /**
     * Each branch casts this to the class it expects, so a target whose class does not match type
     * fails with a ClassCastException inside that branch's try and goes through ExceptionFilter.
     */
    public Object target;
    /**
     * Its meaning depends on the branch: it picks one of two visibility codes, is negated for the
     * sticker state, chooses the scroll path in scrollToSelected, or is passed straight to
     * playback.
     */
    public boolean flag;

    /**
     * Live-photo constructor: flag is always true, so a type 6 task built here passes true to
     * tryStartPlayback.
     */
    public ARunnableS25S0110000_11(LivePhotoViewHolder holder, int i) {
        this.type = i;
        this.target = holder;
        this.flag = true;
    }

    /**
     * General constructor; the caller must pair the type index with an object of the class that
     * branch casts to.
     */
    public ARunnableS25S0110000_11(Object obj, boolean z, int i) {
        this.type = i;
        this.target = obj;
        this.flag = z;
    }

    // Scrolls the profile list to the first selected item.
    public final void scrollToSelected() {
        // top stays 0 unless the selected row's view is laid out; position counts every item
        // visited, so it equals the index of the item under inspection.
        int top = 0;
        int position = 0;
        // Walks the list state's items in order and stops at the first selected
        // LandscapeProfileListItem, while items of other classes and unselected items still
        // advance position. Example: items [other, unselected, selected] give position 2; with no
        // selected item the loop ends without scrolling.
        for (DiffItem2 item : (ArrayList<DiffItem2>) (ArrayList) ((LandscapeProfileListAssem) target).getListView().getState().getItems()) {
            if (item instanceof LandscapeProfileListItem) {
                LandscapeProfileListItem listItem = (LandscapeProfileListItem) item;
                if (listItem.selected) {
                    // position is never negative here, so this only checks the upper bound against
                    // a fresh read of the items list; failing it returns without scrolling.
                    if (position >= 0 && position < ((ArrayList) ((LandscapeProfileListAssem) target).getListView().getState().getItems()).size()) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ((LandscapeProfileListAssem) target).getListView().getLayoutManager();
                        // findViewByPosition returns null when that row is not attached, in which
                        // case top keeps 0.
                        View findViewByPosition = linearLayoutManager.findViewByPosition(position);
                        if (findViewByPosition != null) {
                            top = findViewByPosition.getTop();
                        }
                        // With flag false, a top that LongValueChecker accepts leads to a smooth
                        // scroll; otherwise the list jumps to the row and then places it at the
                        // offset derived from 75 through DpConverter2 and DimensionUtils2.
                        if (!flag) {
                            if (!LongValueChecker.isValid(top)) {
                                ((LandscapeProfileListAssem) target).getListView().scrollToPosition(position);
                                // scrollToPositionWithOffset sets the distance between the row's
                                // start edge and the list's start edge to that derived offset.
                                linearLayoutManager.scrollToPositionWithOffset(position, DimensionUtils2.roundToInt(DpConverter2.dpToPx(75)));
                                return;
                            }
                            ((LandscapeProfileListAssem) target).getListView().smoothScrollToPosition(position);
                            return;
                        }
                        // With flag true the rejected-top case is the same jump and offset, but an
                        // accepted top gets only the offset placement and never a smooth scroll.
                        if (!LongValueChecker.isValid(top)) {
                            ((LandscapeProfileListAssem) target).getListView().scrollToPosition(position);
                            linearLayoutManager.scrollToPositionWithOffset(position, DimensionUtils2.roundToInt(DpConverter2.dpToPx(75)));
                            return;
                        }
                        linearLayoutManager.scrollToPositionWithOffset(position, DimensionUtils2.roundToInt(DpConverter2.dpToPx(75)));
                        return;
                    }
                    // Reached only when the bound check fails; the loop still stops at the first
                    // selected item.
                    return;
                }
            }
            position++;
        }
    }

    public final void run() {
        // A rethrown failure leaves the case before TraceLogger.end, so that span is not closed.
        switch (this.type) {
            case 0:
                // Type 0 binds the visibility event key from ServiceRegistry16 onto the layout
                // before changing its visibility.
                TraceLogger.begin("CommerceVideoDelegateKt@740c.translationOutDesc$1");
                try {
                    LinearLayout layout = (LinearLayout) target;
                    EventKey2 eventKey = (EventKey2) ServiceRegistry16.eventKey.getValue();
                    ViewTagBinder.bind(layout, ViewEventType.V_VISIBLITY, eventKey);
                    // Android visibility codes: 8 is GONE and 4 is INVISIBLE; flag true removes
                    // the layout from layout passes, false only hides it.
                    ViewUtils5.setLinearLayoutVisibility(flag ? 8 : 4, (LinearLayout) target);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("CommerceVideoDelegateKt@740c.translationOutDesc$1");
                return;
            case 1:
                TraceLogger.begin("LandscapeVideoViewCell@2e53.animShowOrHideView$1$1");
                try {
                    // Type 1 reverses the mapping of type 0: flag true gives 4 (INVISIBLE) and
                    // false gives 8 (GONE).
                    ViewUtils5.setViewVisibility(flag ? 4 : 8, (View) target);
                } catch (Throwable e2) {
                    if (!ExceptionFilter.shouldSwallow(e2)) {
                        throw e2;
                    }
                }
                TraceLogger.end("LandscapeVideoViewCell@2e53.animShowOrHideView$1$1");
                return;
            case 2:
                TraceLogger.begin("InteractBottomBannerComponent@3f5.showContainerView$1");
                try {
                    // Type 2 shows the banner's container view with 0 (VISIBLE) when flag is true
                    // and passes 8 otherwise; type 3 applies the same mapping to a bare view.
                    if (flag) {
                        ViewUtils5.setViewVisibility(0, ((InteractBottomBannerComponent) target).getContainerView());
                    } else {
                        ViewUtils5.setViewVisibility(8, ((InteractBottomBannerComponent) target).getContainerView());
                    }
                } catch (Throwable e3) {
                    if (!ExceptionFilter.shouldSwallow(e3)) {
                        throw e3;
                    }
                }
                TraceLogger.end("InteractBottomBannerComponent@3f5.showContainerView$1");
                return;
            case 3:
                TraceLogger.begin("FeedInfoAreaContainer@2fe3.onCreate$3$2");
                try {
                    ViewUtils5.setViewVisibility(flag ? 0 : 8, (View) target);
                } catch (Throwable e4) {
                    if (!ExceptionFilter.shouldSwallow(e4)) {
                        throw e4;
                    }
                }
                TraceLogger.end("FeedInfoAreaContainer@2fe3.onCreate$3$2");
                return;
            case 4:
                TraceLogger.begin("StoryRevealPhotoComponent@9536.showHideContent$1");
                // Type 4 passes the negation of flag, so flag true calls updateStickerState with
                // false.
                try {
                    ((StoryRevealPhotoComponent) target).updateStickerState(!flag);
                } catch (Throwable e5) {
                    if (!ExceptionFilter.shouldSwallow(e5)) {
                        throw e5;
                    }
                }
                TraceLogger.end("StoryRevealPhotoComponent@9536.showHideContent$1");
                return;
            case 5:
                TraceLogger.begin("LandscapeProfileListAssem@f127.scrollToSelected$1");
                try {
                    scrollToSelected();
                } catch (Throwable e6) {
                    if (!ExceptionFilter.shouldSwallow(e6)) {
                        throw e6;
                    }
                }
                TraceLogger.end("LandscapeProfileListAssem@f127.scrollToSelected$1");
                return;
            case 6:
                TraceLogger.begin("LivePhotoViewHolder@6e20.postDelayPlay$delayRun$1");
                try {
                    LivePhotoViewHolder livePhotoViewHolder = (LivePhotoViewHolder) target;
                    // Type 6 plays only while the holder reports bound and still has a live-photo
                    // view, so a task that fires after either check fails does nothing.
                    if (livePhotoViewHolder.bound && livePhotoViewHolder.livePhotoView != null) {
                        livePhotoViewHolder.tryStartPlayback(flag);
                    }
                } catch (Throwable e7) {
                    if (!ExceptionFilter.shouldSwallow(e7)) {
                        throw e7;
                    }
                }
                TraceLogger.end("LivePhotoViewHolder@6e20.postDelayPlay$delayRun$1");
                return;
            // Unknown types are ignored without tracing.
            default:
                return;
        }
    }

    public String toString() {
        // Prefixes the type index to Object's default string; for example a type 5 task yields
        // "5_" followed by the class name and hash.
        return this.type + "_" + super.toString();
    }
}
