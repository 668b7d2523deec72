/*
 * Forwards panel-item queries to a wrapped PanelItem, so a subclass of BasePanelItem can reuse
 * another item's key, label, icon, drawable, availability and share checks. All forwarding
 * overrides except isHidden are final, so a subclass cannot change them. Methods not overridden
 * here, such as isVisible, canProcess or the lifecycle hooks, come from BasePanelItem or a
 * subclass, not from the delegate.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class DelegatingPanelItem extends BasePanelItem {
    /**
     * Set once in the constructor; every forwarded call dereferences it, so a null delegate throws
     * on the first call.
     */
    public final PanelItem delegate;

    public DelegatingPanelItem(PanelItem delegate) {
        this.delegate = delegate;
    }

    /**
     * The only non-final forward, so a subclass may decide hiding itself while every other answer
     * stays the delegate's.
     */
    @Override
    public boolean isHidden() {
        return delegate.isHidden();
    }

    @Override
    public final float getWidthRatio() {
        return delegate.getWidthRatio();
    }

    @Override
    public final String key() {
        return delegate.key();
    }

    @Override
    public final String label() {
        return delegate.label();
    }

    @Override
    public final boolean isAvailable(Context context) {
        return delegate.isAvailable(context);
    }

    @Override
    public final void bindIcon(ChannelIconView iconView, boolean z) {
        delegate.bindIcon(iconView, z);
    }

    @Override
    public final boolean shouldShow(Context context, ShareContext6 shareContext) {
        return delegate.shouldShow(context, shareContext);
    }

    @Override
    public final Drawable createDrawable(Context context, boolean z) {
        return delegate.createDrawable(context, z);
    }

    @Override
    public final boolean canHandle(ShareInfoBase info, Context context, ShareCallback4 callback) {
        return delegate.canHandle(info, context, callback);
    }

    @Override
    public final boolean canOpen(LinkShareTarget target, Context context, ShareCallback4 callback) {
        return delegate.canOpen(target, context, callback);
    }

    @Override
    public final boolean canClose(ShareInfoWithType info, Context context, ShareCallback4 callback) {
        return delegate.canClose(info, context, callback);
    }

    @Override
    public final boolean canSwipe(FileShareTarget target, Context context, ShareCallback4 callback) {
        return delegate.canSwipe(target, context, callback);
    }
}
