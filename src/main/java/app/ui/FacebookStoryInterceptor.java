/*
 * Wraps a panel item and decides whether a Facebook story share can be handled for a given
 * context. A boolean flag picks the candidate: the wrapped item when it is set, and a newly
 * created "facebook_story" channel when it is not. A candidate answers only for FileShareTarget
 * contexts where it reports itself available. Otherwise the answer comes from the wrapped item,
 * and any exception gives false.
 */
package app.ui;

import android.content.Context;

public final class FacebookStoryInterceptor extends app.ui.DelegatingPanelItem {

    public final app.ui.PanelItem panelItem;

    @Override
    public boolean canProcess(app.ui.ShareContext6 context, Context androidContext, app.ui.ShareCallback4 callback) {
        app.ui.FacebookStoryInterceptor e = this;
        app.ui.ShareContext6 ctx = context;
        Context actContextObj = androidContext;
        boolean flagValue = false;
        try {
            // Unboxing a null or non-Boolean flag value throws, which ends in the catch block and
            // yields false.
            flagValue = ((Boolean) app.ui.FacebookStoryFlag.flag.getValue()).booleanValue();
            if (flagValue) {
                app.ui.PanelItem item = e.panelItem;
                Object ctxRef = ctx;
                // A context that is not a FileShareTarget skips the availability check and falls
                // through to the final call on the wrapped item.
                if (ctxRef instanceof app.ui.FileShareTarget) {
                    boolean availableFlag = item.isAvailable(actContextObj);
                    if (availableFlag) {
                        flagValue = item.canProcess(ctx, actContextObj, null);
                        return flagValue;
                    }
                }
            } else {
                // Otherwise fall back to a freshly created facebook_story channel
                app.ui.PanelItem item = app.ui.ShareChannelCreator.createChannel("facebook_story", null, null, 6);
                if (item != null) {
                    Object ctxRef2 = ctx;
                    if (ctxRef2 instanceof app.ui.FileShareTarget) {
                        boolean availableFlag2 = item.isAvailable(actContextObj);
                        if (availableFlag2) {
                            flagValue = item.canProcess(ctx, actContextObj, null);
                            return flagValue;
                        }
                    }
                }
            }
            // Reached when no branch returned. For example, with the flag false and createChannel
            // returning null, the wrapped item decides, always with a null callback.
            flagValue = e.panelItem.canProcess(ctx, actContextObj, null);
        } catch (Exception ex) {
            // Exceptions from the flag, from channel creation, or from any canProcess call are all
            // reported as "cannot process".
            flagValue = false;
        }
        return flagValue;
    }

    /**
     * The same item goes to the superclass and into the field, so canProcess can call it directly.
     */
    public FacebookStoryInterceptor(app.ui.PanelItem panelItem) {
        super(panelItem);
        this.panelItem = panelItem;
    }
}
