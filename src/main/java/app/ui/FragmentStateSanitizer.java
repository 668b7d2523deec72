/*
 * Checks the saved fragment states inside a Bundle against a required class. When a check fails,
 * it passes the bundle, the given key and a new empty Bundle to ViewUtils5.putBundle. Only
 * sub-bundles under keys beginning with "fragment_" that hold a "state" Parcelable are checked.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentState;

import java.util.ArrayList;
import java.util.Set;

public final class FragmentStateSanitizer {

    public static void sanitizeFragmentStates(Bundle myBundle, String key, Class classConstraint){
        ArrayList mArr = new ArrayList();
        Set<String> members = myBundle.keySet();
        for (String mem:members) {
            // 不检查所有key，只检查fragment相关的key
            if (mem.startsWith("fragment_")) {
                Bundle singleBundle = myBundle.getBundle(mem);
                if (singleBundle == null) {
                    continue;
                }
                Parcelable myState = singleBundle.getParcelable("state");
                if (myState != null) {
                    mArr.add(myState);
                }
            }
        }
        // With no state found there is nothing to check, so the bundle is not touched.
        if (mArr.isEmpty()) return;
        try {
            for (Object myStates:mArr) {
                // Example: if classConstraint is a base fragment class and one state names an
                // unrelated class, the first such state triggers the replacement and the method
                // returns.
                if (myStates != null && !classConstraint.isAssignableFrom(Class.forName(((FragmentState) myStates).mClassName)))
                {
                    ViewUtils5.putBundle(myBundle, key, new Bundle());
                    return;
                }
            }
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded gets the same empty-Bundle treatment.
            ViewUtils5.putBundle(myBundle, key, new Bundle());
        }
    }

}
