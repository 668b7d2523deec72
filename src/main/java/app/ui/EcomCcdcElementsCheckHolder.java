package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCcdcElementsCheckModel;

/**
 * Holds one shared default EcomCcdcElementsCheckModel built with false.
 */
public final class EcomCcdcElementsCheckHolder {
    public static final EcomCcdcElementsCheckModel defaultModel = new EcomCcdcElementsCheckModel(false);
}
