/*
 * Handles a result given as two ints and an object, reacting per kind through the stored target.
 * Kind 0 acts only when i is 7 and i2 is 1: it shows a toast, then launches a coroutine on the IO
 * dispatcher in the activity's lifecycle scope. Kind 1 posts a RunnableTask to the UI thread when
 * i2 is 1. Kind 2 tells a Function1 whether both ints are 1. Kind 3 forwards all three values
 * unchanged.
 */
package app.ui;

import app.tasks.RunnableTask;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public class ResultCallback6 implements ResultListener10 {
    // Selects which of the grouped callbacks runs.
    public final int kind;

    public Object target;

    public final void onResult(int i, int i2, Object obj) {
        switch (this.kind) {
            case 0:
                    if (i == 7 && i2 == 1) {
                        ToastBuilder6 toast = new ToastBuilder6(((GuideCardAdapter) this.target).activity);
                        toast.setMessage((int) R.string.dwe);
                        toast.show();
                        HostActivity c = ((GuideCardAdapter) this.target).activity;
                        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(c), CoroutineDispatchers.ioDispatcher, null, new GuideCardAdapterAuthCenterCoroutine(c, null), 2);
                        return;
                    }
                    return;
                case 1:

                    if (i2 == 1) {
                        Activity activity = (Activity) this.target;
                        activity.runOnUiThread(new RunnableTask(activity, 14));
                        return;
                    }
                    return;
                case 2:

                    // Example: (1, 1) gives true, while (1, 0) or (2, 1) give false, so the
                    // callback is called on every result.
                    if (i == 1 && i2 == 1) {
                        ((Function1) this.target).invoke(true);
                    } else {
                        ((Function1) this.target).invoke(false);
                    }
                    return;
                case 3:

                    ((ThreeArgCallback) this.target).invoke(i, i2, obj);
                    return;
                default:
                    return;
            }
    }

    public ResultCallback6(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
