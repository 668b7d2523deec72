package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEuCommonStyleModel;

/**
 * Holds one shared default PipoEuCommonStyleModel built with false.
 */
public final class PipoEuCommonStyleHolder {
    public static final PipoEuCommonStyleModel defaultModel = new PipoEuCommonStyleModel(false);
}
