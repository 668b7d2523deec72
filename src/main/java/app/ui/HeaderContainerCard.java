/*
 * Pendant holder wrapping a header container view. Binding passes the view this holder and the
 * holder's current render node rather than the bound value. No layout params are created here, and
 * the remaining callbacks in this class have empty bodies.
 */
package app.ui;

import android.widget.FrameLayout;

/**
 * 容器卡片
 */
public final class HeaderContainerCard extends BasePendantHolder implements SheetCallback5 {
    public HeaderContainerCard(PendantContainerView parent, SearchTreeEntry viewModel) {
        super(new SeaHeadContainerView(parent.getContext(), null, 14), viewModel);
    }

    @Override
    public final FrameLayout.LayoutParams createLayoutParams() {
        return null;
    }

    @Override
    public final void onStateChanged(int state, String message) {
    }

    @Override
    public final void onShowError(Integer code, String message) {
    }

    @Override
    public final boolean bindValue(Object value) {
        // The passed value is ignored and renderInfo is used instead. Without a render node the
        // view is left untouched and false is returned; with one, the container view is bound and
        // true is returned.
        SeaPdpHeadPendantNode pendantNode = this.renderInfo;
        if (pendantNode == null) return false;
        ((SeaHeadContainerView)this.view).bind(this, pendantNode);
        return true;
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
