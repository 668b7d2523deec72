/*
 * Bundles eight small UI tasks into one Runnable. The type field is fixed in the constructor, and
 * run() uses it to pick the static run$N body. Each body casts the shared target to the object its
 * case needs. The same position field serves as a list index, a pager item, a page number, a
 * message argument or a pixel distance, depending on the case. Every body runs between
 * TraceLogger.begin and end with matching labels. A caught Throwable is rethrown unless
 * ExceptionFilter.shouldSuppress accepts it, and a rethrown error skips TraceLogger.end.
 */
package Y;

import X.ExceptionFilter;
import X.PagerView;
import X.PowerList;
import X.TraceLogger;
import X.ToastBuilder6;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixPageListAssem;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.MixStudioResultsPageV2Assem;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem;
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareFragment;

public class ARunnableS12S0101000_2 implements Runnable {
    /**
     * Meaning depends on type: an adapter position for 0, 1 and 7, a pager item for 2 and 4, a
     * page index for 3, the int handed to setMessage for 5, and a vertical pixel delta for 6.
     */
    public int position;
    /**
     * Its runtime class must match the type. It is a PoiAlbumMixPageListAssem for 0, a
     * RecyclerView for 1 and 6, a MixStudioResultsPageV2Assem for 2 and 4, a
     * FindSchoolFriendsPageContainerAssem for 3, a SocialAvatarDownloadShareFragment for 5 and a
     * PowerList for 7. A mismatch throws ClassCastException inside the try, so it goes through
     * ExceptionFilter.
     */
    public Object target;
    // Selects which run$N body this instance executes
    public final int type;

