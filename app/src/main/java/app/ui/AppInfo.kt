/*
 * Holds five values describing the running app build and compares instances by all five, so two
 * separately built AppInfo objects with the same values are equal and hash alike.
 */
package app.ui

class AppInfo(
    val appVersionCode: Long,
    val appId: String,
    val isTestEnv: Boolean,
    val appVersion: String,
    val releaseBuild: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false
        if (appId != other.appId) return false
        if (isTestEnv != other.isTestEnv) return false
        if (appVersionCode != other.appVersionCode) return false
        if (appVersion != other.appVersion) return false
        if (releaseBuild != other.releaseBuild) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash folds the fields in the order appId, isTestEnv, appVersionCode, appVersion,
        // releaseBuild, multiplying by 31 at each step; isTestEnv adds 1 when true and 0 when
        // false.
        var result = appId.hashCode()
        result = result * 31 + (if (isTestEnv) 1 else 0)
        result = result * 31 + appVersionCode.hashCode()
        result = result * 31 + appVersion.hashCode()
        result = result * 31 + releaseBuild.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppInfo(appId=$appId, isTestEnv=$isTestEnv, appVersionCode=$appVersionCode, " +
            "appVersion=$appVersion, releaseBuild=$releaseBuild)"
    }
}
