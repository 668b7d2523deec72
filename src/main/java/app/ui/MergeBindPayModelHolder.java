/*
 * Holds one shared EcomMergeBindPayModel, built once with a null argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomMergeBindPayModel;

public final class MergeBindPayModelHolder {
    public static final EcomMergeBindPayModel instance = new EcomMergeBindPayModel(null);
}
