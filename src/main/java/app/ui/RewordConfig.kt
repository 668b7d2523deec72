/*
 * Bundles the settings for string rewording: the locale, release channel, logging and debug
 * switches, strings patch file naming, a custom resource path, and optional monitor hooks.
 */
package app.ui

import java.util.Locale

/**
 * Only currentLocale and releaseBuild are required; the switches default to false, the hooks and
 * custom path to null, and the two patch names to fixed prefixes.
 */
data class RewordConfig(
    /**
     * App当前使用的语言
     */
    val currentLocale: Locale,

    /**
     * 外部配置的发布渠道
     */
    val releaseBuild: String,

    /**
     * 是否开启资源混淆
     */
    val isOpenResGuard: Boolean = false,
    val isDebug: Boolean = false,

    /**
     * 是否开启日志
     */
    val isOpenLogCat: Boolean = false,

    val nxResourceCustomFilePath: String? = null,

    /**
     * strings补丁文件的文件前缀名称
     */
    val patchFileNamePrefix: String = "strings_patch#",

    /**
     * strings补丁文件的发布渠道名称
     */
    val stringsPatchChannelName: String = "starling_patch_tiktok_strings_",

    val localeToStringCallBack: ((Locale) -> String)? = null,

    val nxRewordMonitor: NxRewordMonitor? = null,

    val nxRewordMonitorConfig: NxRewordMonitorConfig? = null,
) {
    /**
     * Prints every property under the label NxRewordConfig, and the locale callback appears
     * through its own default toString.
     */
    override fun toString(): String {
        return "NxRewordConfig(currentLocale=$currentLocale, releaseBuild=$releaseBuild, isOpenResGuard=$isOpenResGuard" +
            ", isDebug=$isDebug, isOpenLogCat=$isOpenLogCat, nxResourceCustomFilePath=$nxResourceCustomFilePath" +
            ", patchFileNamePrefix=$patchFileNamePrefix, stringsPatchChannelName=$stringsPatchChannelName" +
            ", localeToStringCallBack=$localeToStringCallBack, nxRewordMonitor=$nxRewordMonitor" +
            ", nxRewordMonitorConfig=$nxRewordMonitorConfig)"
    }
}
