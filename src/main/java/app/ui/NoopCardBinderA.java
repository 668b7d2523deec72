/*
 * BindListener whose onBind ignores the holder, so binding changes nothing.
 */
package app.ui;

/**
 * 空操作监听器
 */
public final class NoopCardBinderA implements BindListener {


    @Override
    public final void onBind(CardController viewHolder) {
    }
}
