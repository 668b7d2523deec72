/*
 * One-argument callback that takes a Boolean visibility and applies a fade show or hide to the
 * bottom banner component's container view. It also tells the layout helper whether the current
 * scene, resolved from the panel context, is absent from the scene flag store.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerVisibilityLambda extends Lambda implements Function1 {

    public final InteractBottomBannerComponent component;

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null argument changes nothing, but the callback still returns Unit.
        if (bool != null) {
            boolean visible = bool.booleanValue();
            View containerView = this.component.getContainerView();
            SceneFlagStore sceneFlagStore = SceneFlagStoreProvider.get();
            PanelContext panelContext = this.component.getContextHolder().getPanelContext();
            // With no panel context, null is checked against the store; the flag is true only when
            // the resolved scene is not in it.
            boolean hasBannerAvailable = !sceneFlagStore.contains(panelContext != null ? EnterFromResolver.resolve(panelContext) : null);
            InteractLayoutHelper.applyFadeVisibility(containerView, visible, true, hasBannerAvailable);
        }
        return Unit.INSTANCE;
    }

    public BannerVisibilityLambda(InteractBottomBannerComponent interactBottomBannerComponent) {
        super(1);
        this.component = interactBottomBannerComponent;
    }
}
