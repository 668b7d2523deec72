/*
 * Implements a lifecycle listener by routing each callback through a switch on the final int
 * $variantId, which the constructor sets. For ids 0, 1 and 2, a callback passes the instance and
 * its own arguments, unchanged and in the same order, to a public static method for that variant.
 * Every static method shown either has an empty body, returns the Context it was given, or returns
 * false. For any other id the switch takes its default branch: wrapContext yields null,
 * onBackPressed yields false, and the void callbacks return at once. The only field is the id, so
 * the callbacks share no other state and need no call order among themselves.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

/**
 * Lifecycle listener whose callbacks dispatch on a variant id; every variant is a no-op.
 */
public class LifecycleDelegate2 implements SparkLifecycleListener {

    /**
     * Returns baseContext as received, so with id 0 wrapContext hands the caller the same object
     * it passed in. A null baseContext comes back as null. The receiver parameter is never read,
     * so a direct call with a null receiver does not throw.
     */
    public static final Context wrapContextVariant0(LifecycleDelegate2 receiver, Context baseContext) {
        return baseContext;
    }

    /**
     * Same result as variant 0: the identity on baseContext. Because the method is public and
     * static, code can call it directly with any receiver and skip the $variantId switch
     * altogether.
     */
    public static final Context wrapContextVariant1(LifecycleDelegate2 receiver, Context baseContext) {
        return baseContext;
    }

    /**
     * Also returns baseContext unchanged. So for ids 0, 1 and 2 the three branches of wrapContext
     * give the same result, and only the default branch differs.
     */
    public static final Context wrapContextVariant2(LifecycleDelegate2 receiver, Context baseContext) {
        return baseContext;
    }

    @Override
    public final Context wrapContext(Context baseContext) {
        // The result depends only on the id. For example, with id 2 the call goes to
        // wrapContextVariant2 and returns baseContext. With id 3 or -1 no case matches and the
        // method returns null, whatever context was passed.
        switch (this.$variantId) {
            case 0:
                return wrapContextVariant0(this, baseContext);
            case 1:
                return wrapContextVariant1(this, baseContext);
            case 2:
                return wrapContextVariant2(this, baseContext);
            default:
                // Reached for any id other than 0, 1 or 2. The constructor does not reject such
                // ids, so this path can run. A caller gets null here even when baseContext is
                // non-null.
                return null;
        }
    }

    /**
     * hasFocus is accepted but never read, so true and false have the same effect, which is none.
     */
    public static final void onFocusChangedVariant0(LifecycleDelegate2 receiver, boolean hasFocus) {
    }

    public static final void onFocusChangedVariant1(LifecycleDelegate2 receiver, boolean hasFocus) {
    }

    public static final void onFocusChangedVariant2(LifecycleDelegate2 receiver, boolean hasFocus) {
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        // Each case calls its variant and then breaks. Without the break, Java would fall through,
        // and id 0 would also run the variant 1 and variant 2 handlers. The same pattern protects
        // every void callback below.
        switch (this.$variantId) {
            case 0:
                onFocusChangedVariant0(this, hasFocus);
                break;
            case 1:
                onFocusChangedVariant1(this, hasFocus);
                break;
            case 2:
                onFocusChangedVariant2(this, hasFocus);
                break;
            default:
                // With an id outside 0..2 a focus change is ignored. Nothing is thrown and nothing
                // is recorded.
                break;
        }
    }

    /**
     * activity and container are taken but not stored. The instance keeps no reference to the host
     * after this returns.
     */
    public static final void onHostAttachedVariant0(LifecycleDelegate2 receiver, Activity activity, Context container) {
    }

    public static final void onHostAttachedVariant1(LifecycleDelegate2 receiver, Activity activity, Context container) {
    }

    public static final void onHostAttachedVariant2(LifecycleDelegate2 receiver, Activity activity, Context container) {
    }

