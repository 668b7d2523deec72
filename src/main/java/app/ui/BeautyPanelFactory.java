/*
 * Creates beauty panels from a shared repository, a style source, and one config built at
 * construction. The caller's configure function runs once on a fresh config. Every createPanel
 * call then reuses that same config, writes the switch-mode flag into it, builds the panel, and
 * wires the given listener and style source into the panel's parts.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.tools.beauty.impl.view.InternalBeautyPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BeautyPanelFactory implements PanelView5 {
    public final BeautyComposerApi dependencies;
    public final PanelState25 styleSource;
    public final BeautyPanelConfig config;

    public BeautyPanelFactory(
            BeautyComposerApi dependencies,
            PanelState25 styleSource,
            Function1<? super BeautyPanelConfig, Unit> configure
    ) {
        this.dependencies = dependencies;
        this.styleSource = styleSource;
        this.config = new BeautyPanelConfig();
        configure.invoke(this.config);
    }

    @Override
    public InternalBeautyPanel createPanel(Context context, ViewGroup parent, BeautyPanelListener listener, boolean enableSwitchMode) {
        BeautyPanelBuilder builder = new BeautyPanelBuilder(context, parent, dependencies);
        builder.styleSource = styleSource;
        config.enableSwitchMode = enableSwitchMode;
        builder.config = config;
        builder.listener = listener;

        InternalBeautyPanel panel = new InternalBeautyPanel(
                builder.context,
                builder.container,
                builder.repository,
                builder.config
        );
        panel.setContainer(parent);
        // The same listener is assigned to the panel, bridge holder, selection manager, presenter
        // and components, because each of them reads its own field; skipping one would leave that
        // part's notifications unsent.
        BeautyPanelListener panelListener = builder.listener;
        panel.panelListener = panelListener;
        panel.bridgeHolder.bridge = panelListener;
        panel.selectionManager.callback = panelListener;
        panel.presenter.listener = panelListener;
        panel.components.listener = panelListener;
        panel.composerHolder.panelState = builder.styleSource;
        return panel;
    }
}
