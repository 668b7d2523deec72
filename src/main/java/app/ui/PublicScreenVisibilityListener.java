/*
 * Copies layout and style values reported by the public-screen list into a shared
 * PublicScreenLayoutState. Size is taken from the adapter when visible logging is on, bounds come
 * straight from setLayoutBounds, and colors are read from the state's style supplier on each
 * scroll.
 */
package app.ui;

import lambdas.ScreenStyleSupplier;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibleLogSetting;

public final class PublicScreenVisibilityListener extends VisibilityListenerBase {

    public final PublicScreenLayoutState layoutState;

    public PublicScreenVisibilityListener(PublicScreenLayoutState state) {
        this.layoutState = state;
    }

    @Override
    public final void onVisibleLogged(BaseModelAdapter<? extends PublicScreenItem, ? extends AiReplyState<? extends PublicScreenItem>> adapter) {
        // The size is kept only when the setting is on and both dimensions are above zero;
        // otherwise the last stored size stays.
        if (LivePublicScreenVisibleLogSetting.INSTANCE.getValue() && adapter.visibleWidth > 0 && adapter.visibleHeight > 0) {
            this.layoutState.visibleWidth = adapter.visibleWidth;
            this.layoutState.visibleHeight = adapter.visibleHeight;
        }
    }

    @Override
    public final void setLayoutBounds(int left, int top, int right, int bottom) {
        this.layoutState.boundsTop = top;
        this.layoutState.boundsBottom = bottom;
        this.layoutState.boundsLeft = left;
        this.layoutState.boundsRight = right;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView) {
        // A null supplier, or a supplier that returns null, leaves the previously stored colors
        // unchanged.
        ScreenStyleSupplier styleProvider = this.layoutState.styleProvider;
        if (styleProvider == null) {
            return;
        }
        ScreenStyle style = (ScreenStyle) styleProvider.invoke();
        if (style == null) {
            return;
        }

        this.layoutState.primaryColor = style.primaryColor;
        this.layoutState.secondaryColor = style.secondaryColor;
    }
}
