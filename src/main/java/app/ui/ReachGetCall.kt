/*
 * Builds CustomDotGetParamsV2 from the view model's tab and version fields plus optional extra
 * params, sends it through reachState.operator.shopReachGet and returns that response. The
 * booleans become 1 or 0, so isVisible true gives needInfo 1.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotGetParamsV2

/**
 * 触达服务查询
 */
internal suspend fun CustomDotVMV2.reachGetCall(
    flag: Boolean,
    isVisible: Boolean,
    dotType: CustomDotType,
    extraParams: ShopTabReachReqExtraBodyParams?,
): Response<ShopReachGetResponse?>? {
    // Reading into a local before clearing means this request still carries the list, while later
    // calls send null.
    val entranceIdList = pendingEntranceId
    // 设置为null，让下次reach/get不再携带entranceIdList
    pendingEntranceId = null
    return reachState.operator.shopReachGet(
        CustomDotGetParamsV2(
            needInfo = if (isVisible) 1 else 0,
            getPlan = if (flag) 1 else 0,
            tabType = tabType,
            mallVersion = mallVersion,
            reachPosition = dotType.value,
            ecomUserActions = extraParams?.ecomUserActions,
            pageSourceId = CustomDotVMV2.pageSourceId,
            commerceContext = buildContextParams(),
            sessionId = CustomDotVMV2.SESSION_ID,
            entranceIdList = entranceIdList,
            extraInfo = extraParams?.extraInfo,
            extraContent = extraParams?.extraContent,
            extraNumber = extraParams?.extraNumber,
        )
    )
}
