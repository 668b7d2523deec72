/*
 * Adapts an Activity to DraftContext with drafts enabled, unlike the other activity providers,
 * while still supplying no draft listener.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public final class DraftEnabledContextProvider implements DraftContext {

    public final Context context;

    public DraftEnabledContextProvider(Activity activity) {
        context = activity;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // Gives the activity as the lifecycle owner only when it is a HostActivity, and null
        // otherwise.
        return ContextActivityResolver.resolveActivity(this);
    }

    @Override
    public final boolean isDraftEnabled() {
        return true;
    }

    @Override
    public final IDraftListener getDraftListener() {
        return null;
    }
}
