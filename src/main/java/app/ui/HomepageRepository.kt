/*
 * Loads homepage info on the IO dispatcher and turns it into an ordered item list: an optional
 * new-user guide, then the caller's card, then a service section if any component is valid. Mapped
 * API errors are passed through unchanged. Anything thrown while fetching or building becomes
 * ExceptionResultB. A bad page config or a missing card gives ExceptionResultB(InvalidDataError)
 * without any network call. Each outcome goes to a TimestampedRequest before it is returned. The
 * companion builders check raw response parts and return null so the caller drops them.
 */
package app.ui

import com.ss.android.ugc.aweme.home.repo.network.WalletHomeApi
import com.ss.android.ugc.aweme.home.repo.network.data.HomepageInfoResponse
import com.ss.android.ugc.aweme.home.repo.network.data.NewUserGuideInfoResponse
import com.ss.android.ugc.aweme.home.repo.network.data.ServiceComponentResponse
import kotlinx.coroutines.withContext

class HomepageRepository(val dependency: NoticeCardStore) {
    suspend fun fetchHomepageData(pageConfig: HierarchyData2?, cardItem: SparkCardItem?): FlagsBase {
        val request = TimestampedRequest("homepage_info")
        val pageResult = withContext(CoroutineDispatchers.ioDispatcher) {
            TraceLogger.begin("GetPageDataUseCase@d833.internalInvoke\$2")
            // Both a valid config and a non-null card are required, because the card is always
            // placed in the list.
            if (pageConfig != null && pageConfig.isValid() && cardItem != null) {
                val result = try {
                    val api = WalletHomeApi.API.createdSource(pageConfig.apiHost)
                    val pageId = pageConfig.pageId
                    val region = RegionProvider7.createdSource()
                    val apiResponse = api.getHomePageInfo(pageId, region)
                    val result = ResponseMapper.mapNetworkResult(apiResponse)
                    if (result is SuccessPayload<*>) {
                        val response = result.value as HomepageInfoResponse
                        val list = ArrayList<Any>()
                        val newUserGuideInfo = response.newUserGuideInfo
                        if (newUserGuideInfo != null) {
                            val guideItem = buildNewUserGuideItem(newUserGuideInfo)
                            // The guide item is kept only if it built and the store allows a
                            // notice card for its extraText.
                            if (guideItem != null && dependency.shouldShowNotiCard(guideItem.extraText)) {
                                list.add(guideItem)
                            }
                        }
                        // Adding the card here fixes the order: guide (if any), then card, then
                        // services.
                        list.add(cardItem)
                        val serviceInfo = response.serviceInfo
                        if (serviceInfo != null) {
                            val serviceOptions = ArrayList<ServiceOption>()
                            val components = serviceInfo.components
                            if (components != null) {
                                for (component in components) {
                                    val option = buildServiceComponent(component)
                                    if (option != null) {
                                        serviceOptions.add(option)
                                    }
                                }
                            }

                            // The service section is added only if at least one component
                            // survived; three components with one missing its link give a section
                            // of two options.
                            if (serviceOptions.size > 0) {
                                list.add(NativeListPayload(serviceInfo.title, serviceOptions))
                            }
                        }
                        SuccessPayload(PageData3(list))
                    } else if (result is ApiError) {
                        result
                    } else if (result is ExceptionResultB) {
                        result
                    } else {
                        // This throw happens inside the try, so it is also caught and turned into
                        // ExceptionResultB.
                        throw NoWhenBranchException()
                    }
                } catch (e: Throwable) {
                    ExceptionResultB(e)
                }

                // The trace is closed after the try/catch, so it ends on success, on mapped errors
                // and on thrown exceptions alike.
                TraceLogger.end("GetPageDataUseCase@d833.internalInvoke\$2")
                return@withContext result

            } else {
                TraceLogger.end("GetPageDataUseCase@d833.internalInvoke\$2")
                return@withContext ExceptionResultB(InvalidDataError())
            }
        }
        // handleResult gets the outcome whether it is a success or a failure.
        request.handleResult(pageResult)
        return pageResult
    }

    companion object {
        /**
         * A guide is rejected only when title and desc are both null; either one alone is enough
         * to build it.
         */
        fun buildNewUserGuideItem(response: NewUserGuideInfoResponse): NativeTextPayload? {
            if (response.title == null && response.desc == null) {
                // A message naming the invalid response is built and handed to
                // StringBuilderUtils.release before the item is dropped.
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("invalid NewUserGuideInfo ").append(response))
                return null
            } else {
                val title = response.title
                val desc = response.desc
                val iconMap = response.iconMap
                // Only the "android" entry of the icon map is used; no map or no such entry gives
                // a null icon.
                val icon = if (iconMap != null) iconMap["android"] else null
                val noticeKey = response.noticeKey
                val canClose = response.canClose
                // A missing canClose flag means the guide cannot be closed.
                val closable = if (canClose != null) canClose else false
                return NativeTextPayload(title, desc, icon, closable, noticeKey)
            }
        }

        fun buildServiceComponent(response: ServiceComponentResponse): ServiceOption? {
            // Unlike the guide, a component needs both title and link; either one missing drops
            // it.
            if (response.title != null && response.link != null) {
                val title = response.title
                val link = response.link
                val iconMap = response.iconMap
                return ServiceOption(title, link, if (iconMap != null) iconMap["android"] else null)
            } else {
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("invalid Service Component ").append(response))
                return null
            }
        }

    }
}