    @Override
    public final void onHostAttached(Activity activity, Context container) {
        // Forwards both arguments unchanged and in the same order to the variant for the current
        // id. Null arguments pass straight through, and the empty variants never dereference them.
        switch (this.$variantId) {
            case 0:
                onHostAttachedVariant0(this, activity, container);
                break;
            case 1:
                onHostAttachedVariant1(this, activity, container);
                break;
            case 2:
                onHostAttachedVariant2(this, activity, container);
                break;
            default:
                break;
        }
    }

    /**
     * Empty for id 0. The SparkActivity argument is not read, so passing null here has no effect.
     */
    public static final void onPreCreateVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onPreCreateVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onPreCreateVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onPreCreate(SparkActivity activity) {
        // The same three-way dispatch as the other void callbacks, with no return value. The
        // outcome is identical for every id, because all three variants and the default branch do
        // nothing.
        switch (this.$variantId) {
            case 0:
                onPreCreateVariant0(this, activity);
                break;
            case 1:
                onPreCreateVariant1(this, activity);
                break;
            case 2:
                onPreCreateVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    /**
     * isInMultiWindowMode is not read. Entering and leaving multi-window mode therefore behave the
     * same.
     */
    public static final void onMultiWindowChangedVariant0(LifecycleDelegate2 receiver, SparkActivity activity, boolean isInMultiWindowMode) {
    }

    public static final void onMultiWindowChangedVariant1(LifecycleDelegate2 receiver, SparkActivity activity, boolean isInMultiWindowMode) {
    }

    public static final void onMultiWindowChangedVariant2(LifecycleDelegate2 receiver, SparkActivity activity, boolean isInMultiWindowMode) {
    }

    @Override
    public final void onMultiWindowChanged(SparkActivity activity, boolean isInMultiWindowMode) {
        switch (this.$variantId) {
            case 0:
                onMultiWindowChangedVariant0(this, activity, isInMultiWindowMode);
                break;
            case 1:
                onMultiWindowChangedVariant1(this, activity, isInMultiWindowMode);
                break;
            case 2:
                onMultiWindowChangedVariant2(this, activity, isInMultiWindowMode);
                break;
            default:
                break;
        }
    }

    public static final void onPrepareStartVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onPrepareStartVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onPrepareStartVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onPrepareStart(SparkActivity activity) {
        switch (this.$variantId) {
            case 0:
                onPrepareStartVariant0(this, activity);
                break;
            case 1:
                onPrepareStartVariant1(this, activity);
                break;
            case 2:
                onPrepareStartVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    /**
     * The Bundle named argument is neither read nor modified, so keys already in it are left as
     * they were.
     */
    public static final void onCreateVariant0(LifecycleDelegate2 receiver, SparkActivity activity, Bundle argument) {
    }

    public static final void onCreateVariant1(LifecycleDelegate2 receiver, SparkActivity activity, Bundle argument) {
    }

    public static final void onCreateVariant2(LifecycleDelegate2 receiver, SparkActivity activity, Bundle argument) {
    }

    @Override
    public final void onCreate(SparkActivity activity, Bundle argument) {
        switch (this.$variantId) {
            case 0:
                onCreateVariant0(this, activity, argument);
                break;
            case 1:
                onCreateVariant1(this, activity, argument);
                break;
            case 2:
                onCreateVariant2(this, activity, argument);
                break;
            default:
                break;
        }
    }

    public static final void onStartVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onStartVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onStartVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onStart(SparkActivity activity) {
        switch (this.$variantId) {
            case 0:
                onStartVariant0(this, activity);
                break;
            case 1:
                onStartVariant1(this, activity);
                break;
            case 2:
                onStartVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    /**
     * saveBundle is not written to, so this listener adds no entries to the saved state. A later
     * onRestoreInstanceState therefore has nothing of this listener's to read back.
     */
    public static final void onSaveInstanceStateVariant0(LifecycleDelegate2 receiver, SparkActivity activity, Bundle saveBundle) {
    }

    public static final void onSaveInstanceStateVariant1(LifecycleDelegate2 receiver, SparkActivity activity, Bundle saveBundle) {
    }

    public static final void onSaveInstanceStateVariant2(LifecycleDelegate2 receiver, SparkActivity activity, Bundle saveBundle) {
    }

    @Override
    public final void onSaveInstanceState(SparkActivity activity, Bundle saveBundle) {
        switch (this.$variantId) {
            case 0:
                onSaveInstanceStateVariant0(this, activity, saveBundle);
                break;
            case 1:
                onSaveInstanceStateVariant1(this, activity, saveBundle);
                break;
            case 2:
                onSaveInstanceStateVariant2(this, activity, saveBundle);
                break;
            default:
                break;
        }
    }

    /**
     * permissions and grantResults are passed as array references, not copies. The variants
     * neither read nor change them, so the caller's arrays stay as they were. requestCode is
     * likewise ignored for every value.
     */
    public static final void onRequestPermissionsResultVariant0(LifecycleDelegate2 receiver, SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static final void onRequestPermissionsResultVariant1(LifecycleDelegate2 receiver, SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static final void onRequestPermissionsResultVariant2(LifecycleDelegate2 receiver, SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final void onRequestPermissionsResult(SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Forwards all four arguments to the chosen variant in the same order they arrived. The
        // listener does not check that permissions and grantResults have equal length.
        switch (this.$variantId) {
            case 0:
                onRequestPermissionsResultVariant0(this, activity, requestCode, permissions, grantResults);
                break;
            case 1:
                onRequestPermissionsResultVariant1(this, activity, requestCode, permissions, grantResults);
                break;
            case 2:
                onRequestPermissionsResultVariant2(this, activity, requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }

    public static final void onResumeVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onResumeVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onResumeVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onResume(SparkActivity activity) {
        switch (this.$variantId) {
            case 0:
                onResumeVariant0(this, activity);
                break;
            case 1:
                onResumeVariant1(this, activity);
                break;
            case 2:
                onResumeVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    public static final void onPauseVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onPauseVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onPauseVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onPause(SparkActivity activity) {
        switch (this.$variantId) {
            case 0:
                onPauseVariant0(this, activity);
                break;
            case 1:
                onPauseVariant1(this, activity);
                break;
            case 2:
                onPauseVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    /**
     * newConfig is not inspected. A configuration change triggers nothing for any id.
     */
    public static final void onConfigurationChangedVariant0(LifecycleDelegate2 receiver, SparkActivity activity, Configuration newConfig) {
    }

    public static final void onConfigurationChangedVariant1(LifecycleDelegate2 receiver, SparkActivity activity, Configuration newConfig) {
    }

    public static final void onConfigurationChangedVariant2(LifecycleDelegate2 receiver, SparkActivity activity, Configuration newConfig) {
    }

    @Override
    public final void onConfigurationChanged(SparkActivity activity, Configuration newConfig) {
        switch (this.$variantId) {
            case 0:
                onConfigurationChangedVariant0(this, activity, newConfig);
                break;
            case 1:
                onConfigurationChangedVariant1(this, activity, newConfig);
                break;
            case 2:
                onConfigurationChangedVariant2(this, activity, newConfig);
                break;
            default:
                break;
        }
    }

    public static final void onStopVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onStopVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onStopVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onStop(SparkActivity activity) {
        switch (this.$variantId) {
            case 0:
                onStopVariant0(this, activity);
                break;
            case 1:
                onStopVariant1(this, activity);
                break;
            case 2:
                onStopVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    public static final void onDestroyVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onDestroyVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onDestroyVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onDestroy(SparkActivity activity) {
        // onDestroy has nothing to tear down, because the instance holds only its final id.
        // Calling it more than once, or before onCreate, has the same empty effect.
        switch (this.$variantId) {
            case 0:
                onDestroyVariant0(this, activity);
                break;
            case 1:
                onDestroyVariant1(this, activity);
                break;
            case 2:
                onDestroyVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    public static final void onPostResumeVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onPostResumeVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onPostResumeVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onPostResume(SparkActivity activity) {
        switch (this.$variantId) {
            case 0:
                onPostResumeVariant0(this, activity);
                break;
            case 1:
                onPostResumeVariant1(this, activity);
                break;
            case 2:
                onPostResumeVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    /**
     * The same empty handling as onDestroy. The relative order of onPreDestroy and onDestroy does
     * not matter to this class.
     */
    public static final void onPreDestroyVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onPreDestroyVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onPreDestroyVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onPreDestroy(SparkActivity activity) {
        switch (this.$variantId) {
            case 0:
                onPreDestroyVariant0(this, activity);
                break;
            case 1:
                onPreDestroyVariant1(this, activity);
                break;
            case 2:
                onPreDestroyVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    public static final void onPostCreateVariant0(LifecycleDelegate2 receiver, SparkActivity activity, Bundle savedInstanceState) {
    }

    public static final void onPostCreateVariant1(LifecycleDelegate2 receiver, SparkActivity activity, Bundle savedInstanceState) {
    }

    public static final void onPostCreateVariant2(LifecycleDelegate2 receiver, SparkActivity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onPostCreate(SparkActivity activity, Bundle savedInstanceState) {
        switch (this.$variantId) {
            case 0:
                onPostCreateVariant0(this, activity, savedInstanceState);
                break;
            case 1:
                onPostCreateVariant1(this, activity, savedInstanceState);
                break;
            case 2:
                onPostCreateVariant2(this, activity, savedInstanceState);
                break;
            default:
                break;
        }
    }

    /**
     * Always false for id 0, whatever activity is given, including null.
     */
    public static final boolean onBackPressedVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
        return false;
    }

    public static final boolean onBackPressedVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
        return false;
    }

    public static final boolean onBackPressedVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
        return false;
    }

    @Override
    public final boolean onBackPressed(SparkActivity activity) {
        // Every branch yields false. For example, id 1 goes to onBackPressedVariant1 and returns
        // false, and id 7 takes the default and also returns false. A caller therefore never sees
        // this listener report the back press as handled.
        switch (this.$variantId) {
            case 0:
                return onBackPressedVariant0(this, activity);
            case 1:
                return onBackPressedVariant1(this, activity);
            case 2:
                return onBackPressedVariant2(this, activity);
            default:
                // For an id outside 0..2 this matches the variant results, so the return value is
                // the same for every id.
                return false;
        }
    }

    /**
     * extras is not read. Repeated calls with different bundles leave nothing behind between
     * calls.
     */
    public static final void onNewIntentVariant0(LifecycleDelegate2 receiver, SparkActivity activity, Bundle extras) {
    }

    public static final void onNewIntentVariant1(LifecycleDelegate2 receiver, SparkActivity activity, Bundle extras) {
    }

    public static final void onNewIntentVariant2(LifecycleDelegate2 receiver, SparkActivity activity, Bundle extras) {
    }

    @Override
    public final void onNewIntent(SparkActivity activity, Bundle extras) {
        switch (this.$variantId) {
            case 0:
                onNewIntentVariant0(this, activity, extras);
                break;
            case 1:
                onNewIntentVariant1(this, activity, extras);
                break;
            case 2:
                onNewIntentVariant2(this, activity, extras);
                break;
            default:
                break;
        }
    }

    public static final void onUserLeaveHintVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onUserLeaveHintVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onUserLeaveHintVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onUserLeaveHint(SparkActivity activity) {
        switch (this.$variantId) {
            case 0:
                onUserLeaveHintVariant0(this, activity);
                break;
            case 1:
                onUserLeaveHintVariant1(this, activity);
                break;
            case 2:
                onUserLeaveHintVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    public static final void onEnterAnimationCompleteVariant0(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onEnterAnimationCompleteVariant1(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    public static final void onEnterAnimationCompleteVariant2(LifecycleDelegate2 receiver, SparkActivity activity) {
    }

    @Override
    public final void onEnterAnimationComplete(SparkActivity activity) {
        switch (this.$variantId) {
            case 0:
                onEnterAnimationCompleteVariant0(this, activity);
                break;
            case 1:
                onEnterAnimationCompleteVariant1(this, activity);
                break;
            case 2:
                onEnterAnimationCompleteVariant2(this, activity);
                break;
            default:
                break;
        }
    }

    /**
     * Takes only the receiver and does nothing with it. finish here does not call into any
     * Activity.
     */
    public static final void finishVariant0(LifecycleDelegate2 receiver) {
    }

    public static final void finishVariant1(LifecycleDelegate2 receiver) {
    }

    public static final void finishVariant2(LifecycleDelegate2 receiver) {
    }

    @Override
    public final void finish() {
        // Dispatches with no arguments beyond the instance. Since every branch is empty, calling
        // finish before or after release makes no difference.
        switch (this.$variantId) {
            case 0:
                finishVariant0(this);
                break;
            case 1:
                finishVariant1(this);
                break;
            case 2:
                finishVariant2(this);
                break;
            default:
                break;
        }
    }

    /**
     * requestCode, resultCode and data are all ignored. A null data Intent is passed through
     * without being touched.
     */
    public static final void onActivityResultVariant0(LifecycleDelegate2 receiver, int requestCode, int resultCode, Intent data) {
    }

    public static final void onActivityResultVariant1(LifecycleDelegate2 receiver, int requestCode, int resultCode, Intent data) {
    }

    public static final void onActivityResultVariant2(LifecycleDelegate2 receiver, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (this.$variantId) {
            case 0:
                onActivityResultVariant0(this, requestCode, resultCode, data);
                break;
            case 1:
                onActivityResultVariant1(this, requestCode, resultCode, data);
                break;
            case 2:
                onActivityResultVariant2(this, requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Reads nothing from savedInstanceState. This is consistent with onSaveInstanceState, which
     * writes nothing.
     */
    public static final void onRestoreInstanceStateVariant0(LifecycleDelegate2 receiver, Bundle savedInstanceState) {
    }

    public static final void onRestoreInstanceStateVariant1(LifecycleDelegate2 receiver, Bundle savedInstanceState) {
    }

    public static final void onRestoreInstanceStateVariant2(LifecycleDelegate2 receiver, Bundle savedInstanceState) {
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        switch (this.$variantId) {
            case 0:
                onRestoreInstanceStateVariant0(this, savedInstanceState);
                break;
            case 1:
                onRestoreInstanceStateVariant1(this, savedInstanceState);
                break;
            case 2:
                onRestoreInstanceStateVariant2(this, savedInstanceState);
                break;
            default:
                break;
        }
    }

    /**
     * Holds no resources, so there is nothing to free. Repeated calls are harmless.
     */
    public static final void releaseVariant0(LifecycleDelegate2 receiver) {
    }

    public static final void releaseVariant1(LifecycleDelegate2 receiver) {
    }

    public static final void releaseVariant2(LifecycleDelegate2 receiver) {
    }

    @Override
    public final void release() {
        // release, like finish, uses the id only to pick an empty method. After release the
        // instance still dispatches normally if other callbacks are invoked.
        switch (this.$variantId) {
            case 0:
                releaseVariant0(this);
                break;
            case 1:
                releaseVariant1(this);
                break;
            case 2:
                releaseVariant2(this);
                break;
            default:
                break;
        }
    }

    /**
     * Final, so it is fixed at construction, and every callback on an instance uses the same
     * branch for its whole lifetime. It is public and readable by other code, but it cannot be
     * reassigned.
     */
    public final int $variantId;

    /**
     * Stores any int without a range check. An id such as 5 constructs normally and then takes the
     * default branch in every callback: null from wrapContext, false from onBackPressed, and
     * nothing from the rest.
     */
    public LifecycleDelegate2(int $variantId0) {
        this.$variantId = $variantId0;
    }
}
