/*
 * Pairs the GO_LIVE decoration config with a new GoLivePreviewView for each createHolder call.
 */
package app.ui;

import android.content.Context;

public final class GoLivePreviewFactory extends DecorItem {
    @Override
    public final DecorHolder createHolder(Context context) {
        return new GoLivePreviewView(context);
    }

    @Override
    public final DecorConfig getConfig() {
        return DecorConfig.GO_LIVE;
    }
}
