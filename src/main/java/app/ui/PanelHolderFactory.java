package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new, unbound banner panel on each call. bind must run before it shows anything.
 */
public final class PanelHolderFactory extends Lambda
        implements Function0<SpaceBannerPanel> {
    public PanelHolderFactory() {
        super(0);
    }

    @Override
    public final SpaceBannerPanel invoke() {
        return new SpaceBannerPanel();
    }
}
