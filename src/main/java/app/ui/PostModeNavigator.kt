/*
 * Routes post-mode screens into search and classifies their detail params. isSearchPhotos marks a
 * photos tab reached from search results, isExploreAnimated marks an animated entry from a search
 * tab card, and resolveTabName picks the label sent as the source. openFullPage launches search
 * through SearchServiceDelegate with the current search session, while openSearch builds a
 * SmartRouter route to "//search" with entry parameters and an optional keyword.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.fullpagev3.assem.FullPageParam
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism

object FanSpotlightAction {
    @JvmStatic
    fun openFullPage(group: ViewGroup?, model: PostModeModel) {
        // Nothing opens without an aweme. The FullPageParam starts with an empty list and false.
        val aweme = model.aweme ?: return
        val param = FullPageParam(aweme, model.params, ArrayList(), false)
        param.setIsEnterGraphicDetail(model.graphicInfo.isGraphicDetail())
        
        val context = model.getContext()
        val searchContext = SearchContextProvider.provide(context)
        val search = SearchServiceDelegate.instance
        val paramAweme = param.aweme
        val tabName = resolveTabName(param.postModeDetailParams)
        val tab = param.postModeDetailParams?.tabName
        
        // The session id and page type come from the SearchContextProvider result for this
        // context.
        search.launchSearchPage(group, context, paramAweme, tabName, tab, false, searchContext.sessionId, false, searchContext.pageType)
    }

    @JvmStatic
    fun resolveTabName(params: PostModeDetailParams?): String? {
        // With tabName "photos" and eventType "search_result" the result is "photos". With tabName
        // "photos" and eventType "feed" it is "feed".
        return if (isSearchPhotos(params)) params?.tabName else params?.eventType
    }

    @JvmStatic
    fun isExploreAnimated(params: PostModeDetailParams?): Boolean {
        // Without an animation param the result is false. Otherwise it needs the search tab
        // enabled and a SEARCH_TAB_CARD entrance.
        if (params?.exploreToFullPageAnimationParam == null) return false
        val search = SearchServiceDelegate.instance
        return search.isSearchTabEnabled() && params.postModeEntranceMechanism == PostModeEntranceMechanism.SEARCH_TAB_CARD
    }

    @JvmStatic
    fun isSearchPhotos(params: PostModeDetailParams?): Boolean {
        // Null params give false, because null never equals "photos".
        return params?.tabName == "photos" && params?.eventType == "search_result"
    }

    @JvmStatic
    fun openSearch(context: Context, param: FullPageParam, query: String?) {
        // The tab name comes from the param's own detail params and is passed as enter_from and
        // blankpage_enter_from.
        val tabName = resolveTabName(param.postModeDetailParams)
        val builder = SmartRouter.buildRoute(context, "//search")
        builder.withParam("set_hint_by_sug_word", true)
        builder.withParam("is_from_video", "1")
        builder.withParam("in_single_stack", true)
        
        var aid = ""
        val aweme = param.aweme
        if (aweme != null) {
            // A missing aweme or aid sends an empty group_id.
            aid = aweme.aid ?: ""
        }
        builder.withParam("group_id", aid)
        builder.withParam("blankpage_enter_from", tabName)
        builder.withParam("is_from_video", "1")
        builder.withParam("is_from_photo", "1")
        builder.withParam("blankpage_enter_method", "enter")
        builder.withParam("enter_from", tabName)
        builder.withParam("enter_blank_page", "1")
        
        if (FeatureFlagHolder12.instance.isEnabled()) {
            // The value is sent as the string "true" or "false".
            builder.withParam("is_enter_graphic_detail", param.isEnterGraphicDetail().toString())
        }
        
        // A null query counts as empty, and blank queries add no keyword. For example, " cats " is
        // sent as "cats" under both keyword and display_keyword.
        var keyword = query ?: ""
        keyword = keyword.trim()
        if (keyword.length > 0) {
            builder.withParam("keyword", keyword)
            builder.withParam("display_keyword", keyword)
        }
        
        builder.open()
    }
}
