/*
 * Returns the meta-tag container's layout provider, asking the container again on each call.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer;

import kotlin.jvm.functions.Function0;

public final class MetaTagLayoutProvider extends Lambda implements Function0<BottomBarLayoutProvider> {

    public final FcpMetaTagContainer container;

    public MetaTagLayoutProvider(FcpMetaTagContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final BottomBarLayoutProvider invoke() {
        // Nothing is cached, so a provider that the container swaps in later is returned.
        return container.getLayoutProvider();
    }
}
