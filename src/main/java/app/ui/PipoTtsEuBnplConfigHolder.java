/*
 * One shared PipoTtsEuBnplConfigModel, built once at class load with false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsEuBnplConfigModel;

public final class PipoTtsEuBnplConfigHolder {
    public static final PipoTtsEuBnplConfigModel config = new PipoTtsEuBnplConfigModel(false);
}
