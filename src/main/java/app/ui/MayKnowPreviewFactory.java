/*
 * Pairs the U_MAY_KNOW decoration config with a new MayKnowPreviewView for each createHolder call.
 */
package app.ui;

import android.content.Context;

public final class MayKnowPreviewFactory extends DecorItem {
    @Override
    public final DecorHolder createHolder(Context context) {
        return new MayKnowPreviewView(context);
    }

    @Override
    public final DecorConfig getConfig() {
        return DecorConfig.U_MAY_KNOW;
    }
}