    @Override
    public final void run() {
        // Any type outside 0..7 reaches default and the runnable does nothing.
        switch (this.type) {
            case 0:
                ARunnableS12S0101000_2.run$0(this);
                return;
            case 1:
                ARunnableS12S0101000_2.run$1(this);
                return;
            case 2:
                ARunnableS12S0101000_2.run$2(this);
                return;
            case 3:
                ARunnableS12S0101000_2.run$3(this);
                return;
            case 4:
                ARunnableS12S0101000_2.run$4(this);
                return;
            case 5:
                ARunnableS12S0101000_2.run$5(this);
                return;
            case 6:
                ARunnableS12S0101000_2.run$6(this);
                return;
            case 7:
                ARunnableS12S0101000_2.run$7(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixing the type lets logs tell apart instances of this shared class.
        return this.type + "_" + super.toString();
    }

    /**
     * Argument order is position, target, then type, which is not the order of the fields.
     */
    public ARunnableS12S0101000_2(int i, Object obj, int i2) {
        this.type = i2;
        this.position = i;
        this.target = obj;
    }

    /**
     * Moves the album list so the item at position sits flush with the top edge (offset 0). It
     * then posts a follow-up task on the same list, so that task runs in a later pass after this
     * scroll.
     */
    public static final void run$0(ARunnableS12S0101000_2 aRunnableS12S0101000_2) {
        TraceLogger.begin("PoiAlbumMixPageListAssem@5f29.scrollToTarget$1");
        try {
            RecyclerView recyclerView = ((PoiAlbumMixPageListAssem) aRunnableS12S0101000_2.target).recyclerView;
            LinearLayoutManager linearLayoutManager = null;
            RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
            // The scroll is only done when the layout manager is a GridLayoutManager. With any
            // other manager, or a null list, the scroll is skipped, but the follow-up post below
            // still runs when the list is set.
            if (layoutManager instanceof GridLayoutManager) {
                linearLayoutManager = (GridLayoutManager) layoutManager;
            }
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(aRunnableS12S0101000_2.position, 0);
            }
            PoiAlbumMixPageListAssem poiAlbumMixPageListAssem = (PoiAlbumMixPageListAssem) aRunnableS12S0101000_2.target;
            // Reads the same recyclerView field again, typed as PowerList, so the post is skipped
            // only when the list is null.
            PowerList powerList = poiAlbumMixPageListAssem.recyclerView;
            if (powerList != null) {
                HandlerHook.viewPost(powerList, new ARunnableS87S0100000_2(poiAlbumMixPageListAssem, 55));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("PoiAlbumMixPageListAssem@5f29.scrollToTarget$1");
    }

    /**
     * Places the item at position 8 pixels from the grid's start edge. Only a GridLayoutManager is
     * handled; any other layout manager leaves the list where it is.
     */
    public static final void run$1(ARunnableS12S0101000_2 aRunnableS12S0101000_2) {
        TraceLogger.begin("AutoScrollMediaUtilKt@59ec.autoScrollToSelected$1");
        try {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) aRunnableS12S0101000_2.target).getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                if (gridLayoutManager != null) {
                    gridLayoutManager.scrollToPositionWithOffset(aRunnableS12S0101000_2.position, 8);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("AutoScrollMediaUtilKt@59ec.autoScrollToSelected$1");
    }

    /**
     * Jumps the pager to position without animation (false). run$4 moves the same pager with a
     * smooth scroll instead.
     */
    public static final void run$2(ARunnableS12S0101000_2 aRunnableS12S0101000_2) {
        TraceLogger.begin("MixStudioResultsPageV2Assem@459e.refreshList$1$3");
        try {
            PagerView pagerView = ((MixStudioResultsPageV2Assem) aRunnableS12S0101000_2.target).pagerView;
            if (pagerView != null) {
                pagerView.setCurrentItem(aRunnableS12S0101000_2.position, false);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("MixStudioResultsPageV2Assem@459e.refreshList$1$3");
    }

    /**
     * Hands position straight to selectPage. There is no null check here, so a null target throws
     * inside the try and is left to ExceptionFilter.
     */
    public static final void run$3(ARunnableS12S0101000_2 aRunnableS12S0101000_2) {
        TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.onCreateView$8$4");
        try {
            ((FindSchoolFriendsPageContainerAssem) aRunnableS12S0101000_2.target).selectPage(aRunnableS12S0101000_2.position);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.onCreateView$8$4");
    }

    /**
     * Same pager move as run$2, but with true, so the change to the item animates.
     */
    public static final void run$4(ARunnableS12S0101000_2 aRunnableS12S0101000_2) {
        TraceLogger.begin("MixStudioResultsPageV2Assem@459e.moveToGeneratingItem$2$1");
        try {
            PagerView pagerView = ((MixStudioResultsPageV2Assem) aRunnableS12S0101000_2.target).pagerView;
            if (pagerView != null) {
                pagerView.setCurrentItem(aRunnableS12S0101000_2.position, true);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("MixStudioResultsPageV2Assem@459e.moveToGeneratingItem$2$1");
    }

    /**
     * The toast is built only while the fragment still has a view attached to a parent. A fragment
     * whose view is gone or detached by the time this runs shows nothing.
     */
    public static final void run$5(ARunnableS12S0101000_2 aRunnableS12S0101000_2) {
        TraceLogger.begin("SocialAvatarDownloadShareFragment@f3fb.showDownloadToast$1");
        try {
            View view = ((SocialAvatarDownloadShareFragment) aRunnableS12S0101000_2.target).getView();
            if (view != null && view.getParent() != null) {
                ToastBuilder6 toastBuilder6 = new ToastBuilder6((SocialAvatarDownloadShareFragment) aRunnableS12S0101000_2.target);
                toastBuilder6.setMessage(aRunnableS12S0101000_2.position);
                toastBuilder6.show();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("SocialAvatarDownloadShareFragment@f3fb.showDownloadToast$1");
    }

    /**
     * Scrolls the content by position pixels vertically. For example, 120 moves it up by 120 px
     * and -120 moves it back. The scroll is skipped once the list has lost its parent.
     */
    public static final void run$6(ARunnableS12S0101000_2 aRunnableS12S0101000_2) {
        TraceLogger.begin("HotMusicRegionPage@ee3e.scrollToShowAllVideosIfNeeded$$inlined$postDelayed$1");
        try {
            RecyclerView recyclerView = (RecyclerView) aRunnableS12S0101000_2.target;
            if (recyclerView.getParent() != null) {
                ((RecyclerView) aRunnableS12S0101000_2.target).scrollBy(0, aRunnableS12S0101000_2.position);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("HotMusicRegionPage@ee3e.scrollToShowAllVideosIfNeeded$$inlined$postDelayed$1");
    }

    /**
     * Brings the item at position to one third of the list's height. findViewByPosition returns
     * null for an item that is not laid out, and then nothing scrolls.
     */
    public static final void run$7(ARunnableS12S0101000_2 aRunnableS12S0101000_2) {
        TraceLogger.begin("BankInstallmentAssem@3551.scrollToCenter$1$1");
        try {
            PowerList powerList = (PowerList) aRunnableS12S0101000_2.target;
            RecyclerView.LayoutManager layoutManager = powerList.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (linearLayoutManager != null) {
                    View findViewByPosition = linearLayoutManager.findViewByPosition(aRunnableS12S0101000_2.position);
                    if (findViewByPosition != null) {
                        PowerList powerList2 = (PowerList) aRunnableS12S0101000_2.target;
                        // Worked example: with a height of 900 and the item's top at 500, the
                        // delta is 500 - 900/3 = 200. The item's top ends at 300 px; a negative
                        // delta scrolls the other way.
                        powerList2.smoothScrollBy(0, findViewByPosition.getTop() - (powerList2.getHeight() / 3));
                    }
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("BankInstallmentAssem@3551.scrollToCenter$1$1");
    }
}
