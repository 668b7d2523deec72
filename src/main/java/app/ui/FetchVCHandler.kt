/*
 * Sends the VID and SpeakerId extras of every item in one upload request, then matches each item
 * to a returned result by its original VID. A successful match writes "LOG_ID" and "DOWNLOAD_URL"
 * onto the item. Error paths write failure details onto the items through reportErrorExtras and
 * return the termination id. The codes used are -102 for a null response, -100 for an item with no
 * URL, and the server's own status for a non-zero status_code.
 */
package app.ui

import org.json.JSONArray

class FetchVCHandler : BaseScheduleHandler() {

    override val taskName: String = "FetchVC"

    override fun checkCache(item: ScheduleItem, cache: TaskResultCache?): Boolean = false
    override fun cacheResult(item: ScheduleItem, cache: TaskResultCache?) {}

    private val ability: MemeUploadHandler? by DelegatedAbility(this, "FetchVC")

    override suspend fun doProcess(
        pipelineContext: PipelineContext2,
        itemList: List<ScheduleItem>,
        terminateItemList: List<ScheduleItem>
    ): String {
        val vids = JSONArray()
        val speakerIds = JSONArray()
        // These empty params are used only when no item carries "SamiRequestCommonData". Otherwise
        // the value from the last item that has one wins.
        var requestCommonData: Any = RequestParams5(LinkedHashMap())

        for (item in itemList) {
            val vid = readItemExtra(item, "VID")
            // Items missing a VID or SpeakerId add nothing, so the two arrays can differ in length
            // from itemList and from each other.
            if (vid != null) vids.put(vid)
            val speakerId = readItemExtra(item, "SpeakerId")
            if (speakerId != null) speakerIds.put(speakerId)
            val commonData = readItemExtra(item, "SamiRequestCommonData")
            if (commonData != null) requestCommonData = commonData
        }

        val response = ability?.uploadFrames(vids, speakerIds, requestCommonData as RequestParams5)

        // A missing ability also yields null here, so every item gets -102.
        if (response == null) {
            for (item in itemList) {
                reportErrorExtras(item, -102, "server data is null", taskName, null, ErrorSource.SAMI_SERVER)
            }
            return "_CONNECT_ID_TERMINATION_ERROR"
        }

        if (response.status_code == 0) {
            // Results without an originalVid are dropped. If two results share a VID, the later
            // one overwrites the earlier.
            val vidToUrlMap = LinkedHashMap<String, String?>()
            for (result in response.results) {
                val originalVid = result.originalVid
                if (originalVid != null) {
                    vidToUrlMap[originalVid] = result.url
                }
            }

            var validMatchCount = 0
            for (indexedValue in itemList.withIndex()) {
                val item = indexedValue.value
                // An item with no VID is looked up under the empty string.
                val originalVid = (readItemExtra(item, "VID") as String?) ?: ""
                val downloadUrl = vidToUrlMap[originalVid]

                // The first item without a URL gets -100 and the method returns at once. Items
                // before it keep their DOWNLOAD_URL, and items after it are left untouched.
                if (downloadUrl.isNullOrEmpty()) {
                    writeItemExtra(item, "LOG_ID", response.extra?.logId)
                    val message = StringBuilderUtils.toStringValue(
                        StringBuilderUtils.newBuilder().append("downloadUrl is empty | ")
                            .append(response.extra?.logId)
                            .append(" | ")
                            .append(originalVid)
                    )
                    // The task id always comes from the first result, whichever item failed.
                    val result = ListUtils17.getFirst(response.results)
                    reportErrorExtras(item, -100, message, taskName, result?.taskId, ErrorSource.SAMI_SERVER)
                    return "_CONNECT_ID_TERMINATION_ERROR"
                } else {
                    writeItemExtra(item, "LOG_ID", response.extra?.logId)
                    writeItemExtra(item, "DOWNLOAD_URL", downloadUrl)
                    validMatchCount++
                }
            }

            // This holds only when every item received a DOWNLOAD_URL.
            if (validMatchCount == itemList.size) {
                return "_CONNECT_ID_DEFAULT"
            }

            for (item in itemList) {
                val message = StringBuilderUtils.toStringValue(
                    StringBuilderUtils.newBuilder().append("vid mismatch | ").append(response.extra?.logId)
                )
                val result = ListUtils17.getFirst(response.results)
                reportErrorExtras(item, -101, message, taskName, result?.taskId, ErrorSource.SAMI_SERVER)
            }
            return "_CONNECT_ID_TERMINATION_ERROR"

        } else {
            // A non-zero status is reported on every item, using the server's status code, its
            // message joined with the log id, and the first result's task id.
            for (item in itemList) {
                val code = response.status_code
                val message = StringBuilderUtils.toStringValue(
                    StringBuilderUtils.newBuilder().append(response.statusMsg)
                        .append(" | ")
                        .append(response.extra?.logId)
                )
                val result = ListUtils17.getFirst(response.results)
                reportErrorExtras(item, code, message, taskName, result?.taskId, ErrorSource.SAMI_SERVER)
            }
            return "_CONNECT_ID_TERMINATION_ERROR"
        }
    }
}
