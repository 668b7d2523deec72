/*
 * Runs one of four scene-navigation or publish-tab callbacks, chosen by type, over six untyped
 * captured objects whose classes change from case to case. Case 0 finishes a pop: it removes an
 * entry from the navigation stack list, removes a record's scene from the navigator, swaps scenes
 * and then runs a follow-up runnable. Case 1 sends a shoot event and notifies the publish observer
 * only when publishing is enabled. Case 2 finishes a push animation, and case 3 starts an animated
 * transition after notifying listeners and showing a view. Each case is wrapped in trace begin and
 * end calls and filtered through ExceptionFilter; any other type returns at once.
 */
package Y;

import app.ui.AnimationBase;
import app.ui.AnimationGroup2;
import app.ui.AnimationState7;
import app.ui.AnimatorQueue;
import app.ui.ColdStartChecker;
import app.ui.EventSender;
import app.ui.ExceptionFilter;
import app.ui.FeedSource4;
import app.ui.NavigationController;
import app.ui.ParamsBuilder;
import app.ui.PostModeRootCallbacks;
import app.ui.SceneState8;
import app.ui.TraceLogger;
import app.ui.TransitionDispatcher;
import app.ui.TransitionListener;
import app.ui.ValueBox;
import app.ui.ValueCallback4;
import app.ui.ViewUtils5;

import android.view.View;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.bytedance.scene.navigation.Record;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.bottom.publishtab.PublishTabAbility;
import com.ss.android.ugc.aweme.main.bottomobserver.BottomPublishObserver;

import java.util.ArrayList;
import java.util.List;

public class SceneRunnable implements Runnable {

    /**
     * The captured fields have no fixed meaning; each case in run casts them to different classes,
     * so the caller must supply objects that match the chosen type.
     */
    public Object captured4;

    public Object captured0;

    public Object captured1;

    public Object captured2;

    public Object captured5;
    public Object captured3;
    /**
     * Selects the case in run; only 0 to 3 do anything.
     */
    public final int type;

    public SceneRunnable(Object captured0, Object captured1, Object captured2, Object captured3, Object captured4, Object captured5, int type) {
        this.type = type;
        this.captured4 = captured4;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured5 = captured5;
        this.captured3 = captured3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TraceLogger.begin("NavigationSceneManager$PopCountOperation@fb65.execute$1");
                // The steps run in this order: the stack entry is removed first, then the scene is
                // removed and the swap is made, and the follow-up runnable runs last, after the
                // stack already reflects the pop.
                try {
                    ((ArrayList) ((NavigationController) this.captured3).core.stack.entries).remove((AnimatorQueue) this.captured4);
                    ((NavigationController) this.captured3).core.navigator.removeScene(((Record) this.captured0).mScene);
                    ((NavigationController) this.captured3).core.swapScene((Scene) this.captured1, ((Record) this.captured2).mScene, false);
                    ((Runnable) this.captured5).run();
                } catch (Throwable e) {
                    if (!ExceptionFilter.canIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("NavigationSceneManager$PopCountOperation@fb65.execute$1");
                return;
            case 1:
                TraceLogger.begin("BottomPublishObserver@8f34.startShoot$4");
                try {
                    ParamsBuilder paramsBuilder = (ParamsBuilder) this.captured4;
                    ValueBox enterFromRef = (ValueBox) this.captured0;
                    ValueBox shootWayRef = (ValueBox) this.captured1;
                    PublishTabAbility publishTab = (PublishTabAbility) this.captured2;
                    boolean publishEnabled = true;
                    // isPublishEnabled is checked here for the event and again below for the
                    // notify decision; a null publish tab counts as disabled both times.
                    EventSender.send(paramsBuilder, (String) enterFromRef.element, (String) shootWayRef.element, (String) ((ValueBox) this.captured5).element, publishTab != null && publishTab.isPublishEnabled());
                    PublishTabAbility publishTab2 = (PublishTabAbility) this.captured2;
                    // publishEnabled starts true and is cleared when the tab is null or disabled,
                    // so notifyShoot receives the shoot-way value only for a non-null, enabled
                    // tab.
                    if (publishTab2 == null || !publishTab2.isPublishEnabled()) {
                        publishEnabled = false;
                    }
                    if (publishEnabled) {
                        ((BottomPublishObserver) this.captured3).notifyShoot((String) ((ValueBox) this.captured1).element);
                    }
                    // The cold-start source is recorded whether or not notifyShoot ran.
                    ColdStartChecker.recordSource(FeedSource4.MUSICAL);
                } catch (Throwable e) {
                    if (!ExceptionFilter.canIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("BottomPublishObserver@8f34.startShoot$4");
                return;
            case 2:
                TraceLogger.begin("NavigationAnimationExecutor@59c.executePushChange$1");
                try {
                    ((NavigationScene) this.captured4).LLLLLZ(false);
                    ((NavigationScene) this.captured4).LLJZIJLIL = false;
                    ((ValueCallback4) this.captured0).onResult(Boolean.valueOf(false));
                    // The view is taken off the container overlay only while the animation is
                    // unfinished and the captured stage's value is below
                    // SceneState8.VIEW_CREATED.value.
                    if (!((AnimationBase) this.captured3).finished && ((AnimationState7) this.captured1).stage.value < SceneState8.VIEW_CREATED.value) {
                        ((AnimationBase) this.captured3).container.getOverlay().remove((View) this.captured2);
                    }
                    ((Runnable) this.captured5).run();
                    // After the captured runnable, the end action runs and then every registered
                    // callback's onFinish; each step is skipped when its field is null.
                    if (((AnimationBase) this.captured3).endAction != null) {
                        ((AnimationBase) this.captured3).endAction.run();
                    }
                    if (((AnimationBase) this.captured3).callbacks != null) {
                        // Iterate over a copy so callbacks may unregister themselves
                        for (Object callback : new ArrayList((List) ((AnimationBase) this.captured3).callbacks)) {
                            ((PostModeRootCallbacks) callback).onFinish();
                        }
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.canIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("NavigationAnimationExecutor@59c.executePushChange$1");
                return;
            case 3:
                TraceLogger.begin("SafDelayedAnimationExecutor@bc96.executePushChangeCancelable$1");
                try {
                    // Listeners get onTransitionStart before the view is made visible and the
                    // animated transition begins.
                    for (TransitionListener listener : ((TransitionDispatcher) this.captured4).listeners) {
                        listener.onTransitionStart();
                    }
                    // 0 equals View.VISIBLE.
                    ViewUtils5.setVisibility(0, (View) this.captured0);
                    ((TransitionDispatcher) this.captured4).executeTransitionAnimated((AnimationState7) this.captured1, (AnimationState7) this.captured2, (Runnable) this.captured5, (AnimationGroup2) this.captured3);
                } catch (Throwable e) {
                    if (!ExceptionFilter.canIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("SafDelayedAnimationExecutor@bc96.executePushChangeCancelable$1");
                return;
            // Unknown types do nothing and make no trace calls.
            default:
                return;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.type);
        sb.append('_');
        sb.append(super.toString());
        return sb.toString();
    }
}
