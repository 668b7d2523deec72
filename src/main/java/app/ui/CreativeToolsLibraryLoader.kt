/*
 * Loads each named native library in list order, through the CreativeToolsPluginService plugin
 * when SettingsHolderJ is enabled and through Librarian otherwise, then logs the total time taken.
 * A failure on any library is logged and rethrown, so the remaining libraries are not loaded and
 * no timing is logged. On success it returns true.
 */
package app.ui

import com.bytedance.librarian.Librarian
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

public class CreativeToolsLibraryLoader : NativeLibraryLoader {
    override fun onLoadNativeLibs(libs: List<String>): Boolean {
        val startMs = System.currentTimeMillis()
        try {
            libs.forEach { lib ->
                System.currentTimeMillis()
                // The flag is read again for each library, not once for the whole list.
                if (SettingsHolderJ.isEnabled()) {
                    (
                        pluggableSpi(CreativeToolsPluginService::class.java)
                            ?: throw IllegalArgumentException("Required value was null.")
                        ).loadLibrary(lib)
                } else {
                    Librarian.LJ(lib)
                }
            }
        } catch (t: Throwable) {
            ServiceLocator30.getInstance()
                .getLogger()
                .logError("VESDK load so", t)
            // Rethrows the original throwable, so callers still see the failure after it has been
            // logged.
            throw t
        }
        // Covers the whole loop, so an empty list gives a cost near zero.
        val totalMs = System.currentTimeMillis() - startMs
        ToolsLog.performance(
            LogModule3.PERFORMANCE,
            StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("av-performance, SafeLibraryLoader: load all so cost time:  ")
                    .append(totalMs)
                    .append(" ms")
            )
        )
        return true
    }
}
