/*
 * Bundles a caller-supplied Context and LifecycleOwner behind DraftContext. isEnabled is fixed to
 * true and no IDraftListener is offered.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public final class DraftUiHostContext implements DraftContext {

	@NonNull
	public final Context context;

	@NonNull
	public final LifecycleOwner owner;

	public DraftUiHostContext(@NonNull Context context, @NonNull LifecycleOwner owner) {
		this.context = context;
		this.owner = owner;
	}

	@NonNull
	@Override
	public Context getContext() {
		return context;
	}

	@NonNull
	@Override
	public LifecycleOwner getLifecycleOwner() {
		return owner;
	}

	@Nullable
	@Override
	public IDraftListener getDraftListener() {
		// Returns null unconditionally; callers must handle the absence of a listener.
		return null;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
