package app.ui

import kotlin.jvm.internal.AFwS199S0000000_21

class EffectSearchApiComponent : BaseComponent2(),
    app.ui.EffectSearchCoreApi {

    val self: app.ui.EffectSearchCoreApi = this

    val searchHistoryRepo: app.ui.DeferredValue2<app.ui.EditEffectSearchHistoryRepo> =
        LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(119))

    val searchRootHolder: app.ui.DeferredValue2<app.ui.SugConfigHolder2> =
        LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(122))

    val searchResultApiHolder: app.ui.DeferredValue2<app.ui.EditEffectSearchSugRepository> =
        LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(121))

    val searchCoreHolder: app.ui.DeferredValue2<app.ui.EffectSearchCoreApi2> =
        LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(120))

    override fun getSearchResultApi() =
        searchResultApiHolder.value

    override fun getSearchCoreApi() =
        searchCoreHolder.value

    fun asSelf(): app.ui.EffectSearchCoreApi =
        self

    override fun getSearchBoxApi() =
        searchHistoryRepo.value

    override fun getApiComponent(): app.ui.ComponentMarker =
        self

    override fun getSearchRootApi() =
        searchRootHolder.value
}
