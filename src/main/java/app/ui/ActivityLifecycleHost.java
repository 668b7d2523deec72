/*
 * Gives draft code an activity context and a lifecycle owner, reports itself as active and offers
 * no draft listener.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public final class ActivityLifecycleHost implements DraftContext {
    public final Context activity;
    public final LifecycleOwner lifecycleOwner;

    public ActivityLifecycleHost(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        // An explicit owner wins. Otherwise the activity itself serves as owner when it is a
        // HostActivity, and else the owner is null.
        this.lifecycleOwner = owner != null ? owner : activity instanceof HostActivity ? (KeyboardHostActivity) activity : null;
    }

    @Override
    public final Context getContext() {
        return this.activity;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final IDraftListener getDraftListener() {
        return null;
    }
}
