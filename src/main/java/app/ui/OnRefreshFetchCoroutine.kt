/*
 * Refreshes the avatar edit review page by taking the current user's cached avatar response, or
 * querying the API on the IO dispatcher when none is cached. The URL lists become preview items
 * stored in the view model, and the code resolves which expression and style start out selected.
 * Results reach the UI through model.setState as an inner error, a loaded state or NetWorkFailed.
 * Paired load and fetch analytics events carry elapsed times measured from model.refreshStartTime.
 * Both the early return and the final return wrap model.items in SuccessResult, and model.items is
 * replaced only when the response passes the status and URL checks.
 */
package app.ui

import android.os.SystemClock

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarEditViewModel
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAssets
import com.ss.android.ugc.ur.socialavatar.SocialAvatarManagementAPI
import com.ss.android.ugc.ur.socialavatar.SocialAvatarResultResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnRefreshFetchCoroutine(private val model: SocialAvatarEditViewModel) {

    suspend operator fun invoke(): ApiResult<List<SocialAvatarPreviewPowerItem>> {
        // Recorded before any work, so every later cost time, including failures, covers both the
        // cache lookup and the network call.
        model.refreshStartTime = SystemClock.elapsedRealtime()
        try {
            val curUser: User? = AccountService.get().getCurUser()
            // A cached response for the user's uid skips the network; with no user or no uid this
            // is null and the API is queried.
            val result: SocialAvatarResultResponse? = curUser?.uid?.let {
                SocialAvatarPreloadCache.getCachedResponse(it)
            }
            with(ugAnalyticsService) {
                logEditReviewLoadRequest(
                    result = "start",
                    type = "load",
                    retInfo = null,
                    isRdOnwerCard = model.getReviewArg()?.isRdOwnerCard == true,
                    costTime = null
                )
                logEditReviewLoadRequest(
                    result = "start",
                    type = "fetch",
                    retInfo = null,
                    isRdOnwerCard = model.getReviewArg()?.isRdOwnerCard == true,
                    costTime = null
                )
            }
            val response = result ?: withContext(Dispatchers.IO) {
                SocialAvatarManagementAPI.create().querySocialAvatarResponse()
            }
            // A non-zero status or missing avatar URLs counts as an error response: model.items
            // stays as it was, and the error state carries the whole response.
            if (response.status_code != 0 || response.avatarUrls.isNullOrEmpty()) {
                with(ugAnalyticsService) {
                    logEditReviewLoadRequest(
                        result = "fail",
                        type = "fetch",
                        retInfo = response.status_code.toString(),
                        isRdOnwerCard = model.getReviewArg()?.isRdOwnerCard == true,
                        costTime = calCostTime(model.refreshStartTime)
                    )
                    logEditReviewLoadRequest(
                        result = "fail",
                        type = "load",
                        retInfo = response.status_code.toString(),
                        isRdOnwerCard = model.getReviewArg()?.isRdOwnerCard == true,
                        costTime = calCostTime(model.refreshStartTime)
                    )
                }
                model.setState { SocialAvatarInnerErrorState(response) }
                return SuccessResult(model.items)
            }
            response.checkValid()
            with(ugAnalyticsService) {
                logEditReviewLoadRequest(
                    result = "success",
                    type = "fetch",
                    retInfo = null,
                    isRdOnwerCard = model.getReviewArg()?.isRdOwnerCard == true,
                    costTime = calCostTime(model.refreshStartTime)
                )
            }
            model.viewState = ViewStateEnum.LOADING_VIDEO
            // zip stops at the shorter list, so 3 avatar URLs and 2 animation URLs give 2 items
            // with indices 0 and 1, and a null animation list gives no items. The other lists are
            // read with get, so each one that is present must be at least as long as the zipped
            // result, or the exception goes to the catch branch.
            val buildItems: List<SocialAvatarPreviewItem> = response.avatarUrls?.let { avatarUrls ->
                avatarUrls.zip(response.animationUrls ?: emptyList()).mapIndexed { index, pair ->
                    SocialAvatarPreviewItem(
                        pair.first,
                        pair.second,
                        index,
                        response.animationGifUrls?.get(index),
                        response.avatarUrisInUserBucket?.get(index),
                        response.animationUrisInUserBucket?.get(index),
                        response.expressionNameList?.get(index) ?: ""
                    )
                }
            } ?: emptyList()
            // Replaces the contents of model.items with the newly built items.
            model.items.clear()
            buildItems.map { model.items.add(SocialAvatarPreviewPowerItem(it)) }
            model.listSetItems(model.items)
            // The expression tag from the user's avatar meta info takes priority over the
            // response's selection, then 0; an index beyond buildItems leaves expressionItem null.
            var index = AuthorChecker.getAvatarMetaInfo(curUser)?.socialAvatarExpressionTag
                ?: response.expressionSelection ?: 0
            val expressionItem = buildItems.getOrNull(index)
            // No style item is built when the response has no style selection, even if meta info
            // has a background tag. For example, tag 5 with no style item of index 5 reads
            // fallbackStyles[5] as an index to look up, and if that also misses, the first style
            // item is used.
            val styleItem = response.styleSelection?.let { styleSelection ->
                val styleIndex = AuthorChecker.getAvatarMetaInfo(curUser)?.socialAvatarBackgroundTag
                    ?: styleSelection
                // Unknown style: try the configured fallback style, then the first style
                val style = model.getStyleItems().firstOrNull { it.index == styleIndex }
                    ?: (SettingsManager.getInstance().getValue(
                        "social_avatar_assets_dict",
                        SocialAvatarAssets.Config::class.java,
                        SocialAvatarAssets.DEFAULT_CONFIG
                    ) ?: SocialAvatarAssets.DEFAULT_CONFIG).editPageConfig.fallbackStyles
                        .getOrNull(styleIndex)
                        ?.let { fallback -> model.getStyleItems().firstOrNull { it.index == fallback } }
                    ?: model.getStyleItems().first()
                SocialAvatarStylePowerItem(style)
            }
            val avatarId = response.avatarId
            model.updateSelectedExpression(index, buildItems)
            model.selectedExpressionIndex = index
            // This stores the response's style selection, not the meta-adjusted styleIndex used to
            // build styleItem.
            model.selectedStyleIndex = response.styleSelection
            // The response's extra logid is preferred, with logPb's getImprId value as the
            // fallback.
            var logId = response.extra?.logid
            if (logId == null) {
                logId = response.logPb?.getImprId()
            }
            model.setState {
                SocialAvatarLoadSucceed(
                    SocialAvatarLoadedData(
                        buildItems,
                        expressionItem,
                        styleItem,
                        avatarId,
                        response,
                        logId
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception, including parse or index errors above, is reported as a network
            // failure with failed fetch and load events.
            model.setState { NetWorkFailed }
            ugAnalyticsService.logSocialAvatarError(
                "no_internet_issue_at_review_page",
                null
            )
            with(ugAnalyticsService) {
                logEditReviewLoadRequest(
                    result = "fail",
                    type = "fetch",
                    retInfo = null,
                    isRdOnwerCard = model.getReviewArg()?.isRdOwnerCard == true,
                    costTime = calCostTime(model.refreshStartTime)
                )
                logEditReviewLoadRequest(
                    result = "fail",
                    type = "load",
                    retInfo = null,
                    isRdOnwerCard = model.getReviewArg()?.isRdOwnerCard == true,
                    costTime = calCostTime(model.refreshStartTime)
                )
            }
        }
        return SuccessResult(model.items)
    }

    /**
     * Milliseconds since startTime as a Float, or null when there is no start; a start of 1000
     * read at 1350 gives 350.0.
     */
    private fun calCostTime(startTime: Long?): Float? =
        startTime?.let { (SystemClock.elapsedRealtime() - it).toFloat() }
}
