package app.ui

import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsRequestBodyInfo
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS415S0200000_21

suspend fun FetchTemplatesFlowLambda(
    self: TemplateCategoryFetcher,
    param: TemplateTabFetchCategoryParam,
    collector: CoroutineScope2
) {
    TraceLogger.begin("TemplateTabCategoryFetcher@9acf.createFetchTemplatesFlow$2")

    self.templatesState = FetchStatus4.PROGRESS

    val startTime = System.currentTimeMillis()

    val callback = FavoriteResultCallback(
        0,
        param.dataListNum,
        startTime,
        param.mobParams,
        AwS415S0200000_21(self, param, 124),
        param.cacheable
    )

    val effectApi = self.effectApi.value

    val credential = if (ConfigSwitch2.isEnabled()) "1234" else {
        param.libraId ?: "mv_filter_libra1"
    }

    val libraId = if (ConfigSwitch2.isEnabled()) {
        param.libraId ?: "mv_filter_libra1"
    } else {
        null
    }

    effectApi.fetchMixedAssetCategory(
        MixedAssetsQueryAdditionalParameters(
            TemplateSceneMapper.toPair(TemplateScene.TEMPLATE_TAB),
            "2",
            param.mobParams.sessionId
        ),
        busiCode = "tt_template",
        panel = credential,
        offSet = 0,
        dataListNum = param.dataListNum,
        body = MixedAssetsRequestBodyInfo(
            null, "tt_template", null, null, null, null, libraId, null, null, null, null, null,
            param.mobParams.shootWay, null, null, null, null, null, null, null, null, null, null, null,
            "", MobParamsFormatter.format(param.mobParams.sessionId), "", null, false, param.cacheable, ""
        ),
        cb = TemplateCategoryCallback2(
            param,
            collector,
            self,
            callback
        )
    )

    awaitClose2(collector, AFwS199S0000000_21.`get$arr$`(559))

    TraceLogger.end("TemplateTabCategoryFetcher@9acf.createFetchTemplatesFlow$2")
}

fun notifyFailure(
    templateFetcher: TemplateCategoryFetcher,
    listener: TemplateListener2<AssetItem, TemplateErrorInfo, TemplateGroup>,
    errorInfo: TemplateErrorInfo
) {
    templateFetcher.templatesState = FetchStatus4.FAIL
    listener.onError(errorInfo)
}
