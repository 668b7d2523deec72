/*
 * StageView whose dependency is the FeedOverlayHost it was given as a FrameOverlayProxy. It uses a
 * fixed status key and hands card config and hybrid container options to PreviewOptionFactory with
 * the given context and Aweme.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PreviewTaskProvider extends StageView {
    public final FeedOverlayHost overlayHost;

    public PreviewTaskProvider(FrameOverlayProxy frameOverlayProxy) {
        this.overlayHost = frameOverlayProxy;
    }

    @Override // app.ui.DependencyProvider
    public final Object getDependency() {
        return this.overlayHost;
    }

    @Override // app.ui.StageView
    public final String getStatusKey() {
        // The same constant key is returned by every instance.
        return "defaultStatusKey";
    }

    @Override // app.ui.StageView
    public final CardConfig4 createCardConfig(Context context, Aweme aweme) {
        return PreviewOptionFactory.createCardConfig(context, aweme);
    }

    @Override // app.ui.StageView
    public final AdHybridContainerOption createHybridOption(Context context, Aweme aweme) {
        return PreviewOptionFactory.createHybridOption(context, aweme);
    }
}
