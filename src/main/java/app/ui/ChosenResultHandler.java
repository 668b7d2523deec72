/*
 * Handles media-chooser results by deferring them. The override stamps the current time and hands
 * all arguments to a ChosenResultTask on the shared executor instead of processing them on the
 * calling thread. The static bridge and the private helper let other classes reach the base
 * implementation that the override hides. The host activity is also kept in a weak reference.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ChosenResultHandler extends BaseChosenResultHandler {
    public final WeakReference<Activity> activityRef;

    @Override
    public final void onChosenResultAfterShowDialog(int i, int i2, Intent intent, ShortVideoContext shortVideoContext, ArrayList<MediaModel> arrayList, int i3) {
        // The time is taken when the result arrives, before queuing, and travels with the task as
        // its chosen time.
        long currentTimeMillis = System.currentTimeMillis();
        ExecutorHolder.getExecutor().execute(new ChosenResultTask(i, i2, i3, currentTimeMillis, intent, shortVideoContext, this, arrayList));
    }

    // Reaches the base implementation from outside, bypassing this override.
    public static final void callSuperOnChosenResult(ChosenResultHandler handler, int i, int i2, Intent intent, ShortVideoContext shortVideoContext, ArrayList arrayList, int i3) {
        handler.super$onChosenResultAfterShowDialog(i, i2, intent, shortVideoContext, arrayList, i3);
    }

    private void super$onChosenResultAfterShowDialog(int p0, int p1, Intent p2, ShortVideoContext p3, ArrayList p4, int p5) {
        super.onChosenResultAfterShowDialog(p0, p1, p2, p3, p4, p5);
    }

    public ChosenResultHandler(HostActivity hostActivity) {
        super(hostActivity, null);
        this.activityRef = new WeakReference<>(hostActivity);
    }
}
