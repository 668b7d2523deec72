/*
 * Closes the fragment behind a host, given an AssemHost and a non-null OneShot. When the
 * activity's FragmentManager holds more than one fragment, it removes the host's fragment in an
 * animated transaction; otherwise it finishes the activity. A null fragment, shot, activity or
 * manager ends the call with no change, and Unit.INSTANCE is returned in every case.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentPopper extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object host, Object oneShot) {
        AssemHost assemHost = (AssemHost) host;
        OneShot shot = (OneShot) oneShot;
        Fragment fragment = FragmentUtils2.getFragment(assemHost);
        if (fragment != null && shot != null) {
            Boolean.valueOf(((Boolean) shot.value).booleanValue()).booleanValue();
            HostActivity hostActivity = FragmentUtils2.getActivity(assemHost);
            if (hostActivity != null) {
                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // For example, with two fragments only this one is removed; with a single
                    // fragment, removing it would leave the manager with none, so the activity is
                    // finished instead.
                    if (supportFragmentManager.getFragments().size() > 1) {
                        FragmentTransaction3 transaction = supportFragmentManager.beginTransaction();
                        transaction.setCustomAnimations(com.ss.android.ugc.tiktok.lite.R.anim.hd, com.ss.android.ugc.tiktok.lite.R.anim.hi);
                        transaction.remove(fragment);
                        transaction.commit();
                    } else {
                        Activity activity = FragmentUtils2.getActivity(assemHost);
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public FragmentPopper() {
        super(2);
    }
}
