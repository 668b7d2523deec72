/*
 * One-shot activity callback: on the next activity about to resume it shows a toast with the
 * message, a tick icon and a duration of 5000, then unregisters itself from the application it was
 * given.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;

import com.ss.android.ugc.tiktok.lite.R;

public final class PipoToastOnResume extends ActivityLifecycleAdapter {

    public final String message;

    public final Application application;

    public PipoToastOnResume(Application application, String message) {
        this.message = message;
        this.application = application;
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        ToastBuilder toastBuilder = new ToastBuilder(activity);
        toastBuilder.setText(this.message);
        toastBuilder.setIcon(R.raw.icon_tick_fill_small);
        toastBuilder.setStyle(R.attr.zs);
        toastBuilder.setDuration(5000L);
        toastBuilder.show();
        // Unregistering here is what makes the toast appear once; it only works if this is the
        // application the callback was registered with.
        this.application.unregisterActivityLifecycleCallbacks(this);
    }
}
