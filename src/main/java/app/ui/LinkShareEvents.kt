package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.share.linkshare.model.LinkShareIntentModel

/**
 * Event helpers for link-share flow tracking.
 */
object LinkShareEvents {

    /**
     * The caller's map entries are added after the fixed shoot_way and is_photo keys.
     */
    fun reportShoot(map: Map<String, String>?, isPhoto: Boolean) {
        val paramsBuilder = ParamsBuilder().apply {
            putSanitized("shoot_way", "link_share");
            putObject(if (isPhoto) 1 else 0, "is_photo");
        }

        if (map != null) {
            for (entry in map.entries) {
                paramsBuilder.putString(entry.key, entry.value);
            }
        }

        // When the gate is on, the params go to the record service's reportShoot instead of the
        // generic shoot event.
        if (ToastFeatureGate.isEnabled()) {
            ServiceManager.get().getService(IRecordMobService::class.java).reportShoot(paramsBuilder.params)
        } else {
            EventLogger.trackEventAll("shoot", paramsBuilder.params);
        }
    }

    fun reportShareResult(result: ErrorStatus, model: LinkShareIntentModel?) {
        // Only errorCode -4 maps to temporal deny; every other result, including failures, reports
        // granted.
        val permission = if (result.errorCode == -4) PermissionPolicy.TEMPORAL_DENY.value else PermissionPolicy.GRANTED.value

        val clientKey = model?.clientKey ?: ""
        // Only the VIDEO option gives media type 2; all other options, and a null model, give 1.
        val mediaType = if (model?.option == LinkShareOption.VIDEO) 2 else 1
        // The number of media paths, or 0 when the model or its list is null.
        val mediaUriPaths = model?.mediaUriPaths?.size ?: 0

        ShareEventLogger.reportShareEvent(
            "link_share", 
            if (result.errorCode == 0) "success" else "fail",
            result, 
            clientKey, 
            "",
            "", 
            mediaType, 
            mediaUriPaths, 
            permission, 
            "link_share"
        )
    }

    fun reportCopyrightBlock(shareFrom: String, shareFromDsp: String?, entityUri: String?) {
        val paramsBuilder = ParamsBuilder().apply {
            putString("share_from", shareFrom);
            if (shareFromDsp != null) putString("share_from_dsp", shareFromDsp);
            if (entityUri != null) putString("entity_uri", entityUri)
        };
        EventLogger.trackEventAll("copyright_block_popup", paramsBuilder.params)
    }

    fun reportFailPopup(shareFrom: String, shareFromDsp: String?, entityUri: String?, failReason: String?) {
        val paramsBuilder = ParamsBuilder().apply {
            putString("share_from", shareFrom);
            if (shareFromDsp != null) putString("share_from_dsp", shareFromDsp);
            if (entityUri != null) putString("entity_uri", entityUri);
            if (failReason != null) putString("fail_reason", failReason)
        };
        EventLogger.trackEventAll("fail_popup", paramsBuilder.params)
    }

    fun reportTiktokLinkSharePageClick(clickActions: String, channel: String?, sharingChannels: List<ShareChannel?>) {
        val paramsBuilder = ParamsBuilder().apply {
            putString("launch_method", "link_share");
            // channel is written even when null.
            putString("channel", channel);
            putString("click_actions", clickActions);
            // Null channels become empty labels, so [PHOTO, null] yields the PHOTO label followed
            // by a trailing comma.
            putString("sharing_channels", sharingChannels.joinToString(",") { chan -> chan?.label ?: "" });
        };
        EventLogger.trackEventAll("tiktok_link_share_page_click", paramsBuilder.params)
    }
}
