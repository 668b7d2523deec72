/*
 * Base activity that lazily supplies its profile edit fragment. The first getProfileEditFragment
 * call looks up a fragment by tag. If one is found it is reused and flagged as coming from the
 * fragment manager; otherwise a new one is created. The result is cached in a volatile field, and
 * later calls return the cache.
 */
package app.ui;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public abstract class ProfileEditBaseActivity extends BaseActivity {
    public static final KProperty<Object>[] delegatedProperties;
    public volatile MusProfileEditFragment profileEditFragment;

    public final MusProfileEditFragment getProfileEditFragment() {
        MusProfileEditFragment musProfileEditFragment = this.profileEditFragment;
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second read inside the lock stops two threads from each creating a fragment.
        if (musProfileEditFragment == null) {
            synchronized (this) {
                musProfileEditFragment = this.profileEditFragment;
                if (musProfileEditFragment == null) {
                    MusProfileEditFragment fragment = (MusProfileEditFragment) getSupportFragmentManager().findFragmentByTag("user_profile_edit_fragment");
                    if (fragment == null) {
                        // A new fragment is created and cached here but not added to the fragment
                        // manager.
                        fragment = new MusProfileEditFragment();
                    } else {
                        // Marks a fragment found by tag, as opposed to one created by this method.
                        fragment.fromFragmentManager = true;
                    }
                    this.profileEditFragment = fragment;
                    return fragment;
                }
            }
        }
        return musProfileEditFragment;
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        // Single reflective reference for the musProfileEditFragment property, built once when the
        // class loads.
        kPropertyArr[0] = new PropertyReference1Impl(ProfileEditBaseActivity.class, "musProfileEditFragment", "getMusProfileEditFragment()Lcom/ss/android/ugc/profile/business/ur/ui/MusProfileEditFragment;", 0);
        delegatedProperties = kPropertyArr;
    }
}
