/*
 * Exposes PerfModules values through lazy properties, each read on first access, then cached.
 */
package app.ui

object HostServiceProvider {
    val primaryReporterLazy by lazy {
        PerfModules.hostService
    }
    val entranceSourceLazy by lazy {
        PerfModules.reporter
    }
    val hostServiceLazy by lazy {
        primaryReporterLazy
    }
    val extraLazy by lazy {
        entranceSourceLazy
    }

    /**
     * Yields PerfModules.hostService, the same value as primaryReporter.
     */
    val hostService get() = hostServiceLazy
    val entranceSource get() = entranceSourceLazy
    val primaryReporter get() = primaryReporterLazy
}
