/*
 * Holds four untyped slots and an integer kind, and run() uses kind to pick one of eleven static
 * actions, each of which casts the slots to the types it needs. Eight of the actions sit between
 * TraceLogger begin/end markers inside a try/catch that rethrows anything ExceptionFilter does not
 * mark ignorable. The actions finish push and pop navigation animations, register plugin-data
 * observers, start a mobile-number change, launch a scene inside a live activity, and run a
 * callback once before detaching its lifecycle observer. Whoever builds an instance must put
 * objects of the matching types in the slots for the chosen kind, or the casts throw
 * ClassCastException.
 */
package Y;

import X.ActivityTransitionUtils;
import X.AnimationBase;
import X.AnimationExecutorA;
import X.AnimationListener;
import X.AnimationOrAnimatorResourceExecutor;
import X.AnimationPopExecutor;
import X.AnimationSettings;
import X.AnimatorQueue;
import X.BaseScene3;
import X.BindPhoneSource;
import X.BundleCopier;
import X.DeferredValue2;
import X.EventSource;
import X.ExceptionFilter;
import X.FragmentTransaction3;
import X.LaunchMode2;
import X.OperationQueue;
import X.PluginDataType;
import X.PushOperation;
import X.SAANavigationAnimExecutor;
import X.SafAnimationResourceExecutor;
import X.SceneOptionsBuilder;
import X.ServiceLocator31;
import X.TraceLogger;
import X.TransitionHelper;
import X.ValueBox;
import X.ValueCallback4;
import X.ViewAnimationHelper;
import X.ViewUtils5;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;
import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt$wrapRunnable$observer$1;
import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.account.model.VerificationMethodType;
import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabWrapperActivity;
import com.ss.android.ugc.aweme.plugin.PluginService;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public class NavigationRunnable implements Runnable {
    /**
     * Chooses which static action run() calls; values outside 0 to 10 make run() do nothing. It is
     * also the prefix of toString().
     */
    public final int kind;
    /**
     * Each slot's meaning depends on kind. For kind 0, target is the AnimatorQueue, owner the
     * Scene, scene a Runnable and callback the PushOperation.
     */
    public Object target;
    public Object owner;
    public Object scene;
    public Object callback;

    /**
     * kind comes last here, although it is the first field. The other arguments map in order onto
     * the fields of the same names.
     */
    public NavigationRunnable(Object target, Object owner, Object scene, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.scene = scene;
        this.callback = callback;
    }

    @Override
    public String toString() {
        // Puts kind before Object's class@hash text, so a kind-3 instance prints as 3_ followed by
        // that text.
        return this.kind + "_" + super.toString();
    }

    /**
     * Finishes a push: it removes the animator entry from the manager's queue, applies the scene
     * with the push options, and then runs the follow-up Runnable.
     */
    public static final void run$0(NavigationRunnable navigationRunnable) {
        TraceLogger.begin("NavigationSceneManager$PushOptionOperation@de9f.execute$2");
        try {
            OperationQueue queue = ((PushOperation) navigationRunnable.callback).manager.queue;
            AnimatorQueue animatorQueue = (AnimatorQueue) navigationRunnable.target;
            ((ArrayList) queue.items).remove(animatorQueue);
            PushOperation operation = (PushOperation) navigationRunnable.callback;
            // applyScene gets true as its last argument. The follow-up Runnable in scene runs only
            // if this call returns without throwing.
            operation.manager.applyScene((Scene) navigationRunnable.owner, operation.pushOptions, true);
            ((Runnable) navigationRunnable.scene).run();
        } catch (Throwable th) {
            // An ignorable throwable is swallowed and control still reaches TraceLogger.end. Any
            // other throwable propagates and skips the end marker. The other guarded kinds follow
            // the same rule.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("NavigationSceneManager$PushOptionOperation@de9f.execute$2");
    }

    /**
     * Wraps the given Observer in a MultiObserver built with the constant 16, stores it in the
     * shared ValueBox, and registers it with observeForever on the service's plugins data.
     */
    public static final void run$1(NavigationRunnable navigationRunnable) {
        TraceLogger.begin("PluginService@95b4.backgroundThreadObserveFirst$1");
        try {
            ValueBox valueBox = (ValueBox) navigationRunnable.target;
            MultiObserver observer = new MultiObserver((PluginDataType) navigationRunnable.owner,
                    (Observer) navigationRunnable.scene, 16);
            // The box is filled before observeForever, so the observer can be reached through the
            // box even if registration throws.
            valueBox.element = observer;
            ((PluginService) navigationRunnable.callback).plugins.observeForever(observer);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PluginService@95b4.backgroundThreadObserveFirst$1");
    }

    /**
     * Calls executePopChangeCancelable. target and owner are the two views, scene is the
     * SAANavigationAnimExecutor and callback is the finishing Runnable.
     */
    public static final void run$10(NavigationRunnable navigationRunnable) {
        TraceLogger.begin("SAANavigationAnimExecutor@1d16.executePopChangeCancelable$animationEndAction$1");
        try {
            navigationRunnable.executePopChangeCancelable();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SAANavigationAnimExecutor@1d16.executePopChangeCancelable$animationEndAction$1");
    }

    /**
     * Same as kind 1, except the MultiObserver is built with the constant 17 instead of 16.
     */
    public static final void run$2(NavigationRunnable navigationRunnable) {
        TraceLogger.begin("PluginService@95b4.backgroundThreadObserveFirstPluginData$1");
        try {
            ValueBox valueBox = (ValueBox) navigationRunnable.target;
            MultiObserver observer = new MultiObserver((PluginDataType) navigationRunnable.owner,
                    (Observer) navigationRunnable.scene, 17);
            valueBox.element = observer;
            ((PluginService) navigationRunnable.callback).plugins.observeForever(observer);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PluginService@95b4.backgroundThreadObserveFirstPluginData$1");
    }

    /**
     * Calls executePopChange, which expects a NavigationScene in target, a ValueCallback4 in
     * owner, a Runnable in scene and an AnimationBase in callback.
     */
    public static final void run$3(NavigationRunnable navigationRunnable) {
        TraceLogger.begin("NavigationAnimationExecutor@59c.executePopChange$1");
        try {
            navigationRunnable.executePopChange();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("NavigationAnimationExecutor@59c.executePopChange$1");
    }

    /**
     * Resets both views. It takes the outgoing view off the container overlay only when the
     * executor is not in place, and then runs the completion Runnable in scene.
     */
    public static final void run$4(NavigationRunnable navigationRunnable) {
        TraceLogger.begin("AnimationOrAnimatorResourceExecutor@ca39.executePopChangeCancelable$1");
        try {
            TransitionHelper.resetView((View) navigationRunnable.target);
            TransitionHelper.resetView((View) navigationRunnable.owner);
            AnimationBase executor = (AnimationOrAnimatorResourceExecutor) navigationRunnable.callback;
            // When the executor is in place, the view is left as it is. Kind 5 instead hides the
            // view and clears its animation.
            if (!executor.isInPlace) {
                executor.container.getOverlay().remove((View) navigationRunnable.target);
            }
            ((Runnable) navigationRunnable.scene).run();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AnimationOrAnimatorResourceExecutor@ca39.executePopChangeCancelable$1");
    }

    /**
     * Does the same cleanup as kind 4, but with no exception filter, the executor taken from scene
     * and the Runnable from callback. When in place, the outgoing view is hidden and its animation
     * cleared instead of being taken off the overlay.
     */
    public static final void run$5(NavigationRunnable navigationRunnable) {
        View view = (View) navigationRunnable.target;
        View view2 = (View) navigationRunnable.owner;
        AnimationBase executor = (AnimationExecutorA) navigationRunnable.scene;
        Runnable runnable = (Runnable) navigationRunnable.callback;
        TraceLogger.begin("AnimationOrAnimatorResourceExecutor2@82db.executePopChangeCancelable$1L");
        TransitionHelper.resetView(view);
        TransitionHelper.resetView(view2);
        if (!executor.isInPlace) {
            executor.container.getOverlay().remove(view);
        } else {
            ViewUtils5.setVisibility(4, view);
            view.clearAnimation();
        }
        runnable.run();
        TraceLogger.end("AnimationOrAnimatorResourceExecutor2@82db.executePopChangeCancelable$1L");
    }

    /**
     * Starts a mobile-number change. It marks the activity pending at step 2, notifies it, adds
     * the phone-number source and the eligible verification methods to the Bundle, and then calls
     * the modify entry point that matches the verification type.
     */
    public static final void run$6(NavigationRunnable navigationRunnable) {
        I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity = (I18nSettingManageMyAccountActivity) navigationRunnable.target;
        Bundle bundle = (Bundle) navigationRunnable.owner;
        ArrayList list = (ArrayList) navigationRunnable.scene;
        VerificationMethodType verificationMethodType = (VerificationMethodType) navigationRunnable.callback;
        String str = I18nSettingManageMyAccountActivity._pnsPageId;
        TraceLogger.begin("I18nSettingManageMyAccountActivity@7df8.changeMobileWithType$1L");
        // The flags are set before any flow starts. They stay set even when the type is not
        // MOBILE, EMAIL or PASSWORD and no flow starts at all.
        i18nSettingManageMyAccountActivity.changeMobilePending = true;
        i18nSettingManageMyAccountActivity.changeMobileStep = 2;
        i18nSettingManageMyAccountActivity.onChangeMobileStarted();
        bundle.putInt("phone_number_source",
                BindPhoneSource.DYA_BIND_PHONE_NUMBER_SOURCE_TYPE_ACCOUNT_MANAGEMENT_PHONE_NUMBER.getValue());
        ViewUtils5.putList(bundle, "eligible_verification_methods", list);
        String value = EventSource.MANAGE_MY_ACCOUNT.getValue();
        // A null verificationMethodType throws NullPointerException here, after the Bundle has
        // already been filled.
        switch (verificationMethodType) {
            case MOBILE:
                // All three calls pass the same activity, event source value, Bundle, true flag
                // and null last argument; only the method differs.
                ServiceLocator31.get().modifyMobile(i18nSettingManageMyAccountActivity, value, bundle, true, null);
                break;
            case EMAIL:
                ServiceLocator31.get().modifyMobileVerifyByEmail(i18nSettingManageMyAccountActivity, value, bundle, true, null);
                break;
            case PASSWORD:
                ServiceLocator31.get().modifyMobileVerifyByPassword(i18nSettingManageMyAccountActivity, value, bundle, true, null);
                break;
            default:
                break;
        }
        TraceLogger.end("I18nSettingManageMyAccountActivity@7df8.changeMobileWithType$1L");
    }

    /**
     * Calls launchPageInLive. target is the LiveMultiTabWrapperActivity, owner the Scene, scene
     * the Bundle and callback the LaunchMode2.
     */
    public static final void run$7(NavigationRunnable navigationRunnable) {
        TraceLogger.begin("SAALauncherOnlyLive@2020.launchPageInLiveSAA$1");
        try {
            navigationRunnable.launchPageInLive();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SAALauncherOnlyLive@2020.launchPageInLiveSAA$1");
    }

    /**
     * Runs the wrapped Runnable, then removes the observer from the owner's lifecycle and sets the
     * ValueBox to LifecycleOwnerExtensionsKt.LIZIZ. This kind has no catch, so if the Runnable
     * throws, the observer stays registered and the box keeps its old value.
     */
    public static final void run$8(NavigationRunnable navigationRunnable) {
        Runnable runnable = (Runnable) navigationRunnable.target;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) navigationRunnable.owner;
        LifecycleOwnerExtensionsKt$wrapRunnable$observer$1 lifecycleOwnerExtensionsKt$wrapRunnable$observer$1 = (LifecycleOwnerExtensionsKt$wrapRunnable$observer$1) navigationRunnable.scene;
        ValueBox valueBox = (ValueBox) navigationRunnable.callback;
        TraceLogger.begin("LifecycleOwnerExtensionsKt@74c0.wrapRunnable$1L");
        runnable.run();
        lifecycleOwner.getLifecycle().removeObserver(lifecycleOwnerExtensionsKt$wrapRunnable$observer$1);
        valueBox.element = LifecycleOwnerExtensionsKt.LIZIZ;
        TraceLogger.end("LifecycleOwnerExtensionsKt@74c0.wrapRunnable$1L");
    }

    /**
     * Calls executePopChangeDelayable. target and owner are views, scene is the completion
     * Runnable and callback is the SafAnimationResourceExecutor.
     */
    public static final void run$9(NavigationRunnable navigationRunnable) {
        TraceLogger.begin("SafAnimationResourceExecutor@fd05.executePopChangeDelayable$1");
        try {
            navigationRunnable.executePopChangeDelayable();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SafAnimationResourceExecutor@fd05.executePopChangeDelayable$1");
    }

    /**
     * Finishes a pop change in a fixed order. It calls LLLLLZ(false) on the NavigationScene and
     * sets its LLJZIJLIL to false. It then reports false to the ValueCallback4 and runs the
     * Runnable in scene. Last, it runs the executor's endAction and calls onAnimationEnd on every
     * listener in a snapshot of the list.
     */
    public final void executePopChange() {
        ((NavigationScene) this.target).LLLLLZ(false);
        ((NavigationScene) this.target).LLJZIJLIL = false;
        ((ValueCallback4) this.owner).onResult(Boolean.FALSE);
        ((Runnable) this.scene).run();
        // endAction and listeners may each be null; whichever is null is skipped.
        Runnable endAction = ((AnimationBase) this.callback).endAction;
        if (endAction != null) {
            endAction.run();
        }
        List list = ((AnimationBase) this.callback).listeners;
        if (list != null) {
            // Iterate over a copy so listeners may unregister themselves
            for (Iterator it = new ArrayList<>(list).iterator(); it.hasNext();) {
                AnimationListener listener = (AnimationListener) it.next();
                listener.onAnimationEnd();
            }
        }
    }

    /**
     * Calls LLLL on the activity's navigation scene if there is one, and removes all
     * DialogFragments from the support FragmentManager in one transaction. Then, if a root scene
     * and a scene container exist and the target is a BaseScene3, it pushes that scene with the
     * given launch mode and an AnimationPopExecutor.
     */
    public final void launchPageInLive() {
        LiveMultiTabWrapperActivity liveMultiTabWrapperActivity = (LiveMultiTabWrapperActivity) this.target;
        NavigationScene navigationScene = liveMultiTabWrapperActivity.navigationScene;
        if (navigationScene != null) {
            navigationScene.LLLL();
        }
        // Dialogs are gathered into a separate list first. A transaction is opened only when at
        // least one dialog was found.
        List<Fragment> fragments = liveMultiTabWrapperActivity.getSupportFragmentManager().LJJLIIIJL();
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : fragments) {
            if (obj instanceof DialogFragment) {
                arrayList.add(obj);
            }
        }
        if (!arrayList.isEmpty()) {
            FragmentTransaction3 transaction = liveMultiTabWrapperActivity.getSupportFragmentManager().LJIIJ();
            for (Fragment fragment : (ArrayList<Fragment>) arrayList) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        // target is read again here. When the navigation scene is non-null, LLLL is called on it a
        // second time.
        LiveMultiTabWrapperActivity liveMultiTabWrapperActivity2 = (LiveMultiTabWrapperActivity) this.target;
        Scene targetScene = (Scene) this.owner;
        Bundle bundle = (Bundle) this.scene;
        LaunchMode2 launchMode2 = (LaunchMode2) this.callback;
        NavigationScene rootScene = liveMultiTabWrapperActivity2.navigationScene;
        if (rootScene != null) {
            rootScene.LLLL();
            // If there is no scene container, or the scene is not a BaseScene3, nothing is pushed
            // and the method ends once the dialogs are removed.
            if (liveMultiTabWrapperActivity2.getSceneContainer() != null && targetScene instanceof BaseScene3) {
                BaseScene3 baseScene3 = (BaseScene3) targetScene;
                if (baseScene3 != null) {
                    baseScene3.mArguments = BundleCopier.copy(bundle);
                    SceneOptionsBuilder builder = new SceneOptionsBuilder();
                    if (builder.launchModeBehavior != null) {
                        throw new IllegalArgumentException("setLaunchModeBehavior is not null, please invoke setLaunchModeBehavior(null) at first");
                    }
                    builder.launchMode = launchMode2;
                    Pair<Integer, Integer> animationPair = ActivityTransitionUtils.toAnimationPair(baseScene3.getStartAnimationType());
                    Integer first = animationPair.getFirst();
                    if (first != null && first.intValue() == 0) {
                        Integer second = animationPair.getSecond();
                        if (second != null) {
                            second.intValue();
                        }
                    }
                    // The end action is a MultiRunnable built with the constant 8 that holds the
                    // scene, the root scene and this animation itself.
                    AnimationBase animation = new AnimationPopExecutor();
                    animation.setEndAction(new MultiRunnable(baseScene3, rootScene, animation, 8));
                    builder.animation = animation;
                    // The scene keeps its state, animates, and is not added to the back stack.
                    // LLLLLLZ then receives the scene and the built options.
                    builder.retainState = true;
                    builder.hasAnimation = true;
                    builder.addToBackStack = false;
                    rootScene.LLLLLLZ(baseScene3, builder.build());
                }
            }
        }
    }

    /**
     * When resetViewsEarly is true, both views are reset before the in-place check. When it is
     * false, they are reset only in the not-in-place branch, so an in-place change with the
     * setting off leaves them unreset. After that, the target is taken off the overlay when not in
     * place, released, and the completion Runnable runs.
     */
    public final void executePopChangeDelayable() {
        DeferredValue2 resetViewsEarly = AnimationSettings.resetViewsEarly;
        // The setting value is unboxed, so a null result throws NullPointerException.
        if ((Boolean) resetViewsEarly.getValue()) {
            TransitionHelper.resetView((View) this.target);
            TransitionHelper.resetView((View) this.owner);
        }
        if (!((SafAnimationResourceExecutor) this.callback).isInPlace) {
            if (!(Boolean) resetViewsEarly.getValue()) {
                TransitionHelper.resetView((View) this.target);
                TransitionHelper.resetView((View) this.owner);
            }
            ((SafAnimationResourceExecutor) this.callback).container.getOverlay().remove((View) this.target);
        }
        // release runs whether or not the change is in place.
        ViewAnimationHelper.release((View) this.target);
        ((Runnable) this.scene).run();
    }

    /**
     * Does the same steps as kind 5, with the executor in scene and the Runnable in callback. Kind
     * 10 calls it under the exception filter.
     */
    public final void executePopChangeCancelable() {
        TransitionHelper.resetView((View) this.target);
        TransitionHelper.resetView((View) this.owner);
        AnimationBase executor = (SAANavigationAnimExecutor) this.scene;
        if (!executor.isInPlace) {
            executor.container.getOverlay().remove((View) this.target);
        } else {
            ViewUtils5.setVisibility(4, (View) this.target);
            ((View) this.target).clearAnimation();
        }
        ((Runnable) this.callback).run();
    }

    // Dispatches to the action selected by kind
    @Override
    public final void run() {
        switch (this.kind) {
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
            case 6:
                run$6(this);
                return;
            case 7:
                run$7(this);
                return;
            case 8:
                run$8(this);
                return;
            case 9:
                run$9(this);
                return;
            case 10:
                run$10(this);
                return;
            // An unknown kind is ignored and nothing is thrown.
            default:
                return;
        }
    }
}
