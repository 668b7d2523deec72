/*
 * Holds the string settings for the effect loader: app and SDK identity, device, region, language,
 * channel, host and cache folders. Every field defaults to empty, so any subset can be given by
 * name.
 */
package app.ui

data class EffectConfig2(
    val appId: String = "",
    val appVersion: String = "",
    val effectSdkVersion: String = "",
    val accessKey: String = "",
    val platform: String = "",
    val deviceId: String = "",
    val deviceType: String = "",
    val region: String = "",
    val appLanguage: String = "",
    val channel: String = "",
    val effectCacheDir: String = "",
    val effectHost: String = "",
    val effectModelCacheDir: String = ""
) {
    /**
     * Replaces the generated toString. It prints every field in declaration order under the label
     * EffectConfig rather than the class's own name.
     */
    override fun toString(): String {
        return "EffectConfig(appId=$appId, appVersion=$appVersion, effectSdkVersion=$effectSdkVersion, accessKey=$accessKey, platform=$platform, deviceId=$deviceId, deviceType=$deviceType, region=$region, appLanguage=$appLanguage, channel=$channel, effectCacheDir=$effectCacheDir, effectHost=$effectHost, effectModelCacheDir=$effectModelCacheDir)"
    }
}
