/*
 * Logs the milliseconds since app start, calls MixMallPreloader.preload(true) only when its
 * enabled flag is set, and then calls GaidProvider.setReady(true) in either case.
 */
package app.ui

suspend fun run() {
            PerfLogger.logPerf(
                "ec_mmk_cold_start",
                "ECMixMallPreloadTask start, fromColdStart=${System.currentTimeMillis() - AppStartInfo.instance().appStartTime}"
            )
            if (MixMallPreloader.enabled.value) {
                MixMallPreloader
                    .preload(true)
            }
            GaidProvider.setReady(true)
        }
