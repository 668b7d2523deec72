/*
 * Starts a Lynx preload for the pipo Spark business with a maximum count of eight, returning the
 * given params from every route.
 */
package app.ui

internal object PipoSparkPreloader {

    fun preloadSparkBiz(sparkParams: Map<out Any?, Any?>) {
        LynxPreloader.preloadWithConfig(SparkRouteConfig().apply {
            this.bizName = "pipo_spark_biz"
            this.maxCount = 8
            this.minVersion = 600
            this.routeFactory = { sparkParams }
        }, false)
    }

    const val DEFAULT_PRIORITY = 0
}
