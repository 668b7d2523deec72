package app.ui

import android.content.Context

/**
 * Only the two endpoint fields have defaults; every identifying field must be given by the caller.
 */
data class SdkMonitorInitParams(
    // 上下文
    val context: Context,
    // app id
    val appId: String,
    // device id
    val did: String,
    // app 渠道
    val channel: String,
    // app 版本
    val version: String,
    // app 版本code
    val versionCode: String,
    // 包名
    val packageName: String,
    // 配置接口地址
    val configUrl: String = "https://apm.example/monitor/appmonitor/v4/settings/",
    // apm 上报地址
    val reportUrl: String = "https://apm.example/monitor/collect/"
)
