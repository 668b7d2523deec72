/*
 * Fetches the user's archive settings from the comment-to-DM provider inside a trace section. When
 * notify is false, it posts the result to the callback on the main dispatcher; if the fetch
 * throws, it posts the constructor's settings instead. With notify true, the callback is never
 * called and the result is dropped.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserArchiveSettings
import kotlin.jvm.functions.Function1

class ArchiveSettingsAction(
    private val settings: IMUserArchiveSettings,
    private val notify: Boolean,
    private val callback: Function1<IMUserArchiveSettings, Unit>,
) {
    suspend operator fun invoke() {
        TraceSection.begin("ArchiveSettingPageViewModel\$Companion@74d8.getArchiveSettings\$3\$1")
        // Falls back to the given settings when the request fails
        val resultSettings = try {
            // The cast sits inside the try, so a null item or an item of another type also throws
            // and takes the logged fallback path.
            val refreshedSettings = IMContactApi.get().commentToDmProvider.findItem(
                IMCommentToDmDefinition.ARCHIVE_SETTINGS,
                null,
                null
            ) as IMUserArchiveSettings
            refreshedSettings
        } catch (e: Exception) {
            StringBuilderUtils.log(
                StringBuilderUtils.newStringBuilder()
                    .append("request user feature info exception: ")
                    .append(e)
            )
            settings
        }
        if (!notify) {
            runIn(
                Dispatchers2.MAIN,
                ArchiveSettingsCallbackCoroutine(callback, resultSettings, null)
            )
        }
        TraceSection.end("ArchiveSettingPageViewModel\$Companion@74d8.getArchiveSettings\$3\$1")
    }
}
