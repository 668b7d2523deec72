/*
 * Runs one of six deferred tasks, chosen by the constructor's type code, using an int and two
 * object slots whose meaning depends on the code. The tasks are: jumping a list to a position with
 * its item animator removed, offsetting an error view after a slide, and deciding how a profile
 * tab fragment reacts when its data is lazily loaded. The other three re-request a parent report
 * with the int plus one, and two variants ask a gallery ability to load an image for a position.
 * Each branch runs between trace begin and end and rethrows throwables the exception filter does
 * not swallow. loadGalleryImage also captures failures inside its own try in a result value.
 */
package Y;

import app.ui.ResultFailure;
import app.ui.Result2;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.ColorParser3;
import app.ui.AbilityRegistry;
import app.ui.AbilityScope;
import app.ui.ViewStateListener2;
import app.ui.UserUtils;
import app.ui.PowerList;
import app.ui.BaseItemAnimator2;
import app.ui.AnimatableContainer;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.poi.detail.dishes.gallery.PoiRecommendDishesGalleryAssem;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryAbility;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryCell;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiRecommendDishesGalleryAbility;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailErrorAssem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.ProfileListFragment;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.tracker.TrackerImpl;
import com.ss.android.ugc.profile.platform.business.tabs.container.other.UserAwemePagerAssemV2;

import kotlin.Unit;

public class ARunnableS27S0201000_22 implements Runnable {
    /**
     * Selects the branch in run(); only codes 0 to 5 do anything.
     */
    public final int $t;
    /**
     * Depending on the branch, this is a list position, a y coordinate, a tab type, a value sent
     * on plus one, or an image index.
     */
    public int i2;
    public Object l0;
    public Object l1;

    public ARunnableS27S0201000_22(int value, Object target, Object argument, int type) {
        this.$t = type;
        this.i2 = value;
        this.l0 = target;
        this.l1 = argument;
    }

