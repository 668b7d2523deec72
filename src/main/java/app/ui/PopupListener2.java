/*
 * Routes popup lifecycle callbacks from PopupLifecycleListener3 to one of three variants chosen by
 * kind; each interface method switches on kind and calls a static helper that receives this
 * listener. Only a few helpers act: for kind 0, height changes, popup ready and popup closing are
 * forwarded to target as a SheetLifecycleCallback, and for kinds 1 and 2, destroy and popup ready
 * call dismiss on target as a PopupStateMachine when it is non-null. Every other helper is empty
 * or returns false, and kinds outside 0 to 2 run nothing and answer false.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public class PopupListener2 implements PopupLifecycleListener3 {

    // Selects which variant of each callback runs.
    public final int kind;
    /**
     * Held as Object and cast where it is used: kind 0 helpers expect a SheetLifecycleCallback and
     * call it with no null check, while kind 1 and 2 helpers expect a PopupStateMachine and skip
     * null. Neither constructor checks that target and kind agree.
     */
    public Object target;

    /**
     * Stores the controller as target, so with kind 0 the controller object must implement
     * SheetLifecycleCallback for the forwarding helpers to succeed.
     */
    public PopupListener2(SheetPopupController controller, SheetPopupConfig config, int i) {
        this.kind = i;
        this.target = controller;
    }

    /**
     * Kind 1 and 2 helpers cast target to PopupStateMachine, so the object stored here suits those
     * kinds; with kind 0 the same object would instead be cast to SheetLifecycleCallback.
     */
    public PopupListener2(PopupStateMachine stateMachine, int i) {
        this.kind = i;
        this.target = stateMachine;
    }

    /**
     * Every show, hide, create, resume, pause and start helper is empty for all three kinds; of
     * these basic lifecycle hooks only destroy does work, and only for kinds 1 and 2.
     */
    public static final void onShow(PopupListener2 listener) {
    }

    public static final void onShow1(PopupListener2 listener) {
    }

    public static final void onShow2(PopupListener2 listener) {
    }

    public static final void onHide(PopupListener2 listener) {
    }

    public static final void onHide1(PopupListener2 listener) {
    }

    public static final void onHide2(PopupListener2 listener) {
    }

    public static final void onCreate(PopupListener2 listener) {
    }

    public static final void onCreate1(PopupListener2 listener) {
    }

    public static final void onCreate2(PopupListener2 listener) {
    }

    /**
     * Kind 0 takes no action on destroy, unlike kinds 1 and 2 below.
     */
    public static final void onDestroy(PopupListener2 listener) {
    }

    /**
     * Reads target as a PopupStateMachine and dismisses it; a null target is skipped, so destroy
     * does nothing while no state machine is set.
     */
    public static final void onDestroy1(PopupListener2 listener) {
        PopupStateMachine stateMachine = (PopupStateMachine) listener.target;
        if (stateMachine != null) {
            stateMachine.dismiss();
        }
    }

    /**
     * Same body as the kind 1 helper.
     */
    public static final void onDestroy2(PopupListener2 listener) {
        PopupStateMachine stateMachine = (PopupStateMachine) listener.target;
        if (stateMachine != null) {
            stateMachine.dismiss();
        }
    }

    public static final void onResume(PopupListener2 listener) {
    }

    public static final void onResume1(PopupListener2 listener) {
    }

    public static final void onResume2(PopupListener2 listener) {
    }

    public static final void onPause(PopupListener2 listener) {
    }

    public static final void onPause1(PopupListener2 listener) {
    }

    public static final void onPause2(PopupListener2 listener) {
    }

    public static final void onStart(PopupListener2 listener) {
    }

    public static final void onStart1(PopupListener2 listener) {
    }

    public static final void onStart2(PopupListener2 listener) {
    }

    /**
     * The configuration, view-created and attach helpers ignore their arguments for every kind.
     */
    public static final void onConfigurationChanged(PopupListener2 listener, SparkPopup popup, Configuration configuration) {
    }

    public static final void onConfigurationChanged1(PopupListener2 listener, SparkPopup popup, Configuration configuration) {
    }

    public static final void onConfigurationChanged2(PopupListener2 listener, SparkPopup popup, Configuration configuration) {
    }

    public static final void onViewCreated(PopupListener2 listener, SparkPopup popup, View view) {
    }

    public static final void onViewCreated1(PopupListener2 listener, SparkPopup popup, View view) {
    }

    public static final void onViewCreated2(PopupListener2 listener, SparkPopup popup, View view) {
    }

    public static final void onPopupAttached(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onPopupAttached1(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onPopupAttached2(PopupListener2 listener, SparkPopup popup) {
    }

    /**
     * Kind 0 handler for onHeightChanged, which passes its int here unchanged as state. For
     * example, state 3 calls onExpanded, 4 or 6 calls onCollapsed, and 5 or any other value calls
     * nothing. Target is cast with no null check, so it must be set before states 3, 4 and 6
     * arrive.
     */
    public static final void onNavigationStateChanged(PopupListener2 listener, SparkPopup popup, int state) {
        switch (state) {
            case 3:
                ((SheetLifecycleCallback) listener.target).onExpanded();
                break;
            // States 4 and 6 share one branch and both report collapsed.
            case 4:
            case 6:
                ((SheetLifecycleCallback) listener.target).onCollapsed();
                break;
            // Case 5 shares the empty default, so it is handled like an unknown state.
            case 5:
            default:
        }
    }

    /**
     * Kinds 1 and 2 ignore height changes.
     */
    public static final void onNavigationStateChanged1(PopupListener2 listener, SparkPopup popup, int state) {
    }

    public static final void onNavigationStateChanged2(PopupListener2 listener, SparkPopup popup, int state) {
    }

    /**
     * Background changes do nothing for any kind.
     */
    public static final void onBackgroundChanged(PopupListener2 listener) {
    }

    public static final void onBackgroundChanged1(PopupListener2 listener) {
    }

    public static final void onBackgroundChanged2(PopupListener2 listener) {
    }

    /**
     * Kind 0 forwards popup ready as onRelease on the SheetLifecycleCallback target; the popup
     * argument is not passed on.
     */
    public static final void onPopupReady(PopupListener2 listener, SparkPopup popup) {
        ((SheetLifecycleCallback) listener.target).onRelease();
    }

    /**
     * For kinds 1 and 2, readiness triggers the same null-checked dismiss as destroy, so the state
     * machine is dismissed as soon as the popup reports ready.
     */
    public static final void onPopupReady1(PopupListener2 listener, SparkPopup popup) {
        PopupStateMachine stateMachine = (PopupStateMachine) listener.target;
        if (stateMachine != null) {
            stateMachine.dismiss();
        }
    }

    /**
     * Identical to the kind 1 helper; every pair of kind 1 and kind 2 helpers here has the same
     * body, so those two kinds behave the same for each callback.
     */
    public static final void onPopupReady2(PopupListener2 listener, SparkPopup popup) {
        PopupStateMachine stateMachine = (PopupStateMachine) listener.target;
        if (stateMachine != null) {
            stateMachine.dismiss();
        }
    }

    /**
     * Enter-animation end does nothing for any kind.
     */
    public static final void onEnterAnimationEnd(PopupListener2 listener) {
    }

    public static final void onEnterAnimationEnd1(PopupListener2 listener) {
    }

    public static final void onEnterAnimationEnd2(PopupListener2 listener) {
    }

    /**
     * All back-interception, dismiss and initialize helpers return false for every kind, and their
     * dispatchers also return false for unknown kinds, so each of these queries yields false
     * whatever the kind.
     */
    public static final boolean shouldInterceptBack(PopupListener2 listener, SparkPopup popup) {
        return false;
    }

    public static final boolean shouldInterceptBack1(PopupListener2 listener, SparkPopup popup) {
        return false;
    }

    public static final boolean shouldInterceptBack2(PopupListener2 listener, SparkPopup popup) {
        return false;
    }

    public static final boolean shouldDismiss(PopupListener2 listener, SparkPopup popup) {
        return false;
    }

    public static final boolean shouldDismiss1(PopupListener2 listener, SparkPopup popup) {
        return false;
    }

    public static final boolean shouldDismiss2(PopupListener2 listener, SparkPopup popup) {
        return false;
    }

    /**
     * Offset, loaded and load-failed helpers are empty for all kinds.
     */
    public static final void onOffsetChanged(PopupListener2 listener, SparkPopup popup, float offset) {
    }

    public static final void onOffsetChanged1(PopupListener2 listener, SparkPopup popup, float offset) {
    }

    public static final void onOffsetChanged2(PopupListener2 listener, SparkPopup popup, float offset) {
    }

    public static final void onPopupLoaded(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onPopupLoaded1(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onPopupLoaded2(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onLoadFailed(PopupListener2 listener) {
    }

    public static final void onLoadFailed1(PopupListener2 listener) {
    }

    public static final void onLoadFailed2(PopupListener2 listener) {
    }

    /**
     * Only kind 0 reacts to closing, forwarding it as onClosing on the target with no null check.
     */
    public static final void onPopupClosing(PopupListener2 listener, SparkPopup popup) {
        ((SheetLifecycleCallback) listener.target).onClosing();
    }

    public static final void onPopupClosing1(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onPopupClosing2(PopupListener2 listener, SparkPopup popup) {
    }

    /**
     * Ready, schema-parsed and lock-state helpers are empty for every kind.
     */
    public static final void onReady(PopupListener2 listener) {
    }

    public static final void onReady1(PopupListener2 listener) {
    }

    public static final void onReady2(PopupListener2 listener) {
    }

    public static final boolean shouldInitialize(PopupListener2 listener, SparkPopup popup, SparkContext context) {
        return false;
    }

    public static final boolean shouldInitialize1(PopupListener2 listener, SparkPopup popup, SparkContext context) {
        return false;
    }

    public static final boolean shouldInitialize2(PopupListener2 listener, SparkPopup popup, SparkContext context) {
        return false;
    }

    public static final void onSchemaParsed(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onSchemaParsed1(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onSchemaParsed2(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onLockStateChanged(PopupListener2 listener, SparkPopup popup, boolean locked) {
    }

    public static final void onLockStateChanged1(PopupListener2 listener, SparkPopup popup, boolean locked) {
    }

    public static final void onLockStateChanged2(PopupListener2 listener, SparkPopup popup, boolean locked) {
    }

    /**
     * Focus, update and window attach or detach helpers are empty for every kind.
     */
    public static final void onFocusGained(PopupListener2 listener) {
    }

    public static final void onFocusGained1(PopupListener2 listener) {
    }

    public static final void onFocusGained2(PopupListener2 listener) {
    }

    public static final void onFocusLost(PopupListener2 listener) {
    }

    public static final void onFocusLost1(PopupListener2 listener) {
    }

    public static final void onFocusLost2(PopupListener2 listener) {
    }

    public static final void onPopupUpdate(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onPopupUpdate1(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onPopupUpdate2(PopupListener2 listener, SparkPopup popup) {
    }

    public static final void onViewAttachedToWindow(PopupListener2 listener) {
    }

    public static final void onViewAttachedToWindow1(PopupListener2 listener) {
    }

    public static final void onViewAttachedToWindow2(PopupListener2 listener) {
    }

    public static final void onViewDetachedFromWindow(PopupListener2 listener) {
    }

    public static final void onViewDetachedFromWindow1(PopupListener2 listener) {
    }

    public static final void onViewDetachedFromWindow2(PopupListener2 listener) {
    }

    @Override
    public final void onShow() {
        // Case 2 has no break, but as the last case it cannot fall through; kinds outside 0 to 2
        // match no case and do nothing.
        switch (this.kind) {
            case 0:
                onShow(this);
                break;
            case 1:
                onShow1(this);
                break;
            case 2:
                onShow2(this);
        }

    }

    @Override
    public final void onHide() {
        // Hiding reaches only empty helpers, so target is left untouched and dismissal is not tied
        // to hide.
        switch (this.kind) {
            case 0:
                onHide(this);
                break;
            case 1:
                onHide1(this);
                break;
            case 2:
                onHide2(this);
        }

    }

    @Override
    public final void onCreate() {
        // No kind does setup on create; target comes entirely from the constructor.
        switch (this.kind) {
            case 0:
                onCreate(this);
                break;
            case 1:
                onCreate1(this);
                break;
            case 2:
                onCreate2(this);
        }

    }

    @Override
    public final void onDestroy() {
        // Only this dispatcher and onPopupReady reach dismiss, and only for kinds 1 and 2.
        switch (this.kind) {
            case 0:
                onDestroy(this);
                break;
            case 1:
                onDestroy1(this);
                break;
            case 2:
                onDestroy2(this);
        }

    }

    @Override
    public final void onResume() {
        // Resume and the pause and start dispatchers after it reach empty helpers for every kind.
        switch (this.kind) {
            case 0:
                onResume(this);
                break;
            case 1:
                onResume1(this);
                break;
            case 2:
                onResume2(this);
        }

    }

    @Override
    public final void onPause() {
        switch (this.kind) {
            case 0:
                onPause(this);
                break;
            case 1:
                onPause1(this);
                break;
            case 2:
                onPause2(this);
        }

    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                onStart(this);
                break;
            case 1:
                onStart1(this);
                break;
            case 2:
                onStart2(this);
        }

    }

    @Override
    public final void onConfigurationChanged(SparkPopup popup, Configuration configuration) {
        // The popup and Configuration are forwarded, but no variant reads them.
        switch (this.kind) {
            case 0:
                onConfigurationChanged(this, popup, configuration);
                break;
            case 1:
                onConfigurationChanged1(this, popup, configuration);
                break;
            case 2:
                onConfigurationChanged2(this, popup, configuration);
        }

    }

    @Override
    public final void onViewCreated(SparkPopup popup, View view) {
        // The created view is neither kept nor changed by any variant.
        switch (this.kind) {
            case 0:
                onViewCreated(this, popup, view);
                break;
            case 1:
                onViewCreated1(this, popup, view);
                break;
            case 2:
                onViewCreated2(this, popup, view);
        }

    }

    @Override
    public final void onPopupAttached(SparkPopup popup) {
        // Attach events pass the popup along, yet no variant keeps a reference to it; the listener
        // holds only target.
        switch (this.kind) {
            case 0:
                onPopupAttached(this, popup);
                break;
            case 1:
                onPopupAttached1(this, popup);
                break;
            case 2:
                onPopupAttached2(this, popup);
        }

    }

    @Override
    public final void onHeightChanged(SparkPopup popup, int state) {
        // Height changes reach the onNavigationStateChanged helpers, and the int arrives there
        // unchanged as state.
        switch (this.kind) {
            case 0:
                onNavigationStateChanged(this, popup, state);
                break;
            case 1:
                onNavigationStateChanged1(this, popup, state);
                break;
            case 2:
                onNavigationStateChanged2(this, popup, state);
        }

    }

    @Override
    public final void onBackgroundChanged() {
        switch (this.kind) {
            case 0:
                onBackgroundChanged(this);
                break;
            case 1:
                onBackgroundChanged1(this);
                break;
            case 2:
                onBackgroundChanged2(this);
        }

    }

    @Override
    public final void onPopupReady(SparkPopup popup) {
        // Kind 0 releases through the callback while kinds 1 and 2 dismiss the state machine, so
        // the same event does different work depending on the constructor and kind used.
        switch (this.kind) {
            case 0:
                onPopupReady(this, popup);
                break;
            case 1:
                onPopupReady1(this, popup);
                break;
            case 2:
                onPopupReady2(this, popup);
        }

    }

    @Override
    public final void onEnterAnimationEnd() {
        switch (this.kind) {
            case 0:
                onEnterAnimationEnd(this);
                break;
            case 1:
                onEnterAnimationEnd1(this);
                break;
            case 2:
                onEnterAnimationEnd2(this);
        }

    }

    @Override
    public final boolean shouldInterceptBack(SparkPopup popup) {
        // The default branch returns false like every helper, so the result is false for any kind
        // value.
        switch (this.kind) {
            case 0:
                return shouldInterceptBack(this, popup);
            case 1:
                return shouldInterceptBack1(this, popup);
            case 2:
                return shouldInterceptBack2(this, popup);
            default:
                return false;
        }
    }

    @Override
    public final boolean shouldDismiss(SparkPopup popup) {
        // Returns false for every kind; for kinds 1 and 2 the popup is dismissed only by calling
        // dismiss on target, never through this answer.
        switch (this.kind) {
            case 0:
                return shouldDismiss(this, popup);
            case 1:
                return shouldDismiss1(this, popup);
            case 2:
                return shouldDismiss2(this, popup);
            default:
                return false;
        }
    }

    @Override
    public final void onOffsetChanged(SparkPopup popup, float offset) {
        // The float offset is passed unchanged to every variant and dropped by all three, so
        // offset changes never reach target.
        switch (this.kind) {
            case 0:
                onOffsetChanged(this, popup, offset);
                break;
            case 1:
                onOffsetChanged1(this, popup, offset);
                break;
            case 2:
                onOffsetChanged2(this, popup, offset);
        }

    }

    @Override
    public final void onPopupLoaded(SparkPopup popup) {
        switch (this.kind) {
            case 0:
                onPopupLoaded(this, popup);
                break;
            case 1:
                onPopupLoaded1(this, popup);
                break;
            case 2:
                onPopupLoaded2(this, popup);
        }

    }

    @Override
    public final void onLoadFailed() {
        // A load failure does not dismiss the state machine for any kind; only destroy and popup
        // ready do.
        switch (this.kind) {
            case 0:
                onLoadFailed(this);
                break;
            case 1:
                onLoadFailed1(this);
                break;
            case 2:
                onLoadFailed2(this);
        }

    }

    @Override
    public final void onPopupClosing(SparkPopup popup) {
        // Only kind 0 does work here; kinds 1 and 2 reach empty helpers.
        switch (this.kind) {
            case 0:
                onPopupClosing(this, popup);
                break;
            case 1:
                onPopupClosing1(this, popup);
                break;
            case 2:
                onPopupClosing2(this, popup);
        }

    }

    @Override
    public final void onReady() {
        // This parameterless ready is separate from onPopupReady: its helpers are empty, so only
        // onPopupReady triggers onRelease or dismiss.
        switch (this.kind) {
            case 0:
                onReady(this);
                break;
            case 1:
                onReady1(this);
                break;
            case 2:
                onReady2(this);
        }

    }

    @Override
    public final boolean shouldInitialize(SparkPopup popup, SparkContext sparkContext) {
        // As with shouldInterceptBack and shouldDismiss, every branch and the default return
        // false, and the SparkContext is not read.
        switch (this.kind) {
            case 0:
                return shouldInitialize(this, popup, sparkContext);
            case 1:
                return shouldInitialize1(this, popup, sparkContext);
            case 2:
                return shouldInitialize2(this, popup, sparkContext);
            default:
                return false;
        }
    }

    @Override
    public final void onSchemaParsed(SparkPopup popup) {
        // Schema parsing triggers nothing for any kind.
        switch (this.kind) {
            case 0:
                onSchemaParsed(this, popup);
                break;
            case 1:
                onSchemaParsed1(this, popup);
                break;
            case 2:
                onSchemaParsed2(this, popup);
        }

    }

    @Override
    public final void onLockStateChanged(SparkPopup popup, boolean locked) {
        // The locked flag is ignored by all variants.
        switch (this.kind) {
            case 0:
                onLockStateChanged(this, popup, locked);
                break;
            case 1:
                onLockStateChanged1(this, popup, locked);
                break;
            case 2:
                onLockStateChanged2(this, popup, locked);
        }

    }

    @Override
    public final void onFocusGained() {
        switch (this.kind) {
            case 0:
                onFocusGained(this);
                break;
            case 1:
                onFocusGained1(this);
                break;
            case 2:
                onFocusGained2(this);
        }

    }

    @Override
    public final void onFocusLost() {
        switch (this.kind) {
            case 0:
                onFocusLost(this);
                break;
            case 1:
                onFocusLost1(this);
                break;
            case 2:
                onFocusLost2(this);
        }

    }

    @Override
    public final void onPopupUpdate(SparkPopup popup) {
        // Updates reach empty helpers, so repeated update events leave target untouched.
        switch (this.kind) {
            case 0:
                onPopupUpdate(this, popup);
                break;
            case 1:
                onPopupUpdate1(this, popup);
                break;
            case 2:
                onPopupUpdate2(this, popup);
        }

    }

    @Override
    public final void onViewAttachedToWindow() {
        // Window attach does not touch target for any kind.
        switch (this.kind) {
            case 0:
                onViewAttachedToWindow(this);
                break;
            case 1:
                onViewAttachedToWindow1(this);
                break;
            case 2:
                onViewAttachedToWindow2(this);
        }

    }

    @Override
    public final void onViewDetachedFromWindow() {
        // Detach from window reaches empty helpers for all kinds, so no teardown happens here; for
        // kinds 1 and 2 the state machine is dismissed only through onDestroy and onPopupReady.
        switch (this.kind) {
            case 0:
                onViewDetachedFromWindow(this);
                break;
            case 1:
                onViewDetachedFromWindow1(this);
                break;
            case 2:
                onViewDetachedFromWindow2(this);
        }

    }
}
