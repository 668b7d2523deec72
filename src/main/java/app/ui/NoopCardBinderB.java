/*
 * Second BindListener whose onBind does nothing with the given holder.
 */
package app.ui;

/**
 * 空操作监听器
 */
public final class NoopCardBinderB implements BindListener {

    @Override
    public final void onBind(CardController viewHolder) {
    }
}
