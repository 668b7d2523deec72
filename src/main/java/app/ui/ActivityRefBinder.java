/*
 * On creation, stores the activity in the inherited weak reference and also gives the activity a
 * weak reference to itself.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.ies.foundation.activity.BaseActivity;

import java.lang.ref.WeakReference;

public final class ActivityRefBinder extends ActivityRefHolder {
    @Override
    public final void onActivityCreated(BaseActivity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        activity.setActivityRef(new WeakReference<>(activity));
    }
}
