/*
 * Holds one payment module index model built from the fixed list [1, 2].
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPaymentModuleIndexModel;

public final class PipoPaymentModuleHolder {
    public static final PipoPaymentModuleIndexModel paymentModuleIndex = new PipoPaymentModuleIndexModel(ListUtils16.listOf(new Integer[]{1, 2}));
}
