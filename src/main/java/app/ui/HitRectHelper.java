/*
 * Enlarges the touchable area of a view by installing an ExpandedTouchDelegate4 on a chosen
 * ancestor. The ancestor's touch delegate is either kept or replaced by a TouchDelegateGroup, so
 * several views can share one parent. Each new delegate is added to the group and removed again by
 * DetachCleanupListener3 when its view detaches. Any throwable during setup restores the previous
 * delegate and is reported.
 */
package app.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.Unit;

public final class HitRectHelper {
    public static final HitRectHelper INSTANCE = new HitRectHelper();

    public static void expandHitRect(Rect rect, View view, ViewGroup viewGroup) {

        // A null parent only logs a warning and leaves everything unchanged.
        if (viewGroup == null) {
            ToolsLog.logLevel(PublishLogTag.WARN, "TouchDelegateUtils", "please check parent not null");
            return;
        }

        ViewParent parent = view.getParent();
        boolean findParent = false;
        // The climb stops at the first ancestor that is not a ViewGroup. So viewGroup must be a
        // real ancestor of view; passing the view itself is never matched.
        while (parent instanceof ViewGroup) {
            if (parent == viewGroup) {
                findParent = true;
                break;
            }
            parent = ((View) parent).getParent();
        }

        if (findParent) {
            Object result;
            Throwable cause;
            TouchDelegate original = viewGroup.getTouchDelegate();
            try {
                if (original instanceof TouchDelegateGroup) {
                    TouchDelegateGroup group = (TouchDelegateGroup) original;
                    ExpandedTouchDelegate4 delegate = new ExpandedTouchDelegate4(rect, view, viewGroup);
                    // The delegate is dropped from the group once its target view detaches.
                    delegate.targetView.addOnAttachStateChangeListener(new DetachCleanupListener3(group, delegate));
                    group.delegates.add(delegate);
                } else {
                    // A foreign delegate that is not a group is reported and then replaced, so it
                    // stops receiving events.
                    if (original != null) {
                        DmDebugLogger.reportError(null, "touchDelegate is not TouchDelegateGroup, please check TouchDelegateUtils", false);
                    }
                    TouchDelegateGroup group = new TouchDelegateGroup(view);
                    viewGroup.setTouchDelegate(group);
                    ExpandedTouchDelegate4 delegate = new ExpandedTouchDelegate4(rect, view, viewGroup);
                    delegate.targetView.addOnAttachStateChangeListener(new DetachCleanupListener3(group, delegate));
                    group.delegates.add(delegate);
                }
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable e) {
                result = new ResultFailure(e);
                Result2.constructor_impl(result);
            }

            cause = Result2.exceptionOrNull_impl(result);
            if (cause != null) {
                // Reinstates the delegate seen before setup; when the group already existed, this
                // sets the same object back.
                viewGroup.setTouchDelegate(original);
                DmDebugLogger.reportError(null, "expandHitRect will crash, please check TouchDelegateUtils", false);
                ErrorReporter22.report(cause);
            }
        } else {
            ToolsLog.logLevel(PublishLogTag.WARN, "TouchDelegateUtils", "please check the relationship between target view and parent");
        }
    }
}
