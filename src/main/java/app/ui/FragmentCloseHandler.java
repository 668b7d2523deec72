/*
 * Two-argument callback that closes the AssemHost's fragment when a OneShot event arrives. It
 * resolves the fragment and host activity through FragmentUtils2. It then either removes the
 * fragment with the R.anim.hd and R.anim.hi animations, or finishes the activity when LJJLIIIJL()
 * on the fragment manager lists fewer than two entries. Every return path yields Unit.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentCloseHandler extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        AssemHost assemHost = (AssemHost) obj;
        OneShot oneShot = (OneShot) obj2;
        Fragment fragment = FragmentUtils2.getFragment(assemHost);
        // A missing fragment or a null event makes the call a no-op before the payload is touched.
        if (fragment == null || oneShot == null) {
            return Unit.INSTANCE;
        }
        // The payload is unboxed but its value is not used
        ((Boolean) oneShot.value).booleanValue();
        // The unboxing just above throws unless the payload is a non-null Boolean. A null host
        // activity or fragment manager below leaves everything open.
        HostActivity hostActivity = FragmentUtils2.getActivity(assemHost);
        if (hostActivity != null) {
            FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // Example: with two entries the fragment is removed and the activity stays; with
                // one or zero entries the activity is finished instead.
                if (supportFragmentManager.LJJLIIIJL().size() > 1) {
                    FragmentTransaction3 transaction = supportFragmentManager.LJIIJ();
                    transaction.setCustomAnimations(R.anim.hd, R.anim.hi);
                    transaction.remove(fragment);
                    transaction.commit();
                } else {
                    // The activity is fetched again as a plain Activity so that finish can be
                    // called on it.
                    Activity activity = FragmentUtils2.getActivity(assemHost);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public FragmentCloseHandler() {
        super(2);
    }
}