    public static final void run$0(ARunnableS27S0201000_22 runnable) {
        TraceLogger.begin("FeedSkylightRerankAssem@3a3b.scrollToTargetPosition$1");
        try {
            ((PowerList) runnable.l0).setItemAnimator(null);
            ((LinearLayoutManager) ((PowerList) runnable.l0).getLayoutManager()).scrollToPositionWithOffset(runnable.i2, 0);
            // The item animator is cleared first so the jump is not animated. An offset of 0 puts
            // item i2 at the top edge, and the posted task receives the list and the animator held
            // in l1.
            PowerList powerList = (PowerList) runnable.l0;
            HandlerHook.viewPost(powerList, new ARunnableS88S0200000_22(powerList, (BaseItemAnimator2) runnable.l1, 0));
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("FeedSkylightRerankAssem@3a3b.scrollToTargetPosition$1");
    }

    public static final void run$1(ARunnableS27S0201000_22 runnable) {
        TraceLogger.begin("PoiMapDetailErrorAssem@62e0.subscribe$3$onSlide$$inlined$doOnPreDraw$1");
        try {
            View view = ((PoiMapDetailErrorAssem) runnable.l1).errorView;
            if (view != null) {
                // The offset is i2 minus the view's top minus the navigation bar height. For
                // example, i2 1500, top 1200 and a bar of 100 give 200. Nothing happens while the
                // error view is null.
                ColorParser3.applyOffset((runnable.i2 - view.getTop()) - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(((PoiMapDetailErrorAssem) runnable.l1).getContext_2()), view);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiMapDetailErrorAssem@62e0.subscribe$3$onSlide$$inlined$doOnPreDraw$1");
    }

    public static final void run$2(ARunnableS27S0201000_22 runnable) {
        TraceLogger.begin("UserAwemePagerAssemV2@ac6e.setLazyLoadDataV2$runnable$1");
        try {
            runnable.lazyLoadData();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("UserAwemePagerAssemV2@ac6e.setLazyLoadDataV2$runnable$1");
    }

    public static final void run$3(ARunnableS27S0201000_22 runnable) {
        TraceLogger.begin("TrackerImpl@f2d4.requestParentReportPrfInfoInternal$3");
        try {
            TrackerImpl trackerImpl = (TrackerImpl) runnable.l0;
            Long parentId = (Long) runnable.l1;
            // The report is requested again with i2 plus one (for example, 2 becomes 3) and the
            // Long taken from l1.
            trackerImpl.requestParentReport(runnable.i2 + 1, parentId);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("TrackerImpl@f2d4.requestParentReportPrfInfoInternal$3");
    }

    public static final void run$4(ARunnableS27S0201000_22 runnable) {
        TraceLogger.begin("PoiRecommendDishesGalleryAssem@8472.realLoadImg$2");
        try {
            // The load runs only while the assem is active, has a content view and its scope
            // provides the ability; any missing piece skips it silently. The first argument is
            // false, as in loadGalleryImage.
            if (((PoiRecommendDishesGalleryAssem) runnable.l0).isActive()) {
                View view = ((PoiRecommendDishesGalleryAssem) runnable.l0).getContentView();
                if (view != null) {
                    PoiRecommendDishesGalleryAbility poiRecommendDishesGalleryAbility = AbilityRegistry.getAbility(AbilityScope.fromView(view, null),
                            PoiRecommendDishesGalleryAbility.class, null);
                    if (poiRecommendDishesGalleryAbility != null) {
                        poiRecommendDishesGalleryAbility.loadImage(false, (AnimatableContainer) runnable.l1, runnable.i2);
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiRecommendDishesGalleryAssem@8472.realLoadImg$2");
    }

    public static final void run$5(ARunnableS27S0201000_22 runnable) {
        TraceLogger.begin("PoiGalleryCell@fbd4.realLoadImg$2");
        try {
            runnable.loadGalleryImage();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiGalleryCell@fbd4.realLoadImg$2");
    }

    /**
     * Branches on the tab type in i2. Types 0, 1, 3, 6, 18 and 24 run the full visibility setup
     * below. Types 16, 19 and 21 only signal the first frame, and only when l0 is a
     * ViewStateListener2 and l1 has a user. Every other type returns without action. A fragment
     * that is not a ViewStateListener2 receives no callback on any path.
     */
    public final void lazyLoadData() {
        int type = this.i2;
        boolean blocked = true;
        // 18 and 24 continue below like 0, 1, 3 and 6
        fullLoad: {
            if (type != 0 && type != 1 && type != 3 && type != 6) {
                if (type != 16 && type != 21) {
                    if (type == 24 || type == 18) {
                        break fullLoad;
                    }
                    if (type != 19) {
                        return;
                    }
                }
                if ((Fragment) this.l0 instanceof ViewStateListener2 && ((UserAwemePagerAssemV2) l1).getUser() != null) {
                    ((ViewStateListener2) (Fragment) this.l0).onFirstFrame(false);
                    return;
                }
                return;
            }
        }
        Fragment fragment = (Fragment) this.l0;
        if (fragment instanceof ViewStateListener2) {
            // A fragment that is not ready to load still proceeds when the user exists and its
            // isBlock flag is set. Otherwise it returns before any callback.
            if (!((ViewStateListener2) fragment).isReadyToLoad()) {
                User user = ((UserAwemePagerAssemV2) l1).getUser();
                if (user == null || !user.isBlock) {
                    return;
                }
            }
            // With no user, the assem's defaultHidden value decides; otherwise the user utility
            // decides, with false as its second argument. Visibility is reported before the
            // first-frame signal.
            boolean isBlockedUser = ((UserAwemePagerAssemV2) l1).getUser() == null ? ((UserAwemePagerAssemV2) l1).defaultHidden
                    : UserUtils.isContentHidden(((UserAwemePagerAssemV2) l1).getUser(), false);
            ((ViewStateListener2) (Fragment) this.l0).onVisibilityChanged(isBlockedUser);
            ((ViewStateListener2) (Fragment) this.l0).onFirstFrame(false);
            Fragment currentFragment = (Fragment) this.l0;
            if (currentFragment instanceof ProfileListFragment) {
                ProfileListFragment profileListFragment = (ProfileListFragment) currentFragment;
                User user;
                // setLoading receives true only when a user exists and isBlocked() reports true.
                // For example, an unblocked user or no user gives false.
                if (((UserAwemePagerAssemV2) l1).getUser() == null
                        || (user = ((UserAwemePagerAssemV2) l1).getUser()) == null || !user.isBlocked()) {
                    blocked = false;
                }
                profileListFragment.setLoading(blocked);
                return;
            }
        }
    }

    /**
     * Resolves the gallery ability from the cell's item view scope and asks it to load the image
     * at position i2; a missing ability skips the load. Throwables raised inside the try are
     * wrapped into a failure result instead of escaping, so run$5's filter does not see them. The
     * casts above the try are not covered.
     */
    public final void loadGalleryImage() {
        RecyclerView.ViewHolder poiGalleryCell = (PoiGalleryCell) this.l0;
        AnimatableContainer animatableContainer = (AnimatableContainer) this.l1;
        int position = this.i2;
        try {
            View rootView = poiGalleryCell.itemView;
            Unit unit = null;
            PoiGalleryAbility poiGalleryAbility = AbilityRegistry.getAbility(AbilityScope.fromView(rootView, null), PoiGalleryAbility.class, null);
            if (poiGalleryAbility != null) {
                poiGalleryAbility.loadImage(false, animatableContainer, position);
                // unit is set only after a load was requested, so the success result holds null
                // when the ability is missing.
                unit = Unit.INSTANCE;
            }
            Result2.constructor_impl(unit);
            return;
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
            return;
        }
    }

    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
