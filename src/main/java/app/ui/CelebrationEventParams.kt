/*
 * Adds celebration and on-this-day fields to an EventParams7 event map. Each method resolves a
 * celebration type, preferring the celebration data's type and falling back to the on-this-day
 * data's, then writes theme, end-of-year and entrance fields, with boolToFlag turning booleans
 * into the "1"/"0" strings they share.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

object CelebrationEventParams {

    @JvmStatic
    fun addCelebrationEoyParams(creativeModel: CreativeModel, params: EventParams7) {
        val celebrationData = creativeModel.celebrationData
        // When the celebration data has no type, the on-this-day data must be present, since its
        // type is read here without a null check.
        val type = if (celebrationData?.celebrationType !== null) celebrationData.celebrationType else creativeModel.onThisDayData.celebrationType
        type?.let {
            // story_theme is added only when CelebrationHelper maps the type to a non-null string.
            CelebrationHelper.integerToString(it)?.let { params.putString("story_theme", it) }
        }
        // is_eoy is always written: "1" only when the resolved type is 2, and "0" when it is null
        // or any other value.
        params.putString("is_eoy", boolToFlag(type == 2))
        params.putString("eoy_entrance_type", celebrationData?.entranceType)
    }

    @JvmStatic
    fun addCelebrationDetailParams(creativeModel: CreativeModel?, params: EventParams7) {
        var type: Int? = null
        val celebrationData = creativeModel?.celebrationData
        if (celebrationData?.celebrationType !== null) {
            type = celebrationData.celebrationType
        } else {
            type = creativeModel?.onThisDayData?.celebrationType
        }

        // celebrationStoryTheme
        type?.let {
            CelebrationHelper.integerToString(it)?.let {
                params.putString("story_theme", it)

                // hasPoster
                params.putString("has_poster", boolToFlag(creativeModel?.celebrationData?.hasPoster == true))

                val outPush = creativeModel?.celebrationData?.outPush
                if (outPush == true) {
                    params.putString("enter_method", "out_push")
                }
            }
        }

        params.putString("is_eoy", boolToFlag(type == 2))
        params.putString("eoy_entrance_type", creativeModel?.celebrationData?.entranceType)
    }

    @JvmStatic
    fun addCoverParams(params: EventParams7, type: Int, isCustomCover: Boolean, enterMethod: String?) {
        type.let {
            CelebrationHelper.integerToString(it)?.let {
                params.putString("story_theme", it)
                // Custom covers report cover_type "2" and others "1"; nothing at all is added if
                // the type has no theme string.
                params.putString("cover_type", if (isCustomCover) "2" else "1")
                params.putString("enter_method", enterMethod)
            }
        }
    }

    @JvmStatic
    fun addPreviousPageParams(params: EventParams7, shortVideoContext: ShortVideoContext?) {
        val context = shortVideoContext ?: return
        // previous_page is copied only for these two shoot ways; a null context or any other shoot
        // way adds nothing.
        if (context.shootWay == "on_this_day" || context.shootWay == "end_of_year") {
            params.putString("previous_page", context.enterFrom)
        }
    }

    @JvmStatic
    fun boolToFlag(value: Boolean): String = if (value) "1" else "0"
}
