/*
 * Collects the inputs for building a panel. Context, container and repository are fixed at
 * construction, while config starts as a fresh default and, like the style source and listener, is
 * assigned afterwards by the factory.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public final class BeautyPanelBuilder {
    public final Context context;
    public final ViewGroup container;
    public final BeautyComposerApi repository;
    public BeautyPanelConfig config;
    public PanelState25 styleSource;
    public BeautyPanelListener listener;

    public BeautyPanelBuilder(Context context, ViewGroup container, BeautyComposerApi repository) {
        this.context = context;
        this.container = container;
        this.repository = repository;
        this.config = new BeautyPanelConfig();
    }
}
