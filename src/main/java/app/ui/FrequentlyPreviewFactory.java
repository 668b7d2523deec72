/*
 * Pairs the FREQUENTLY decoration config with a new FrequentlyPreviewView for each createHolder
 * call.
 */
package app.ui;

import android.content.Context;

public final class FrequentlyPreviewFactory extends DecorItem {
    @Override
    public final DecorHolder createHolder(Context context) {
        return new FrequentlyPreviewView(context);
    }

    @Override
    public final DecorConfig getConfig() {
        return DecorConfig.FREQUENTLY;
    }
}
