/*
 * Builds a resource's relative and absolute paths and has StickerCache load it, giving the
 * callback the file's absolute path, or an empty string on failure.
 */
package app.ui

internal class GeckoResourceLoadTask(
    private val resource: GeckoResourceIdentity,
    private val callback: (String) -> Unit
) {
    fun execute() {
        val relativePath = "${resource.bundle}/${resource.path}"
        val rootDir = PlayerSettingsHolder.lazySetting.value as String
        // Example: root /r and path a.json give
        // /r/mt_dm_bot_resource/create_bot_progress_anim/a.json.
        val absolutePath = "$rootDir/${resource.channel}/$relativePath"

        StickerCache.load(
            resource.channel,
            relativePath,
            absolutePath
        ) { success, file ->
            callback(
                if (success && file != null) file.absolutePath else ""
            )
        }
    }
}
