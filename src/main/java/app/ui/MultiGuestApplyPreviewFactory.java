/*
 * Pairs the MULTI_GUEST_APPLY config with a holder, reusing DefaultPreviewView rather than a view
 * of its own.
 */
package app.ui;

import android.content.Context;

public final class MultiGuestApplyPreviewFactory extends DecorItem {
    @Override
    public final DecorHolder createHolder(Context context) {
        return new DefaultPreviewView(context);
    }

    @Override
    public final DecorConfig getConfig() {
        return DecorConfig.MULTI_GUEST_APPLY;
    }
}
