/*
 * Adapts an Activity to DraftContext: it returns the activity as the context, reports drafts as
 * disabled and supplies no draft listener.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public final class ActivityContextProvider implements DraftContext {

    public final Context context;

    public ActivityContextProvider(Activity activity) {
        context = activity;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // Yields the activity only when it is a HostActivity, and null for any other Activity.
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
