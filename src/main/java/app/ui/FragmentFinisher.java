/*
 * Answers a finish request event by closing the activity that hosts the pay fragment; the event's
 * contents are not read.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.pipo.ttpay.portal.TiktokPayFragment;

public final class FragmentFinisher implements GiftEventListener2 {
    public final TiktokPayFragment fragment;

    public FragmentFinisher(TiktokPayFragment tiktokPayFragment) {
        this.fragment = tiktokPayFragment;
    }

    @Override
    public final void onRequestFinish(Js2NativeEvent js2NativeEvent) {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then nothing is closed.
        if (activity != null) {
            activity.finish();
        }
    }
}
