/*
 * Exposes a fragment's getContext as a no-argument function bound to one receiver, with
 * MatchPlaybookFragment recorded as the owner in the reference metadata.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchPlaybookFragment;

import kotlin.jvm.functions.Function0;

public final class MatchPlaybookContextGetter extends FunctionReferenceBase implements Function0 {
    public MatchPlaybookContextGetter(Object receiver) {
        super(0, receiver, MatchPlaybookFragment.class, "getContext", "getContext()Landroid/content/Context;", 0);
    }

    @Override
    public final Object invoke() {
        // The cast is to Fragment, so any Fragment receiver works whatever owner class was
        // recorded.
        return ((Fragment) this.receiver).getContext();
    }
}
