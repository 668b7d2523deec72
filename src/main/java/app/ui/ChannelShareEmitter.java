/*
 * Result callback that asks the chosen panel item whether it can process the given share context
 * in this Context, passing null as the third argument, and forwards the item's answer to the
 * emitter as its success value.
 */
package app.ui;

import android.content.Context;

public final class ChannelShareEmitter<T> implements ResultCallback {
    public final PanelItem shareTarget;
    public final ShareContext shareContext;
    public final Context context;

    public ChannelShareEmitter(PanelItem panelItem, ShareContext shareContext, Context context) {
        this.shareTarget = panelItem;
        this.shareContext = shareContext;
        this.context = context;
    }

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(shareTarget.canProcess(shareContext, context, null));
    }
}
