/*
 * Reads the load_so_fallback_ab cold-boot preference and logs the value to stderr;
 * fallbackExperimentLazy holds a lazy evaluation of that same read.
 */
package app.ui

object LoadSoExperiment {

    val fallbackExperimentLazy = LazyFactory.createLazy {
        isLoadSoFallbackEnabled()
    }

    fun isLoadSoFallbackEnabled(): Boolean {

        // Any exception from getting the context or reading the preference becomes null, and the
        // elvis operator turns that null into false.
        val loadFallbackEnabled: Boolean = runCatching {
            val context = AppContextHolder.getContext()
            ColdBootPrefs.getBoolean(
                context,
                "load_so_fallback_ab",
                false
            )
        }.getOrNull() ?: false

        System.err.printf("LoadSoExperiment,load_so_fallback_ab: $loadFallbackEnabled ")
        return loadFallbackEnabled
    }
}
