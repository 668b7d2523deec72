/*
 * Pairs the DEFAULT decoration config with a new DefaultPreviewView for each createHolder call.
 */
package app.ui;

import android.content.Context;

public final class DefaultPreviewFactory extends DecorItem {
    @Override
    public final DecorConfig getConfig() {
        return DecorConfig.DEFAULT;
    }

    @Override
    public final DecorHolder createHolder(Context context) {
        return new DefaultPreviewView(context);
    }
}
