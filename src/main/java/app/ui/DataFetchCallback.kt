/*
 * Relays the results of a category-list fetch into dataManager.listener and then passes every
 * event, with the same arguments, on to the optional next callback. The listener is always updated
 * before next runs, so a chained callback sees the list, group and current category already
 * applied. Errors are logged and reported to the listener. A default-category result can also
 * start the next page fetch through dataManager.dataFetcher. Cancellation does nothing here except
 * forward to next.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

class DataFetchCallback(
    private val dataManager: TemplateLoader4<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    private val next: TemplateFetchCallback2<Any?, Any?, Any?, Any?, Any?>?,
) : TemplateFetchCallback2<Any?, Any?, Any?, Any?, Any?> {
    override fun onError(errorResult: Any?) {
        LogTag6.TAG.error {
            "BaseDataManager fetchCategoryList onFailure: $errorResult"
        }
        dataManager.listener.notifyError(errorResult)
        next?.onError(errorResult)
    }

    override fun onCategorySuccess(
        prefixList: List<Any?>,
        categoryList: CategoryListResult?,
        localCategory: Any?,
        dataList: List<Any?>?,
        fetchDataExtraData: Any?,
    ) {
        LogTag6.TAG.info {
            "BaseDataManager fetchCategoryList onCategorySuccess: categoryList = ${
                prefixList.joinToString {
                    (it as? TemplateCategoryData)?.key.toString()
                }
            }" +
                    "\ndataList.size = ${dataList?.size}" +
                    "\nfetchDataExtraData = $fetchDataExtraData"
        }

        // The category list is replaced before the group and current category are set, because
        // setCurCategory takes the same prefixList.
        dataManager.listener.onListLoaded(prefixList)

        // A group is only loaded when both the extra data and the list are present. The current
        // category is still set either way.
        if (fetchDataExtraData != null && dataList != null) {
            dataManager.listener.onGroupLoaded(localCategory, fetchDataExtraData, dataList)
        }

        LogTag6.TAG.info {
            "setCurCategory: BaseDataManager-onCategorySuccess $localCategory"
        }
        dataManager.listener.setCurCategory(localCategory, prefixList)

        next?.onCategorySuccess(prefixList, categoryList, localCategory, dataList, fetchDataExtraData)
    }

    override fun onSuccess(
        list: List<Any?>,
        param: Any?,
        defaultCategoryInfo: DefaultCategoryInfo<Any?, Any?, Any?, Any?>?,
    ) {
        LogTag6.TAG.info {
            "BaseDataManager fetchCategoryList onSuccess: categoryList = ${
                list.joinToString {
                    (it as? TemplateCategoryData)?.key.toString()
                }
            }" +
                    "\ndefaultCategoryInfo = (category = ${defaultCategoryInfo?.category}" +
                    ", dataList.size = ${defaultCategoryInfo?.dataList?.size}" +
                    ", errorInfo = ${defaultCategoryInfo?.errorInfo}" +
                    ", extra = ${defaultCategoryInfo?.extraData})"
        }

        // 更新列表前是否已有分类数据
        val hasCategoryExtendData = dataManager.listener.categoryList().isNotEmpty()

        dataManager.listener.onListLoaded(list)
        if (defaultCategoryInfo != null) {
            with(dataManager) {
                val extraData = defaultCategoryInfo.extraData
                // The next page is requested from nextCursor before the current page is handed to
                // the listener, and only when both extraData and dataList are non-null.
                if (extraData != null && defaultCategoryInfo.dataList != null) {
                    dataFetcher?.fetch(
                        defaultCategoryInfo.nextCursor,
                        defaultCategoryInfo.category,
                        extraData
                    )
                    listener.onGroupLoaded(
                        defaultCategoryInfo.category,
                        extraData,
                        defaultCategoryInfo.dataList
                    )
                } else {
                    // With no usable data and a null errorInfo, nothing is reported. With an
                    // errorInfo, next receives onError here and then onSuccess below as well.
                    defaultCategoryInfo.errorInfo?.also {
                        listener.notifyError(it)
                        next?.onError(defaultCategoryInfo.errorInfo)
                    }
                }
                if (!hasCategoryExtendData) {
                    LogTag6.TAG.info {
                        "setCurCategory: BaseDataManager-onSuccess ${defaultCategoryInfo.category}"
                    }
                    listener.setCurCategory(defaultCategoryInfo.category, list)
                }
            }
        }
        next?.onSuccess(list, param, defaultCategoryInfo)
    }

    override fun onCancel() {
        next?.onCancel()
    }
}
