/*
 * Supports the photo-mode education notice. It routes notice data and a learn-more URL through a
 * lazily built SmartRoute. It builds a header whose title part is coloured and bold. It logs intro
 * show, click and close events with a shared set of parameters. The route lazies are created on
 * first access and then reused, so parameters added by routeNoticeData stay on the same route
 * object that openLearnMoreUrl later opens.
 */
package app.ui

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewStub
import androidx.annotation.StringRes
import com.bytedance.router.SmartRoute
import com.ss.android.ugc.aweme.feed.landscape.networkapi.PhotoNoticeResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS549S0100000_22

public class EducateNoticeHelper(
    public val stub: ViewStub,
    public val noticeIndex: Int,
    public val activity: Activity,
    holder: BannerHolder
) {
    public val noticeRoute = lazy(AwS549S0100000_22(this, 2705))

    public val learnMoreRoute = lazy(AwS549S0100000_22(this, 2704))

    /**
     * Adds the built URL as the "url" parameter and then opens the route. Because the route is the
     * cached noticeRoute, any parameters added earlier by routeNoticeData go with it.
     */
    public fun openLearnMoreUrl() {
        val url = UrlBuilder(UrlProvider.get())
        (noticeRoute.value as SmartRoute).withParam("url", url.build())
        (noticeRoute.value as SmartRoute).open()
    }

    /**
     * Only attaches parameters and does not open the route. Each value comes through a safe-call
     * chain, so a missing notice_data or post_statistics passes null for that key. retrieval_time
     * is whatever seconds value the caller supplies.
     */
    public fun routeNoticeData(noticeResponse: PhotoNoticeResponse, startTimeSecs: Long) {
        val route = noticeRoute.value as SmartRoute
        route.withParam("notice_type", noticeResponse.notice_type)
        route.withParam("comments", noticeResponse.notice_data?.post_statistics?.comments)
        route.withParam("likes", noticeResponse.notice_data?.post_statistics?.likes)
        route.withParam("new_followers", noticeResponse.notice_data?.post_statistics?.new_followers)
        route.withParam("views", noticeResponse.notice_data?.post_statistics?.views)
        route.withParam("item_id", noticeResponse.notice_data?.item_id)
        route.withParam("retrieval_time", startTimeSecs)
    }

    public companion object {
        /**
         * Chooses the header by the type of id. An Int is treated as a string resource and
         * formatted with formatArgs, with " title" appended as the last argument. A String becomes
         * "id title". Anything else, including null, gives the bare title. For example, id "New:"
         * with title "Photo mode" gives "New: Photo mode", and the spans cover indices 5 to 15.
         */
        public fun buildTitleSpan(
            id: Any?,
            @StringRes titleRes: Int,
            noticeContext: Activity,
            vararg formatArgs: Any?
        ): SpannableString {
            val title = noticeContext.getString(titleRes)

            // The title appears in the header only if the resource's format uses the extra last
            // argument. If it does not, the title is absent and no spans are applied.
            val builtHeader: String? = (id as? Int)?.let {
                noticeContext.getString(
                    it,
                    *formatArgs,
                    " $title"
                )
            }

            val longHeader: String? = builtHeader ?: (id as? String)?.let {
                "$it $title"
            }

            val resolvedHeader = longHeader ?: title

            val spand = SpannableString(resolvedHeader)
            // indexOf finds the first match, so if the formatted prefix already contains the title
            // text, that earlier copy is the one styled.
            val start = spand.indexOf(title)

            // highlight the title in the accent color; a title missing from the text is left unstyled
            val colorSpan = ForegroundColorSpan(ThemeColorUtils.resolveAttrColor(R.attr.zd, noticeContext))
            // Each span is set in its own try, so a failure to set the colour span does not stop
            // the bold span from being tried.
            try {
                spand.setSpan(colorSpan, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            // bold the title
            val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
            try {
                spand.setSpan(boldSpan, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            return spand
        }

        /**
         * All three log methods send the same base fields. Both pages are fixed to
         * "personal_homepage", and user_id is the current user from the account service. Only the
         * event name differs, and the close event also adds dismiss_method. The bp argument is not
         * read.
         */
        public fun logIntroClick(
            bp: EducateNoticeHelper,
            button_type: String? = "learn_more",
            notice_type: String? = "",
            notice_sub_type: String? = "",
            category_name: String? = "",
            session_id: String? = "",
            topic_id: String? = "",
            search_topic_id: String? = ""
        ) {
            val builder = ParamsBuilder()
            builder.putSanitized("enter_from", "personal_homepage")
            builder.putSanitized("current_page", "personal_homepage")
            builder.putSanitized("button_type", button_type)
            builder.putSanitized("user_id", (ServiceLocator.getUserService() as AccountUserServiceImpl).getCurUserId())
            builder.putSanitized("notice_type", notice_type)
            builder.putSanitized("notice_sub_type", notice_sub_type)
            builder.putSanitized("category_name", category_name)
            builder.putSanitized("session_id", session_id)
            builder.putSanitized("topic_id", topic_id)
            builder.putSanitized("search_topic_id", search_topic_id)
            EventTracker.trackEventAll("photo_intro_click", builder.params)
        }

        public fun logIntroShow(
            bp: EducateNoticeHelper,
            button_type: String? = "learn_more",
            notice_type: String? = "",
            notice_sub_type: String? = "",
            category_name: String? = "",
            session_id: String? = "",
            topic_id: String? = "",
            search_topic_id: String? = ""
        ) {
            val builder = ParamsBuilder()
            builder.putSanitized("enter_from", "personal_homepage")
            builder.putSanitized("current_page", "personal_homepage")
            builder.putSanitized("button_type", button_type)
            builder.putSanitized("user_id", (ServiceLocator.getUserService() as AccountUserServiceImpl).getCurUserId())
            builder.putSanitized("notice_type", notice_type)
            builder.putSanitized("notice_sub_type", notice_sub_type)
            builder.putSanitized("category_name", category_name)
            builder.putSanitized("session_id", session_id)
            builder.putSanitized("topic_id", topic_id)
            builder.putSanitized("search_topic_id", search_topic_id)
            EventTracker.trackEventAll("photo_intro_show", builder.params)
        }

        /**
         * dismiss_method is the only field unique to the close event. It defaults to an empty
         * string like the other optional fields.
         */
        public fun logIntroClose(
            bp: EducateNoticeHelper,
            button_type: String? = "learn_more",
            notice_type: String? = "",
            notice_sub_type: String? = "",
            category_name: String? = "",
            session_id: String? = "",
            dismiss_method: String? = "",
            topic_id: String? = "",
            search_topic_id: String? = ""
        ) {
            val builder = ParamsBuilder()
            builder.putSanitized("enter_from", "personal_homepage")
            builder.putSanitized("current_page", "personal_homepage")
            builder.putSanitized("button_type", button_type)
            builder.putSanitized("user_id", (ServiceLocator.getUserService() as AccountUserServiceImpl).getCurUserId())
            builder.putSanitized("notice_type", notice_type)
            builder.putSanitized("notice_sub_type", notice_sub_type)
            builder.putSanitized("category_name", category_name)
            builder.putSanitized("session_id", session_id)
            builder.putSanitized("dismiss_method", dismiss_method)
            builder.putSanitized("topic_id", topic_id)
            builder.putSanitized("search_topic_id", search_topic_id)
            EventTracker.trackEventAll("photo_intro_close", builder.params)
        }
    }
}
