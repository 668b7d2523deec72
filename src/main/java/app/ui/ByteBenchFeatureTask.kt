/*
 * On each "on_predict" event, reads the overall score and core count from the "f_bytebench"
 * producer, records each value that is present under its own name, and then flushes.
 */
package app.ui

class ByteBenchFeatureTask : AbsFeatureTask() {
    override fun name() = "bytebench"

    override fun subscribedEvents(): List<String> = listOf("on_predict")

    override fun provideFeatures(event: ModuleEvent) {

        val featureServiceManager = FeatureServiceHelper.getFeatureServiceManager()
        val overallScore = featureServiceManager.getProducer("f_bytebench")?.getFeature(
            "overall_score",
            null,
            "pythia_feature",
            null
        )

        overallScore?.let {
            recordFeature(it, "overall_score")
        }

        val coreNums = featureServiceManager.getProducer("f_bytebench")?.getFeature(
            "core_nums",
            null,
            "pythia_feature",
            null
        )
        coreNums?.let {
            recordFeature(it, "core_nums")
        }

        // The flush runs even when neither value was found, so every event ends with a flush.
        flushFeatures()
    }
}
