/*
 * Carries the entry arguments for a privilege detail page and answers three questions from them:
 * which live room to use, which log fields the page has, and whether it runs in preview mode. The
 * twelve constructor values are fixed and decide equality, hashing and the text form. hasLoaded
 * and isOwner are mutable state and are left out of all three. Because isOwner starts true,
 * getRoom returns the global room until updateOwnerFlag is called with a user id that decides
 * otherwise.
 */
package app.ui

import android.net.Uri
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONObject

class PrivilegeDetailPageInitParam(
 val logParam: String = "",
 val param: String = "",
 val scenario: String = "",
 val forceUseNewStyle: Boolean = false,
 val initPackageId: String = "",
 val liveSubOnlyLiveTier: Long = 0L,
 val liveSubOnlyLiveMonth: Long = 0L,
 val requestExtraParam: String = "",
 val showDim: Boolean = false,
 val schemaUri: Uri? = null,
 val forcePreviewMode: Boolean? = false,
 val previousPage: String = ""
) {

    var hasLoaded: Boolean = false

    var isOwner = true

    /**
     * Reads the room from the process-wide data channel on every call, so the result follows
     * whichever room is current at that moment; when isOwner is false it always returns null.
     */
    fun getRoom(): Room? {
        return if (isOwner) {
            DataChannelGlobal.INSTANCE.get(RoomChannel::class.java) as Room?
        } else {
            null
        }
    }

    fun getParamMap(): Map<String, String> {
        if (logParam.isEmpty()) {
            return emptyMap()
        }
        // runCatching swallows malformed JSON, which also yields an empty map, so callers never
        // see a parse error.
        return runCatching { JSONObject(logParam) }.getOrNull()?.let { JsonMapUtils.jsonToStringMap(it) } ?: emptyMap()
    }

    /**
     * Sets isOwner to true only when uid is non-empty and equals the secUid of the current room's
     * owner. An empty uid, a missing room or a missing owner all give false.
     */
    fun updateOwnerFlag(uid: String) {
        val room = DataChannelGlobal.INSTANCE.get(RoomChannel::class.java) as Room?
        val userSecUid = if (StringUtils2.isNonEmpty(uid)) {
            room?.owner?.secUid == uid
        } else {
            false
        }
        isOwner = userSecUid
    }

    fun isPreviewMode(): Boolean {
        if (forcePreviewMode == true) {
            return true
        }
        // Once a schema URI exists, the method returns from inside this block, so the final false
        // is reached only when schemaUri is null.
        schemaUri?.let { uri ->
            val lanuchPreview = uri.getBooleanQueryParameter("preview_mode", false)
            if (lanuchPreview) {
                return true
            }
            val previewParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "preview_mode"
            )
            // This fallback needs an exact, case-sensitive match of true or 1, and a null value
            // fails both comparisons.
            return previewParam == "true" || previewParam == "1"
        }
        return false
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivilegeDetailPageInitParam) return false

        if (logParam != other.logParam) return false
        if (param != other.param) return false
        if (scenario != other.scenario) return false
        if (forceUseNewStyle != other.forceUseNewStyle) return false
        if (initPackageId != other.initPackageId) return false
        if (liveSubOnlyLiveTier != other.liveSubOnlyLiveTier) return false
        if (liveSubOnlyLiveMonth != other.liveSubOnlyLiveMonth) return false
        if (requestExtraParam != other.requestExtraParam) return false
        if (showDim != other.showDim) return false
        if (schemaUri != other.schemaUri) return false
        if (forcePreviewMode != other.forcePreviewMode) return false
        if (previousPage != other.previousPage) return false

        return true
    }

    /**
     * Folds the same twelve properties that equals compares using the usual multiply-by-31 step. A
     * null schemaUri or forcePreviewMode adds 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = logParam.hashCode()
        result = 31 * result + param.hashCode()
        result = 31 * result + scenario.hashCode()
        result = 31 * result + forceUseNewStyle.hashCode()
        result = 31 * result + initPackageId.hashCode()
        result = 31 * result + liveSubOnlyLiveTier.hashCode()
        result = 31 * result + liveSubOnlyLiveMonth.hashCode()
        result = 31 * result + requestExtraParam.hashCode()
        result = 31 * result + showDim.hashCode()
        result = 31 * result + (schemaUri?.hashCode() ?: 0)
        result = 31 * result + (forcePreviewMode?.hashCode() ?: 0)
        result = 31 * result + previousPage.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrivilegeDetailPageInitParam(logParam=$logParam, Param=$param, scenario=$scenario, forceUseNewStyle=$forceUseNewStyle, initPackageId=$initPackageId, liveSubOnlyLiveTier=$liveSubOnlyLiveTier, liveSubOnlyLiveMonth=$liveSubOnlyLiveMonth, requestExtraParam=$requestExtraParam, showDim=$showDim, schemaUri=$schemaUri, forcePreviewMode=$forcePreviewMode, previousPage=$previousPage)"
    }
}
