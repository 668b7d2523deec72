/*
 * Wraps a given context and lifecycle owner as a draft context. Unlike ActivityLifecycleHost it
 * keeps the owner exactly as passed, even null, and it always reports itself active with no draft
 * listener.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public final class ContextLifecycleHost implements DraftContext {
    public final LifecycleOwner lifecycleOwner;
    public final Context context;

    public ContextLifecycleHost(Context context, LifecycleOwner owner) {
        this.context = context;
        this.lifecycleOwner = owner;
    }

    @Override
    public final Context getContext() {
        return this.context;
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
