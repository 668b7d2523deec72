/*
 * Runs one of four deferred tasks, chosen by type. Type 0 preloads cover images for a list of
 * awemes. Type 1 pushes avatar data into an avatar view model. Type 2 applies top tabs. Type 3
 * updates a story avatar view. All four read the shared target, extra, extra2 and flag fields.
 * Each body runs between TraceLogger begin and end, and a Throwable is rethrown unless
 * ExceptionFilter.shouldSuppress accepts it.
 */
package Y;

import X.BusinessType;
import X.ExceptionFilter;
import X.AvatarMode;
import X.ImagePreloadHelper;
import X.ImagePriority;
import X.ImageRequestFactory4;
import X.ImageUrlModelsKt;
import X.LightenImageRequestBuilder;
import X.PhotoImageLightenHolder;
import X.PhotoSizeMode;
import X.StoryAvatarPresenter;
import X.TabEvent5;
import X.TraceLogger;
import X.WhiteScreenConfigHolder;

import android.content.Context;

import com.ss.android.ugc.aweme.avatar.ui.AvatarDelegate;
import com.ss.android.ugc.aweme.avatar.vm.AvatarControllerVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.main.assems.tabs.TabAbilityAssem;

import java.util.List;

import kotlin.Pair;

public class ARunnableS12S0310000_25 implements Runnable {
    public boolean flag;
    public Object target;
    // Selects which run$N body this instance executes
    public final int type;
    public Object extra;
    public Object extra2;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ARunnableS12S0310000_25.run$0(this);
                return;
            case 1:
                ARunnableS12S0310000_25.run$1(this);
                return;
            case 2:
                ARunnableS12S0310000_25.run$2(this);
                return;
            case 3:
                ARunnableS12S0310000_25.run$3(this);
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
     * Used for run$1. flag is fixed to false, and the BusinessType goes to extra2.
     */
    public ARunnableS12S0310000_25(AvatarDelegate avatarDelegate, Object obj, BusinessType businessType, int i) {
        this.type = i;
        this.target = avatarDelegate;
        this.extra = obj;
        this.flag = false;
        this.extra2 = businessType;
    }

    /**
     * Argument order is shuffled: the third argument becomes target, the first becomes extra and
     * the second becomes extra2.
     */
    public ARunnableS12S0310000_25(Object obj, Object obj2, Object obj3, boolean z, int i) {
        this.type = i;
        this.target = obj3;
        this.extra = obj;
        this.extra2 = obj2;
        this.flag = z;
    }

    /**
     * Builds one image request per aweme in the target list, with the Context from extra and the
     * ImagePriority from extra2. A null list does nothing. An aweme without video still gets a
     * request, built from a null cover.
     */
    public final void preloadCovers() {
        List<Aweme> list = (List) this.target;
        if (list != null) {
            Context context = (Context) this.extra;
            ImagePriority imagePriority = (ImagePriority) this.extra2;
            boolean z = this.flag;
            for (Aweme aweme : list) {
                Video video = aweme.getVideo();
                LightenImageRequestBuilder request = ImageRequestFactory4.load(ImageUrlModelsKt.toUrlModel(video != null ? video.getCover() : null));
                request.context = context;
                request.priority = imagePriority;
                // When no preview size is found, no override is set and the request keeps its
                // default size.
                Pair pair = ImagePreloadHelper.getPreviewSize(aweme);
                if (pair != null) {
                    int intValue = ((Number) pair.getFirst()).intValue();
                    int intValue2 = ((Number) pair.getSecond()).intValue();
                    request.overrideWidth = intValue;
                    request.overrideHeight = intValue2;
                }
                // The explore feed cache takes precedence over the photo mode cache. When neither
                // is enabled, the request's cache fields are left unset.
                if (WhiteScreenConfigHolder.useExploreFeedCache()) {
                    request.cacheStrategy = PhotoSizeMode.CUSTOM;
                    request.cacheKey = "explore_feed_image_cache";
                } else if (PhotoImageLightenHolder.usePhotoModeCache()) {
                    request.cacheStrategy = PhotoSizeMode.CUSTOM;
                    request.cacheKey = "photomode_image_cache_v2";
                }
                // flag picks the call: true uses prefetch(), false uses submit2().
                if (z) {
                    request.prefetch();
                } else {
                    request.submit2();
                }
            }
        }
    }

    public static final void run$0(ARunnableS12S0310000_25 aRunnableS12S0310000_25) {
        TraceLogger.begin("LightenHelper@f2a4.lightenPreloadImage$3");
        try {
            aRunnableS12S0310000_25.preloadCovers();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("LightenHelper@f2a4.lightenPreloadImage$3");
    }

    /**
     * Null avatar data only makes the view model's getClass() call, so a null view model still
     * throws, while an empty update is skipped.
     */
    public static final void run$1(ARunnableS12S0310000_25 aRunnableS12S0310000_25) {
        TraceLogger.begin("AvatarDelegate@92fb.setData$1");
        try {
            AvatarControllerVM avatarControllerVM = ((AvatarDelegate) aRunnableS12S0310000_25.target).getViewModel();
            Object avatarData = aRunnableS12S0310000_25.extra;
            boolean z = aRunnableS12S0310000_25.flag;
            BusinessType businessType = (BusinessType) aRunnableS12S0310000_25.extra2;
            if (avatarData == null) {
                avatarControllerVM.getClass();
            } else {
                AvatarControllerVM.updateAvatar(avatarControllerVM, avatarControllerVM.avatarState, avatarData, z, businessType, false, 48);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("AvatarDelegate@92fb.setData$1");
    }

    /**
     * extra2 must be a Pair of two lists, whose first and second elements become separate
     * arguments to applyTopTabs. extra holds the tab event.
     */
    public static final void run$2(ARunnableS12S0310000_25 aRunnableS12S0310000_25) {
        TraceLogger.begin("TabAbilityAssem@1a05.updateTopTabs$6$1$1");
        try {
            ((TabAbilityAssem) aRunnableS12S0310000_25.target).applyTopTabs((TabEvent5) aRunnableS12S0310000_25.extra, (List) ((Pair) aRunnableS12S0310000_25.extra2).getFirst(), (List) ((Pair) aRunnableS12S0310000_25.extra2).getSecond(), aRunnableS12S0310000_25.flag);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("TabAbilityAssem@1a05.updateTopTabs$6$1$1");
    }

    /**
     * The avatar view is updated only when the presenter has no user or flag is false. A presenter
     * with a user and a true flag is left unchanged. extra holds the AvatarMode and extra2 an
     * Integer.
     */
    public static final void run$3(ARunnableS12S0310000_25 aRunnableS12S0310000_25) {
        TraceLogger.begin("SocialAvatarEntry@9232.operateAvatarView$1");
        try {
            StoryAvatarPresenter storyAvatarPresenter = (StoryAvatarPresenter) aRunnableS12S0310000_25.target;
            if (storyAvatarPresenter.user == null || !aRunnableS12S0310000_25.flag) {
                StoryAvatarPresenter.operateAvatarView(storyAvatarPresenter, (AvatarMode) aRunnableS12S0310000_25.extra, false, false, (Integer) aRunnableS12S0310000_25.extra2, false, null, false, 118);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("SocialAvatarEntry@9232.operateAvatarView$1");
    }
}
