/*
 * Loads a bitmap by name under a time limit, returning null after reporting a timeout.
 */
package app.ui

class GetBitmapWithTimeout(
    private val extractor: FeatureExtractionTask2,
    private val name: String
) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("MixEditingFeatureExtractionTask@c1fc.getBitmap\$2\$1\$1")
        return try {
            TimeoutHelper.withTimeout(2000) {
                extractor.getBitmap(name)
            }
        } catch (timeout: TimeoutException2) {
            ExtractionTrace.report(BachFeatureExtractor.timeout(), "MixEditingFeatureExtractionTask#getBitmap", "image asset extraction timeout")
            null
        }.also {
            TraceLogger.end("MixEditingFeatureExtractionTask@c1fc.getBitmap\$2\$1\$1")
        }
    }
}
