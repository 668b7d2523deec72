/*
 * Runs one of four deferred view or feed tasks, chosen by type. Each uses a target, an extra
 * object and a flag. Types 0 and 1 change a view's visibility, run between TraceLogger begin and
 * end, and route errors through ExceptionFilter. Types 2 and 3 reset feed preloading and set a
 * profile user. They have no try, so an exception there propagates and skips TraceLogger.end. The
 * first constructor fills the fields for the profile case, and the second covers the rest.
 */
package Y;

import X.ButtonAnimationHelper;
import X.ExceptionFilter;
import X.FeedPreloader2;
import X.TraceLogger;
import X.ViewUtils5;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;
import com.ss.android.ugc.profile.business.common.ProfilePageFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ARunnableS12S0210000_12 implements Runnable {
    public boolean flag;
    public Object target;
    // Selects which run$N body this instance executes
    public final int type;
    public Object extra;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ARunnableS12S0210000_12.run$0(this);
                return;
            case 1:
                ARunnableS12S0210000_12.run$1(this);
                return;
            case 2:
                ARunnableS12S0210000_12.run$2(this);
                return;
            case 3:
                ARunnableS12S0210000_12.run$3(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.type + "_" + super.toString();
    }

    /**
     * Stores the fragment as target and the aweme as extra for run$3.
     */
    public ARunnableS12S0210000_12(ProfilePageFragment profilePageFragment, Aweme aweme, int i, boolean z, int i2) {
        this.type = i2;
        this.target = profilePageFragment;
        this.extra = aweme;
        this.flag = z;
    }

    /**
     * Argument order is target, flag, extra, then type.
     */
    public ARunnableS12S0210000_12(Object obj, boolean z, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.flag = z;
        this.extra = obj2;
    }

    /**
     * A true flag makes the view VISIBLE (0) and a false one makes it GONE (8). The optional
     * Function0 in extra runs only after the visibility change, and a null extra is skipped.
     */
    public static final void run$0(ARunnableS12S0210000_12 aRunnableS12S0210000_12) {
        TraceLogger.begin("SlideGuideMaskTask@3991.doAnimation$1");
        try {
            ViewUtils5.setVisibility(aRunnableS12S0210000_12.flag ? 0 : 8, (View) aRunnableS12S0210000_12.target);
            Function0 function0 = (Function0) aRunnableS12S0210000_12.extra;
            if (function0 != null) {
                function0.invoke();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("SlideGuideMaskTask@3991.doAnimation$1");
    }

    /**
     * Always hides the view (GONE). It then sends the same flag to both the scroll state and the
     * touch state of the pager ability held in extra.
     */
    public static final void run$1(ARunnableS12S0210000_12 aRunnableS12S0210000_12) {
        TraceLogger.begin("FastFowardRewindUtilsKt@a1f8.hideButton$1");
        try {
            ViewUtils5.setVisibility(8, (View) aRunnableS12S0210000_12.target);
            ButtonAnimationHelper.updateScrollState((IViewPagerComponentAbility) aRunnableS12S0210000_12.extra, aRunnableS12S0210000_12.flag);
            ButtonAnimationHelper.updateTouchState((IViewPagerComponentAbility) aRunnableS12S0210000_12.extra, aRunnableS12S0210000_12.flag);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("FastFowardRewindUtilsKt@a1f8.hideButton$1");
    }

    /**
     * extra must be the media List. Scene name and event type are read from the panel when this
     * runs, not when the task was built.
     */
    public static final void run$2(ARunnableS12S0210000_12 aRunnableS12S0210000_12) {
        FullFeedFragmentPanel fullFeedFragmentPanel = (FullFeedFragmentPanel) aRunnableS12S0210000_12.target;
        List list = (List) aRunnableS12S0210000_12.extra;
        boolean z = aRunnableS12S0210000_12.flag;
        // getClass() makes a null target fail here with a NullPointerException before any tracing
        // starts.
        fullFeedFragmentPanel.getClass();
        TraceLogger.begin("FullFeedFragmentPanel@9b2e.resetPreloadMedia$1L");
        FeedPreloader2 feedPreloader2 = FeedPreloader2.INSTANCE;
        // The flag is inverted and passed as both boolean arguments. For example, a flag of false
        // passes true, true.
        boolean z2 = !z;
        String sceneName = fullFeedFragmentPanel.getSceneName();
        String eventType = fullFeedFragmentPanel.getEventType();
        feedPreloader2.getClass();
        FeedPreloader2.resetPreloadMedia(list, z2, z2, sceneName, eventType);
        TraceLogger.end("FullFeedFragmentPanel@9b2e.resetPreloadMedia$1L");
    }

    /**
     * Sets the profile delegate's user to the aweme's author, passing the inverse of flag as the
     * second argument.
     */
    public static final void run$3(ARunnableS12S0210000_12 aRunnableS12S0210000_12) {
        ProfilePageFragment profilePageFragment = (ProfilePageFragment) aRunnableS12S0210000_12.target;
        Aweme aweme = (Aweme) aRunnableS12S0210000_12.extra;
        boolean z = aRunnableS12S0210000_12.flag;
        profilePageFragment.getClass();
        TraceLogger.begin("ProfilePageFragment@e348.setUserProfileSimpleUserData$1L");
        profilePageFragment.userProfileDelegate.setUser(aweme.getAuthor(), !z);
        TraceLogger.end("ProfilePageFragment@e348.setUserProfileSimpleUserData$1L");
    }
}
