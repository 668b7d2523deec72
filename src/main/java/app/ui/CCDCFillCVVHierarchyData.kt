package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

/**
 * The data of the CCDC fill-CVV step: the CCDC `PaymentMethod`, the current `EnterParams`, how to
 * dismiss the enclosing parent, and the optional `onResult` callback that receives the [FillCvvResult].
 */
data class CCDCFillCVVHierarchyData(
    val ccdcPaymentMethod: PaymentMethod? = null,
    val enterParams: EnterParams? = null,
    val dismissParent: (() -> Unit)? = null,
    val onResult: ((FillCvvResult) -> Unit)? = null,
) : HierarchyData
