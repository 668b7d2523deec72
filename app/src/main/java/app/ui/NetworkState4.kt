package app.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

/** The running app's own info: its id, channel and version, read from the package. */
object NetworkState4 {
    @JvmStatic
    val instance: NetworkState4
        get() = this

    private val packageInfo: PackageInfo? by lazy {
        val context = AppContextHolder.getAppContext() ?: return@lazy null
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
    }

    val appId: String
        get() = AppContextHolder.getAppContext()?.packageName ?: ""

    /** The channel the app was shipped through; no store build is marked, so local. */
    val channel: String
        get() = "local"

    @Suppress("DEPRECATION")
    val versionCode: Long
        get() = packageInfo?.versionCode?.toLong() ?: 0L

    val versionName: String
        get() = packageInfo?.versionName ?: ""

    fun isDebug(): Boolean {
        val info = AppContextHolder.getAppContext()?.applicationInfo ?: return false
        return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
