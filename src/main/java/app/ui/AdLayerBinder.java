/*
 * Unpacks a LayerParams into one inflateOverlay call on the given FeedOverlay, always passing
 * false for the flag before the callback holder.
 */
package app.ui;

/**
 * 绑定逻辑类，负责与底层 FeedOverlay 交互
 */
public final class AdLayerBinder {
    public static void bindLayer(final FeedOverlay feedOverlay,
                                 final LayerParams params) {
        feedOverlay.inflateOverlay(
            params.stub, params.context, params.aweme,
            params.rootView, params.contentView, params.titleView,
            params.closeView, false,
            params.callbackHolder
        );
    }
}
