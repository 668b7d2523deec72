/*
 * Consumer that, for any value it receives, reports a click page event on the intro dialog and
 * then closes it with code 1. The value itself is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.verifiedintro.dialog.PcsVerifiedIntroDialog;

public final class PcsVerifiedIntroClickListener<T> implements Consumer3 {
    public final PcsVerifiedIntroDialog dialog;

    public PcsVerifiedIntroClickListener(PcsVerifiedIntroDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object id) {
        this.dialog.reportPageEvent("click");
        this.dialog.close(1);
    }
}
