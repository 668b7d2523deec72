/*
 * Error callback for the settings data fetch: it shows an error for the received Throwable using
 * the fragment's Context, resets and then hides the fragment's loading container, and marks the
 * banner panel state from stateLazy as failed. All of this runs between matching TraceLogger begin
 * and end calls that share one label.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;

public final class FetchDataErrorConsumer<T> implements Consumer2 {
    public final SubSpaceSettingFragment fragment;

    public FetchDataErrorConsumer(SubSpaceSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceSettingFragment@aa5c.fetchData$2");
        // The cast assumes only Throwables are delivered; any other object throws
        // ClassCastException here.
        Throwable it = (Throwable) obj;
        ErrorToaster.showError(this.fragment.getContext(), it);
        // The loading container may be null, so each use is guarded and a missing container is
        // simply skipped.
        FrameLayout frameLayout = this.fragment.loadingContainer;
        if (frameLayout != null) {
            ViewUtils5.resetView(frameLayout);
        }
        // The field is read again rather than reusing frameLayout, with its own null check.
        FrameLayout hiddenLayout = this.fragment.loadingContainer;
        if (hiddenLayout != null) {
            ViewUtils5.setVisibility(8, hiddenLayout);
        }
        ((SpaceBannerPanel) this.fragment.stateLazy.getValue()).setError(true);
        TraceLogger.end("SubSpaceSettingFragment@aa5c.fetchData$2");
    }
}
