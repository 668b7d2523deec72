/*
 * Builds a decision request from an index, an id and JSON extras converted by toParams, then sends
 * it through the view model's operator and returns its ApiResult.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.bean.TtsDecisionGetReqParamsMixMall
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.bean.TtsDecisionGetResponseMixMall
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.vm.EcMixMallDiversionViewModel
import org.json.JSONObject

private suspend fun EcMixMallDiversionViewModel.requestRealTimeVoucher(
    index: Int,
    id: String,
    ext: JSONObject,
) : ApiResult<Response<TtsDecisionGetResponseMixMall>>{
    // The cast assumes the operator is a VoucherOperator; any other type throws ClassCastException
    // here.
    val operator = operatorHolderLazy.value.getOperator() as VoucherOperator
    val reqParam = TtsDecisionGetReqParamsMixMall(
        index,
        id,
        ext.toParams()
    )
    return operator.fetchTtsDecision(reqParam)
}
