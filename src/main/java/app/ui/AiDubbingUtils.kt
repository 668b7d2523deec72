/*
 * Static helpers that hold the eligibility checks and model edits for AI dubbing. Eligibility has
 * layers: canUseAiDubbing needs a non-photo creation and an anchor whose type is listed by the
 * first IECommerceAnchorService and whose JSON content turns on the translate option.
 * isAiDubbingEnabled returns the stored flag only when all of that holds. The anchor list is
 * rebuilt on every call by asking ICreativeEcommerceService to fill a fresh list, so results
 * follow the current model. buildLearnMoreText builds the option's description, and
 * setAiDubbingEnabled stores the toggle in creativeModel.aiDubbing.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString

import androidx.fragment.app.FragmentActivity

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.creative.model.AIDubbing
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ICreativeEcommerceService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.tiktok.lite.R

import org.json.JSONException
import org.json.JSONObject

class AiDubbingUtils {
    companion object {
        /**
         * Returns an empty string when the user service or the current user is absent.
         */
        fun currentUserId(): String =
            pluggableSpi(IUserService::class.java)?.currentUser?.uid.orEmpty()

        /**
         * Needs both the cart state of the first registered anchor service and the remote setting
         * to be true. A missing service or setting gives false.
         */
        fun isAiDubbingAvailable(): Boolean {
            val service = ServiceManager.get().getServices(IECommerceAnchorService::class.java).firstOrNull()
            val isCartOpen = service != null && service.isAnchorCartOpen
            val isSettingEnabled = SettingsManager.instance().getBooleanValue("ec_sv_ai_dubbing_enable", false)
            return isCartOpen && isSettingEnabled
        }

        /**
         * Example: an eligible model with aiDubbing null gives true, and one with
         * enableVideoAIDubbing false gives false. Photo mode gives false whatever is stored.
         */
        fun isAiDubbingEnabled(videoPublishEditModel: VideoPublishEditModel): Boolean =
            if (canUseAiDubbing(videoPublishEditModel)) (videoPublishEditModel.creativeModel.aiDubbing?.enableVideoAIDubbing
                ?: true) else false

        fun hasAiVideoTranslateOption(videoPublishEditModel: VideoPublishEditModel): Boolean {
            val result = ArrayList<CreateAnchorInfo>()
            // If the service is absent the list stays empty and the method returns false.
            pluggableSpi(ICreativeEcommerceService::class.java)?.applyAnchorInfo(result, videoPublishEditModel)
            if (result.isEmpty()) {
                return false
            }
            return result.any { anchor ->
                if (!isAiDubbingAnchorType(anchor.type)) {
                    return@any false
                }
                // Malformed content counts as not enabled, and so does a missing key.
                try {
                    JSONObject(anchor.content).optBoolean(KEY_AI_VIDEO_TRANSLATION_ENABLE, false)
                } catch (e: JSONException) {
                    false
                }
            }
        }

        fun hasAiDubbingAnchor(videoPublishEditModel: VideoPublishEditModel): Boolean {
            val result = ArrayList<CreateAnchorInfo>()
            pluggableSpi(ICreativeEcommerceService::class.java)?.applyAnchorInfo(result, videoPublishEditModel)
            if (result.isEmpty()) {
                return false
            }
            return result.any { anchor ->
                isAiDubbingAnchorType(anchor.type)
            }
        }

        /**
         * The checks short-circuit in this order, so photo mode skips both anchor lookups. The
         * translate check fetches the anchor list again.
         */
        fun canUseAiDubbing(videoPublishEditModel: VideoPublishEditModel): Boolean =
            !videoPublishEditModel.isPhotoCreationMode
                && hasAiDubbingAnchor(videoPublishEditModel)
                && hasAiVideoTranslateOption(videoPublishEditModel)

        fun isAiDubbingAnchorType(anchorType: Int): Boolean {
            // With no anchor service the type list is empty, so every type is rejected.
            val anchorTypes = ServiceManager.get().getServices(IECommerceAnchorService::class.java).firstOrNull()?.anchorTypes
                ?: emptyList()
            return anchorType in anchorTypes
        }

        fun buildLearnMoreText(
            activity: FragmentActivity,
            videoPublishEditModel: VideoPublishEditModel
        ): SpannableString {
            val originText = activity.getString(R.string.g1t)
            // An empty or absent link means there is no clickable part, so the plain base text is
            // returned.
            val link = SettingsManager.instance().getStringValue("ec_sv_ai_dubbing_learn_more", "") ?: ""
            if (link.isEmpty()) {
                return SpannableString(originText)
            }
            val learnMoreText = activity.getString(R.string.g1u)
            val spannableText = "$originText $learnMoreText"
            // Example: base "Text" and label "More" give "Text More", with start 5 and end 9.
            // indexOf takes the first match, so a base text that already contains the label would
            // get the spans there instead.
            val start = spannableText.indexOf(learnMoreText)
            val end = start + learnMoreText.length
            val spannableString = SpannableString(spannableText)
            // Each setSpan is wrapped on its own, so a failure in one leaves the other span and
            // the text in place. INCLUSIVE_EXCLUSIVE widens the span over text inserted at its
            // start but not at its end.
            runCatching {
                spannableString.setSpan(
                    LearnMoreSpan(activity, videoPublishEditModel, link),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            runCatching {
                spannableString.setSpan(
                    FontAttrSpan(62, false),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }

        fun setAiDubbingEnabled(
            videoPublishEditModel: VideoPublishEditModel,
            enableAiDubbing: Boolean
        ) {
            // Keeps the other values of an existing AIDubbing through copy, passing the flag as
            // the first argument, and creates a new one when there is none. The model field is
            // then replaced rather than changed in place.
            val updatedAiDubbing =
                videoPublishEditModel.creativeModel.aiDubbing?.copy(enableAiDubbing)
                    ?: AIDubbing(enableAiDubbing)
            videoPublishEditModel.creativeModel.aiDubbing = updatedAiDubbing
        }

        private const val KEY_AI_VIDEO_TRANSLATION_ENABLE = "should_enable_ai_video_translate_option"
    }
}
