/*
 * Task that first reports false to the result callback and then shows the mute success message for
 * the stored activity and fragment.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissRunnable implements Task5 {
    public final Function1<Boolean, Unit> onResult;
    public final Fragment fragment;
    public final Activity activity;

    @Override
    public final void run() {
        // The callback gets false before the success message is shown, and all three values come
        // fixed from the constructor.
        onResult.invoke(Boolean.FALSE);

        Fragment fragment = this.fragment;
        Activity activity = this.activity;
        MuteTheirPostsManager.showMuteSuccess(activity, fragment);
    }

    public DismissRunnable(Function1<? super Boolean, Unit> function1, Fragment fragment, Activity activity) {
        onResult = (Function1<Boolean, Unit>) function1;
        this.fragment = fragment;
        this.activity = activity;
    }
}
