/*
 * Holds a single payment-methods default model, created once when the class initializes and never
 * reassigned.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcomStorePaymentMethodsModel;

public final class PipoEcomStorePaymentMethodsHolder {
	public static final PipoEcomStorePaymentMethodsModel defaultConfig;

	static {
		defaultConfig = new PipoEcomStorePaymentMethodsModel(null, 1, null);
	}
}
