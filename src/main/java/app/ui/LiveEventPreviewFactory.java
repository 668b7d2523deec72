/*
 * Pairs the LIVE_EVENT decoration config with a new LiveEventPreviewView for each createHolder
 * call.
 */
package app.ui;

import android.content.Context;

public final class LiveEventPreviewFactory extends DecorItem {
    @Override
    public final DecorConfig getConfig() {
        return DecorConfig.LIVE_EVENT;
    }

    @Override
    public final DecorHolder createHolder(Context context) {
        return new LiveEventPreviewView(context);
    }
}
