package app.ui

import android.app.Activity
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.composer.model.MusicComposerModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.share.linkshare.model.LinkShareIntentModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles sending link-share content to DM panels and response callbacks.
 */
class LinkShareDmPanel(
    val activity: Activity,
    val model: LinkShareIntentModel,
    val shareContext: LinkShareContext,
    val session: ShareRequestSession,
    val music: Music,
) {
    var destinations: List<ShareChannel> = emptyList()
    /**
     * Receives only the non-success statuses from the contact-share event; a success goes to
     * apprise instead.
     */
    var statusListener: ((DmShareErrorStatus) -> Unit)? = null
    var resultListener: ((ErrorStatus) -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    /**
     * Works on a copy of extraET, or a new empty map when it is null, then assigns the copy back.
     * For example, true with extraET {a=b} gives {a=b, is_photo=1}.
     */
    fun setIsPhoto(isPhoto: Boolean) {
        val map = shareContext.extraET?.toMutableMap() ?: mutableMapOf<String, String>()
        val isPhotoStr = when (isPhoto) {
            true -> "1"
            else -> "0"
        }
        map["is_photo"] = isPhotoStr
        shareContext.extraET = map
    }

    /**
     * Reporting happens before the listener runs, so the event is logged even if the listener
     * throws.
     */
    fun notifyResult(result: ErrorStatus) {
        LinkShareEvents.reportShareResult(result, model)
        resultListener?.invoke(result)
    }

    fun openImContactSharePanel(schema: String?) {

        // Registered before routing so the status event from the contact panel can reach
        // onReceiveIMContactShareStatusEvent, which unregisters on its first delivery.
        EventBusHelper.register(this);

        try {
            // A fresh UUID per call tags this request as m_unique_id; buildUpon keeps any query
            // parameters the schema already has.
            val random = UUID.randomUUID().toString()
            val finalSchema = UriProtector.parse(schema)
                .buildUpon()
                .appendQueryParameter("m_unique_id", random)
                .appendQueryParameter("m_need_share_finish_notification", "1")
                .build()
                .toString()

            // The host activity is closed and its transition animations are set to 0 before the
            // route starts.
            activity.finish()

            ActivityTransitions.overridePendingTransition(activity, 0, 0)

            // Routing is launched on the main dispatcher and not awaited, so SUCCESS is reported
            // once the launch is scheduled, not when the panel opens.
            CoroutineScope(Dispatchers.Main).launch {
                UrlRouter.startActivityByUrl(finalSchema)
            }

            notifyResult(ErrorStatus.SUCCESS)
        } catch (e: Throwable) {
            // Any throwable, including a schema that fails to parse, reports -1/-1 with its
            // message or a fallback text.
            LogUtils.error(this::class.java.simpleName, "openIMContactSharePanel error, $e")
            notifyResult(ErrorStatus(-1, -1, e.message ?: "OpenIMContactSharePanel exception"))
            AvatarThreadUtil.postBackground(Runnable { dismissListener?.invoke() })
        }

    }

    /**
     * Checks the copyright of the shared link, then opens the IM contact share panel
     * or shows an error dialog.
     */
    suspend fun shareToDm() {
        try {
            LogUtils.info(this::class.java.simpleName, "ShareToDM: [shareUrl: ${model.link}, entityUri: ${model.entityUri}]")

            // A null link skips the request and reaches the throw below, which is reported as -3.
            model.link?.let { shareUrl ->
                val encodedShareUrl = URLEncoder.encode(shareUrl, StandardCharsets.UTF_8.toString())
                val entityUri = model.entityUri ?: ""

                val response = CopyrightApiHolder.service.getCopyright(
                    shareUrl = encodedShareUrl,
                    entityUri = entityUri
                )
                response?.let { res ->
                    val statusCode = res.statusCode
                    val schema = res.schema

                    // Only status 0 with a non-empty schema proceeds; any other status shows the
                    // failure dialog and logs the status as fail_reason.
                    if (statusCode == 0 && !schema.isNullOrEmpty()) {
                        val sharePermissionDialogV2 = CopyrightCheckSetting.flag.value
                        if (sharePermissionDialogV2 == 0 && res.hasCopyright != true) {
                            ConditionalLauncher.launch(
                               activity,
                               activity.getString(R.string.hgf),
                               { _ -> notifyResult(ErrorStatus(-5, -5, "CopyrightRestricted")) },
                               true
                            )
                            LinkShareEvents.reportCopyrightBlock("dm", null, model.entityUri)
                        } else {
                            openImContactSharePanel(schema)
                        }
                    } else {
                        ConditionalLauncher.launch(
                            activity,
                            activity.getString(R.string.hgd),
                            { errorMsg -> notifyResult(ErrorStatus(-5, -5, errorMsg)) },
                            false
                        )

                        // A null statusCode leaves fail_reason out of the event.
                        LinkShareEvents.reportFailPopup("dm", null, model.entityUri, res.statusCode?.toString())
                    }

                    // Dismissal is posted on every response path, including after
                    // openImContactSharePanel, which posts its own on failure.
                    AvatarThreadUtil.postBackground(Runnable { dismissListener?.invoke() })
                    return
                }
            }

            throw Exception("Music DSP information not provided")
        } catch (e: Exception) {
            // Dismiss is posted before the error dialog, whose callback later reports -3.
            AvatarThreadUtil.postBackground(Runnable { dismissListener?.invoke() })
            LogUtils.error(this::class.java.simpleName, "ShareToDM Exception: $e")
            ConditionalLauncher.launch(
                activity,
                activity.getString(R.string.hgd),
                { _ -> notifyResult(ErrorStatus(-3, -3, e.message ?: "")) },
                false
            )
        }
    }

    /**
     * Unregisters first, so only one status event is handled per registration.
     */
    @EventSubscriber
    fun onReceiveIMContactShareStatusEvent(event: ContactShareStatusEvent) {

        EventBusHelper.unregister(this);

        // Statuses outside 0 to 4 map to null and are dropped without logging or callbacks.
        val errorStatus: DmShareErrorStatus? = when (event.status) {
            0 -> DmShareErrorStatus.SUCCESS
            1 -> DmShareErrorStatus.CANCELLED
            2 -> DmShareErrorStatus.NO_DM_PERMISSION
            3 -> DmShareErrorStatus.MISSING_PARAMETER
            4 -> DmShareErrorStatus.NEED_UPGRADE
            else -> null
        }

        if (errorStatus != null) {
            val clientKey = model.clientKey
            val errorStatusConverted: ErrorStatus = errorStatus.toErrorStatus()
            val paramsBuilder = ParamsBuilder().apply {
                putSanitized("channel", clientKey);
                putSanitized("launch_method", "share_to_dm");
                putSanitized("launch_from", "link_share");
                putObject(errorStatusConverted.subCode, "error_code");
                // result is "success" only when the converted errorCode is 0.
                putSanitized("result", if (errorStatusConverted.errorCode == 0) "success" else "fail");
                putSanitized("sdk_name", "");
                putString("sdk_version", "");
            };
            EventLogger.trackEventAll("open_share_after_check_result", paramsBuilder.params);

            // A success calls apprise on the main thread and does not call statusListener.
            if (errorStatus == DmShareErrorStatus.SUCCESS) {
                CoroutineScope(Dispatchers.Main).launch {
                    session.helper.apprise(activity, null, session.shareContext, false)
                }
            } else {
                statusListener?.invoke(errorStatus)
            }
        }
    }

    /**
     * Loads the music through the external service; a composer model is only built
     * when the music has a uri.
     */
    fun asyncMusicService(musicModel: MusicModel?, forceLoad: Boolean) {
        // localPath is preferred over url.uri as the composer path, so a null localPath uses
        // url.uri.
        val composerModel = if (musicModel != null && isNotEmpty(musicModel.url.uri))
            MusicComposerModel(musicModel.localPath ?: musicModel.url.uri, 0, musicModel.duration, musicModel)
        else null
        // The callback receives this panel, the composer model (possibly null), forceLoad and the
        // original musicModel.
        ServiceManager.get().getService(IExternalService::class.java).asyncService(
            LinkShareDmPanel::class.simpleName.toString(),
            StoryShareLoadCallback(this, composerModel, forceLoad, musicModel)
        )
    }
}
