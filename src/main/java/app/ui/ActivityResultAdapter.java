/*
 * Routes an Activity result to one of two handlers, picked by the kind given at construction. Kind
 * 0 expects a DiscoverAndSearchFragment as target and reports how long the user was away. Kind 1
 * expects a Function2 and hands it the result code and any returned media list. A target of the
 * wrong type for its kind fails with ClassCastException at the cast.
 */
package app.ui;

import Y.ACallableS23S0000100_10;

import android.content.Intent;
import android.os.Parcelable;
import android.os.SystemClock;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.discover.ui.DiscoverAndSearchFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public class ActivityResultAdapter implements OnActivityResultCallback {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    public Object target;

    public ActivityResultAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (kind) {
            case 0: {
                onActivityResultTrackElapsed(this, requestCode, resultCode, data);
                return;
            }
            case 1: {
                onActivityResultCollectMedia(this, requestCode, resultCode, data);
                return;
            }
            default: {
                return ;
            }
        }
    }

    public static final void onActivityResultTrackElapsed(ActivityResultAdapter psthis, int requestCode, int resultCode, Intent data) {
        DiscoverAndSearchFragment fragment = (DiscoverAndSearchFragment) psthis.target;
        long leaveTime = fragment.leaveTimestamp;
        // A non-positive timestamp means no leave was recorded. Leaving at 1000 and returning at
        // 4000 uploads 3000 ms. Resetting to -1 stops a later result from reporting the same
        // absence again.
        if (leaveTime > 0) {
            long elapsed = SystemClock.elapsedRealtime() - leaveTime;
            if (elapsed > 0) {
                TaskRunner.call(new ACallableS23S0000100_10(elapsed, 1), EventTracker43.getUploadExecutor(), null);
            }
            fragment.leaveTimestamp = -1;
        }
    }

    public static final void onActivityResultCollectMedia(ActivityResultAdapter psthis, int requestCode, int resultCode, Intent data) {
        Function2 callback = (Function2) psthis.target;
        if(data != null) {
            Function2 finalParam = callback;
            ArrayList<Parcelable> parcelableArrayListExtra = new ArrayList();
            // -1 is Activity.RESULT_OK. For any other code the callback still runs but receives an
            // empty list, and a missing extra also becomes an empty list.
            if (resultCode == -1) {
                ArrayList<Parcelable> parcelableList = data.getParcelableArrayListExtra("KEY_MEDIA_LIST");
                parcelableArrayListExtra = parcelableList != null ? new ArrayList(parcelableList) : new ArrayList();
            }
            finalParam.invoke(resultCode, parcelableArrayListExtra);
        }
    }
}
