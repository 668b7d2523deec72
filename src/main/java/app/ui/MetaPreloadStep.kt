/*
 * Passes schemas to MinisH5PreDownloadProcessor.preDownload with 0L and the first meta whose
 * clientKey equals the schema's, or null when no meta matches or metaList is null.
 */
package app.ui

/**
 * matchOnly 为 true 时只处理最后一个 schema，否则处理全部 schema
 */
class MetaPreloadStep(private val matchOnly: Boolean) : PreloadTask {

    override suspend fun run(preloadData: MinisPreloadData) {
        if (matchOnly) {
            // An empty schemaList makes lastOrNull return null, so nothing is pre-downloaded.
            preloadData.schemaList.lastOrNull()?.apply {
                // Null clientKeys compare equal here, so a schema without a key can still pick up
                // a meta without a key.
                val meta = preloadData.metaList?.firstOrNull {
                    this.clientKey == it.clientKey
                }
                MinisH5PreDownloadProcessor.preDownload(this, 0L, meta)

            }
        } else {
            preloadData.schemaList.forEach {
                val meta = preloadData.metaList?.firstOrNull { data ->
                    it.clientKey == data.clientKey
                }
                MinisH5PreDownloadProcessor.preDownload(it, 0L, meta)
            }
        }
    }
}
