/*
 * Plain click listener that sends every click to the fragment's navigateBack(), ignoring the
 * clicked view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.common.fragment.SubSpaceBaseFragment;

public final class BackToSpaceClickListener implements View.OnClickListener {
    public final SubSpaceBaseFragment fragment;
    
    public BackToSpaceClickListener(SubSpaceBaseFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        // No debounce here, unlike the DebouncedClickListener9 handlers.
        this.fragment.navigateBack();
    }
}
