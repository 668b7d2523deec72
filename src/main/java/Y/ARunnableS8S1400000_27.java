/*
 * Defers launching a named page inside a host. The host is a CreativeToolContainerScene when
 * switching_field is 0 and an SAAActivity when it is 1. The navigation scene, page name, launch
 * Bundle and SceneOptionsBuilder are carried in the fields. Both paths call LLLL on the navigation
 * scene first and go on only when the host reports a SceneRecord. They then call
 * SceneRouter.clearScenesNamed and dispatchLaunchMode with the carried values. Ignorable
 * throwables are swallowed inside a TraceSection, and others are rethrown.
 */
package Y;

import X.ExceptionFilter;
import X.SceneOptionsBuilder;
import X.SceneRecord;
import X.SceneRouter;
import X.TraceSection;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene;
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity;

public class ARunnableS8S1400000_27 implements Runnable {
    public final int switching_field;
    public Object f$0;
    public Object f$1;
    public String f$2;
    public Object f$3;
    public Object f$4;

    /**
     * Field roles: f$0 is the navigation scene, f$1 the host, f$2 the page name, f$3 the Bundle
     * and f$4 the options builder; the host's type must match the mode, or the cast in the chosen
     * path fails.
     */
    public ARunnableS8S1400000_27(Object obj, Object obj2, String str, Object obj3, Object obj4, int i) {
        this.switching_field = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = str;
        this.f$3 = obj3;
        this.f$4 = obj4;
    }

    public static final void launchPageInSAAActivity$lambda$1$1(ARunnableS8S1400000_27 aRunnableS8S1400000_27) {
        TraceSection.begin("SAALauncher@a6aa.launchPageInSAAActivity$1");
        try {
            ((NavigationScene) aRunnableS8S1400000_27.f$0).LLLL();
            // Without a scene record there is nothing to dispatch against, so the launch is
            // skipped without any error.
            SceneRecord sceneRecord = ((CreativeToolContainerScene) aRunnableS8S1400000_27.f$1).getSceneRecord();
            if (sceneRecord != null) {
                // The container-scene path also needs the scene's Activity, because
                // dispatchLaunchMode takes one; a null mActivity skips the launch.
                Activity saaActivity = ((CreativeToolContainerScene) aRunnableS8S1400000_27.f$1).mActivity;
                if (saaActivity != null) {
                    SceneRouter sceneRouter = SceneRouter.INSTANCE;
                    CreativeToolContainerScene creativeToolContainerScene = (CreativeToolContainerScene) aRunnableS8S1400000_27.f$1;
                    String str = aRunnableS8S1400000_27.f$2;
                    sceneRouter.getClass();
                    // clearScenesNamed runs before dispatchLaunchMode, and both are keyed by the
                    // same page name f$2.
                    SceneRouter.clearScenesNamed(creativeToolContainerScene, str);
                    SceneRouter.dispatchLaunchMode(saaActivity, (NavigationScene) aRunnableS8S1400000_27.f$0, sceneRecord, aRunnableS8S1400000_27.f$2, (Bundle) aRunnableS8S1400000_27.f$3, (SceneOptionsBuilder) aRunnableS8S1400000_27.f$4);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("SAALauncher@a6aa.launchPageInSAAActivity$1");
    }

    public static final void launchPageInSAAActivity$lambda$2$1(ARunnableS8S1400000_27 aRunnableS8S1400000_27) {
        TraceSection.begin("SAALauncher@a6aa.launchPageInSAAActivity$2");
        try {
            ((NavigationScene) aRunnableS8S1400000_27.f$0).LLLL();
            // Here the host is itself the Activity passed to dispatchLaunchMode, so there is no
            // separate Activity check.
            SceneRecord sceneRecord = ((SAAActivity) aRunnableS8S1400000_27.f$1).getSceneRecord();
            if (sceneRecord != null) {
                SceneRouter sceneRouter = SceneRouter.INSTANCE;
                sceneRouter.getClass();
                SceneRouter.clearScenesNamed((SAAActivity) aRunnableS8S1400000_27.f$1, aRunnableS8S1400000_27.f$2);
                SceneRouter.dispatchLaunchMode((SAAActivity) aRunnableS8S1400000_27.f$1, (NavigationScene) aRunnableS8S1400000_27.f$0, sceneRecord, aRunnableS8S1400000_27.f$2, (Bundle) aRunnableS8S1400000_27.f$3, (SceneOptionsBuilder) aRunnableS8S1400000_27.f$4);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("SAALauncher@a6aa.launchPageInSAAActivity$2");
    }

    @Override
    public final void run() {
        // Mode 0 uses the container-scene host and mode 1 the activity host; other values do
        // nothing.
        switch (this.switching_field) {
            case 0:
                launchPageInSAAActivity$lambda$1$1(this);
                return;
            case 1:
                launchPageInSAAActivity$lambda$2$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.switching_field + "_" + super.toString();
    }
}
