/*
 * Close listener that handles onClose by restoring the held fragment's peek state.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment;

public final class PipoCashierCloseCallback implements PipoCashierCloseListener {
    /**
     * Must be non-null, since onClose dereferences it without a check.
     */
    public final PipoCashierBaseFragment fragment;

    @Override
    public final void onClose() {
        this.fragment.restorePeekState();
    }

    public PipoCashierCloseCallback(PipoCashierBaseFragment fragment) {
        this.fragment = fragment;
    }
}
