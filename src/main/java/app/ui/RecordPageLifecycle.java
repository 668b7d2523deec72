/*
 * Implements the record page lifecycle by building, in onCreate, a NavigationScene rooted at
 * VideoRecordNewScene plus a FragmentLifecycle from the same helper call, then relaying host
 * callbacks to them. Plain lifecycle calls (start, resume, pause, stop, destroy, save, activity
 * created) go to the FragmentLifecycle. Back, enter-animation and activity-result calls go to the
 * scene returned by LLLLIIIILLL when it is a BaseScene3, and camera features go to it only when it
 * is a VideoRecordNewScene. onCreate must run first: before it both navigationScene and shootState
 * are null, so every method does nothing and onBackPressed returns false.
 */
package app.ui;

import Y.AObjectS232S0100000_27;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import statesaver.ActivityResultHelper;

import com.bytedance.als.LiveEvent;
import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.services.external.ui.IRecordPageLifecycle;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewScene;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecordPageLifecycle implements IRecordPageLifecycle
{
    /**
     * Set in onCreate and used only by onSaveInstanceState to hand the activity to
     * ActivityResultHelper.
     */
    public Activity activity;
    /**
     * Built in onCreate; every scene lookup below goes through it and is skipped while it is null.
     */
    public NavigationScene navigationScene;
    /**
     * Starts as an empty Bundle so the navigation can be built on a first launch; onCreate
     * replaces it with a non-null restored bundle.
     */
    public Bundle savedState;
    /**
     * Built in onCreate from the second element of the helper's pair; receives all plain lifecycle
     * callbacks.
     */
    public FragmentLifecycle shootState;

    public RecordPageLifecycle()
    {
        savedState = new Bundle();
    }

    @Override
    public final void initLazyComponents()
    {
        Scene currentScene;
        VideoRecordNewScene videoRecordNewScene;

        // Only a VideoRecordNewScene gets postRecordInit; any other scene, or no navigation yet,
        // makes this a no-op.
        currentScene = navigationScene != null ? navigationScene.LLLLIIIILLL() : null;

        if (!(currentScene instanceof VideoRecordNewScene)) 
        {
            videoRecordNewScene = null;
        } else
        {
            videoRecordNewScene = (VideoRecordNewScene)currentScene;
        }
        if (videoRecordNewScene != null)
        {
            videoRecordNewScene.postRecordInit();
        }
    }

    @Override
    public final boolean onBackPressed()
    {
        Object obj = null;
        NavigationScene navigationscene = null;

        if(navigationScene != null)
            navigationscene = navigationScene;

        if(navigationscene != null)
            obj = navigationscene.LLLLIIIILLL();

        // A BaseScene3 gets first chance through a synthetic back key-down event; if it returns
        // true the navigation is not asked at all.
        if(obj instanceof BaseScene3 && ((BaseScene3) obj).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
            return true;

        // Otherwise the navigation's LLLLLL(null) result decides, and with no navigation the back
        // press is reported as not handled.
        return navigationScene != null && navigationScene.LLLLLL(null);
    }

    @Override
    public final void onDestroy()
    {
        FragmentLifecycle fragmentlifecycle;

        // Only the FragmentLifecycle is notified; navigationScene and activity keep their
        // references.
        fragmentlifecycle = shootState;

        if(fragmentlifecycle != null)
            fragmentlifecycle.onDestroy();

    }

    @Override
    public final void onEnterAnimationComplete()
    {

        Scene currentScene = null;

        NavigationScene navigationscene = null;

        if(navigationScene != null)
            navigationscene = navigationScene;

        if(navigationscene != null)
        {

            currentScene = navigationscene.LLLLIIIILLL();

            // Scenes that are not BaseScene3 get no notice of the finished enter animation.
            if(currentScene instanceof BaseScene3)
            {

                ((BaseScene3)currentScene).onEnterAnimationComplete();

            }
        }

    }

    @Override
    public final void onPause()
    {

        // Forwarded only once onCreate has built shootState; earlier calls are dropped, as in
        // onResume, onStart and onStop.
        FragmentLifecycle fragmentlifecycle = shootState;

        if (fragmentlifecycle != null)
        {
            fragmentlifecycle.onPause();
        }
    }

    @Override
    public final void onResume()
    {

        FragmentLifecycle fragmentlifecycle = shootState;

        if (fragmentlifecycle != null)
        {
            fragmentlifecycle.onResume();
        }
    }

    @Override
    public final void onStart()
    {
        FragmentLifecycle fragmentlifecycle = shootState;

        if (fragmentlifecycle != null)
        {
            fragmentlifecycle.onStart();
        }
    }

    @Override
    public final void onStop()
    {

        FragmentLifecycle fragmentlifecycle = shootState;

        if (fragmentlifecycle != null)
        {
            fragmentlifecycle.onStop();
        }
    }

    @Override
    public final void logShootExit(String s)
    {
        Scene scene = null;
        Object obj = null;

        if (navigationScene != null)
        {
            obj = navigationScene;
        }
        if (obj != null)
        {
            scene = ((NavigationScene) (obj)).LLLLIIIILLL();
        }
        if (scene instanceof VideoRecordNewScene)
        {
            VideoRecordNewScene videoRecordNewScene = (VideoRecordNewScene)scene;
            if (videoRecordNewScene != null)
            {
                // The exit reason goes to the scene's camera session; a scene with no session
                // drops the call.
                CameraSession cameraSession = videoRecordNewScene.obtainCameraSession();

                if (cameraSession != null)
                {
                    cameraSession.logShootExit(s);
                }

            }
        }

    }

    @Override
    public final void observeFirstFrameRender(Function0<Unit> function0)
    {
        Scene scene = null;
        Object obj = null;

        if(navigationScene != null)
            obj = navigationScene;

        if(obj != null)
            scene = ((NavigationScene)(obj)).LLLLIIIILLL();

        if(scene instanceof VideoRecordNewScene)
        {
            VideoRecordNewScene videoRecordNewScene;
            LiveEvent liveEvent;
            if(!(scene instanceof VideoRecordNewScene))
                videoRecordNewScene = null;
            else
                videoRecordNewScene = (VideoRecordNewScene)scene;

            if(videoRecordNewScene != null)
            {
                CameraRecordView cameraRecordView;
                // If the camera module is not set yet, or it has no first-frame event, function0
                // is never run.
                if(videoRecordNewScene.cameraModule != null)
                    cameraRecordView = videoRecordNewScene.cameraModule;
                else
                    cameraRecordView = null;
                if(cameraRecordView != null)
                    liveEvent = cameraRecordView.getFirstFrameEvent();
                else
                    liveEvent = null;
                // The scene itself is passed as the owner, and function0 is wrapped with the value
                // 13 in AObjectS232S0100000_27, which is what the event calls.
                if(liveEvent != null)
                    liveEvent.observe(videoRecordNewScene, new AObjectS232S0100000_27(function0, 13));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        // ActivityResultHelper saves into the bundle only when onCreate has supplied an activity;
        // the FragmentLifecycle then writes into the same bundle.
        if (activity != null)
        {
            ActivityResultHelper.INSTANCE.getClass();
            ActivityResultHelper.onSaveInstanceState(activity, bundle);
        }
        FragmentLifecycle fragmentlifecycle = shootState;

        if (fragmentlifecycle != null)
        {
            fragmentlifecycle.onSaveInstanceState(bundle);
        }
    }

    @Override
    public final void onActivityCreated(HostActivity hostActivity, Bundle bundle)
    {
        FragmentLifecycle fragmentlifecycle;
        fragmentlifecycle = shootState;

        // The host activity and bundle pass through unchanged; before onCreate the call is
        // dropped.
        if (fragmentlifecycle != null)
        {
            fragmentlifecycle.onActivityCreated(hostActivity, bundle);
        }
    }

    @Override
    public final void startRightSwipe(String shootEnterFrom, String shootEnterMethod)
    {
        Scene scene = null;
        Object obj = null;

        if(navigationScene != null)
            obj = navigationScene;

        if(obj != null)
            scene = ((NavigationScene)(obj)).LLLLIIIILLL();

        if(scene instanceof VideoRecordNewScene)
        {
            VideoRecordNewScene videoRecordNewScene;
            ShortVideoContext shortVideoContext;
            if(!(scene instanceof VideoRecordNewScene))
                videoRecordNewScene = null;
            else
                videoRecordNewScene = (VideoRecordNewScene)scene;

            // Needs a VideoRecordNewScene that already has a ShortVideoContext; otherwise no enter
            // info or times are recorded.
            if(videoRecordNewScene != null && videoRecordNewScene.shortVideoContext != null)
            {
               // Scenes without arguments skip this timestamp but still receive the enter info and
               // start times below.
               if(videoRecordNewScene.mArguments != null)
                    videoRecordNewScene.mArguments.putLong("extra_start_record_time", System.currentTimeMillis());

                // The same enter-from and enter-method values go to the mob model, the shoot extra
                // data when present, and the context fields, all set before updateEnterInfo
                // receives the context.
                videoRecordNewScene.shortVideoContext.creativeModel.commonMobModel.shootEnterFrom = shootEnterFrom;
                videoRecordNewScene.shortVideoContext.creativeModel.commonMobModel.shootEnterMethod = shootEnterMethod;

                shortVideoContext = videoRecordNewScene.shortVideoContext;
                ShootExtraData shootExtraData = shortVideoContext.creativeFlowData.getShootExtraData();
                if(shootExtraData != null)
                {
                    shootExtraData.setShootEnterFrom(shootEnterFrom);
                    shootExtraData.setShootEnterMethod(shootEnterMethod);
                }
                shortVideoContext.enterFrom = shootEnterFrom;
                shortVideoContext.enterMethod = shootEnterMethod;
                ShootContextHelper.updateEnterInfo(shortVideoContext);
                // With a lazily loadable beauty filter, the build_in result is reported only when
                // the loader already holds a loaded FilterResource; otherwise the FilterResource
                // resolved from the container reports it, if there is one.
                if(BeautyFilterConfigKt.isLazyLoadable((BeautyFilterConfig)videoRecordNewScene.diContainer.resolve("lazyBeautyFilter", BeautyFilterConfig.class)))
                {
                    FilterComponentHost filterComponentHost = (FilterComponentHost)videoRecordNewScene.diContainer.resolve(null, FilterComponentHost.class);
                    if(filterComponentHost != null && filterComponentHost.getFilterLoader().getIfLoaded() != null)
                        ((FilterResource)filterComponentHost.getFilterLoader().getIfLoaded()).reportFilterResult(true, "build_in");
                }
                else
                {
                    FilterResource filterResource = (FilterResource)videoRecordNewScene.diContainer.resolve(null, FilterResource.class);
                    if(filterResource != null)
                        filterResource.reportFilterResult(true, "build_in");
                }
                // The two start times come from separate currentTimeMillis calls, so they can
                // differ slightly from each other and from the arguments timestamp.
                videoRecordNewScene.shortVideoContext.creativeModel.recordData.enterShootPageTime = System.currentTimeMillis();
                videoRecordNewScene.shortVideoContext.creativeFlowData.getCreativeDurationExtra().setStartTime(System.currentTimeMillis());
            }
        }

    }

    @Override
    public final void captureFrame(int i, int j, Function2<? super Boolean, ? super Bitmap, Unit> function2)
    {
        Scene scene = null;
        Object obj1 = null;

        if(navigationScene != null)
            obj1 = navigationScene;

        if(obj1 != null)
            scene = ((NavigationScene)(obj1)).LLLLIIIILLL();

        if(scene instanceof VideoRecordNewScene)
        {
            VideoRecordNewScene videoRecordNewScene;
            LiveCameraApi liveCameraApi = null;
            if(!(scene instanceof VideoRecordNewScene))
                videoRecordNewScene = null;
            else
                videoRecordNewScene = (VideoRecordNewScene)scene;
            if(videoRecordNewScene != null)
                liveCameraApi = videoRecordNewScene.cameraModule;
            // i and j pass through unchanged with three false flags; FrameCaptureCallback turns
            // the int status into the Boolean for function2, and without a camera module function2
            // is never called.
            if(liveCameraApi != null)
                liveCameraApi.captureFrame(i, j, false, false, new FrameCaptureCallback(function2), false);
        }
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent)
    {
        Scene scene;

        scene = null;
        Object obj = null;

        if(navigationScene != null)
            obj = navigationScene;

        if(obj != null)
            scene = ((NavigationScene)(obj)).LLLLIIIILLL();

        if(scene instanceof BaseScene3)
        {
            BaseScene3 baseScene3;
            if(!(scene instanceof BaseScene3))
                baseScene3 = null;
            else
                baseScene3 = (BaseScene3)scene;
            if(baseScene3 != null)
            {
                // A result the scene intercepts is not delivered again through onActivityResult;
                // scenes that are not BaseScene3 receive nothing.
                if(baseScene3.onInterceptActivityResult(i, j, intent))
                    return;
                else
                baseScene3.onActivityResult(i, j, intent);
                return;
            }
        }
    }

    @Override
    public final void onCreate(Activity activity1, View view, Bundle bundle)
    {
        activity = activity1;

        // A restored bundle replaces the empty default so the navigation is rebuilt from saved
        // state; a null bundle keeps the current savedState.
        if (bundle != null)
        {
            savedState = bundle;
        }
        ServiceLocator30.getInstance().prepareRecord();
        // view must be non-null because its id is passed to the helper; the pair's first element
        // becomes navigationScene and its second configures shootState.
        Pair pair = SceneNavigationHelper2.createNavigationScene(activity1, VideoRecordNewScene.class, savedState, view.getId(), false, 0.0F);
        navigationScene = (NavigationScene)pair.getFirst();
        shootState = new FragmentLifecycle((SceneConfig6)pair.getSecond());
    }
}
