/*
 * Wraps an Activity as a DraftContext with drafts disabled and no draft listener, behaving the
 * same way as ActivityContextProvider.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public final class ActivityContextProviderSecond implements DraftContext {

    public final Context context;

    public ActivityContextProviderSecond(Activity activity) {
        context = activity;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // Returns the stored activity cast to HostActivity, or null when it is any other kind of
        // Activity.
        return ContextActivityResolver.resolveActivity(this);
    }

    @Override
    public final boolean isDraftEnabled() {
        return false;
    }

    @Override
    public final IDraftListener getDraftListener() {
        return null;
    }
}
