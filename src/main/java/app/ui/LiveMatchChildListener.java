/*
 * Logs children added to and removed from a match item container under the
 * LiveMatchComponentManager tag, so view churn can be traced in the logs.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class LiveMatchChildListener implements ViewGroup.OnHierarchyChangeListener
{
    @Override
    public final void onChildViewAdded(View parent, View child) {
        LiveLogger.log("LiveMatchComponentManager",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("matchItemContainer onChildViewAdded: child=")
                                .append(child)));
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // The exception is created but never thrown. It only captures the current call stack, so
        // the log shows who removed the child.
        LiveLogger.logWithThrowable("LiveMatchComponentManager",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("matchItemContainer onChildViewRemoved: child=").append(child)),
                new Exception("View removed stack trace"));
    }
}
