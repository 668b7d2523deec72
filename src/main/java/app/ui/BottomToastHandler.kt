/*
 * Handles a bridge call that either shows a bottom toast or opens a route, chosen by the "type"
 * parameter. For the DSA type it needs a Boolean "state" in "data", builds a ToastBuilder with
 * text, duration, bottom margin and a dismiss listener, stores it on the host and shows it, with
 * an icon if one is given. For the custom type it opens "action_schema" through SmartRouter. Each
 * path reports through callback.respond, with 1 and "success" or with -1000 and a message.
 */
package app.ui

import Y.ToastActionListener
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

/**
 * The host supplies the view context, holds the shared bottomToastBuilder slot read and written
 * here, and is passed on to the dismiss listener.
 */
class BottomToastHandler(
    val host: MixMallEventBridge
) : BridgeMethodHandler {

    override fun handle(params: Map<String, Any?>, context: Map<String, Any?>, callback: BridgeCallback) {
        // 传入type: DSA通用toast 或 自定义toast
        val type = params["type"] as? String
        // 展示时长: 单位秒，转换为ms，不传则默认3000ms
        val showDuration = when (val temp = params["show_duration"]) {
            is Int -> temp.toLong() * 1000L
            is Float -> (temp * 1000).toLong()
            is Double -> (temp * 1000).toLong()
            else -> null
        }
        // A null or unmatched type falls to the else branch, which echoes the received type in its
        // -1000 message.
        when (type) {
            BottomToastType.DSA.value -> {
                // 传入图标，不传则不展示
                val icon: String? = params["icon"] as? String
                // 传入文案，不传则按开关状态使用默认文案
                val title: String? = params["title"] as? String
                // 当前开关埋点需要的数据
                val data: Map<String, Any?>? = params["data"] as? Map<String, Any?>
                val bottomToastState = data?.get("state")
                // A missing data map, a missing "state" key or a non-Boolean value all end in the
                // -1000 "dsa state is null" reply.
                if (bottomToastState is Boolean) {
                    val showBottomToastState = bottomToastState
                    val bottomToastBuilder = host.bottomToastBuilder
                    val popupWindow = bottomToastBuilder?.popupWindow
                    // If the previously stored toast is still showing, nothing new is built or
                    // shown, yet the call still reports success below.
                    if (bottomToastBuilder == null || popupWindow == null || !popupWindow.isShowing) {
                        // Missing or non-String values fall back to these defaults, which are
                        // handed to the dismiss listener.
                        val consentName = (data?.get("consent_name") as? String)
                            ?: "permissions-dsa-recommendation"
                        val scene = (data?.get("scene") as? String)
                            ?: "common"
                        // A passed title wins; otherwise state true selects the first resource and
                        // false the second.
                        val text = title
                            ?: host.mixMallContext.hostModule()
                                .hostView.context.getString(
                                    if (showBottomToastState) {
                                        R.string.lmj
                                    } else {
                                        R.string.lmi
                                    }
                                )

                        // The bottom margin in pixels is the navigation bar height plus the
                        // converted offset flag plus one converted dp, each rounded separately;
                        // for example 100 + 30 + 3 gives 133.
                        val offset = ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                            host.mixMallContext.hostModule()
                                .hostView.context
                        ) + FeatureFlags.bottomToastOffset
                            .dpToPx()
                            .roundToPx() + 1.dpToPx().roundToPx()
                        val toastBuilder = ToastBuilder(host.mixMallContext.hostModule().hostView).apply {
                            this.params.styleType = 4
                            setMessage(text)
                            this.params.yOffset = 0
                            // show_duration is in seconds: Int 2 gives 2000 ms and Double 1.5
                            // gives 1500 ms, while a missing value or any other type, such as Long
                            // or String, gives null and so 3000 ms.
                            setDuration(showDuration ?: 3000L)
                            setHasShowAnimation(true)
                            setHasDismissAnimation(true)
                            // 设置底部边距
                            setBottomMargin(offset)
                            // The listener receives the bridge context, the host, the consent
                            // name, the scene and the constant 1.
                            this.params.dismissListener =
                                ToastActionListener(
                                    context,
                                    host,
                                    consentName,
                                    scene,
                                    1
                                )
                        }
                        // Stored before showing, so the visibility check above sees this toast on
                        // the next call.
                        host.bottomToastBuilder = toastBuilder
                        // Wrapped in a lambda so each icon branch shows the same toast, after any
                        // icon setup.
                        val toastShowAction = {
                            toastBuilder.show()
                        }
                        // 传入图标，不传则不展示
                        if (icon == null) {
                            toastShowAction.invoke()
                        } else {
                            val token =
                                "tux://icon?token=$icon&from=ec-mix_mall_bottom_toast_start_item"
                            // runCatching turns a lookup exception into null, so a failed icon
                            // only logs and the toast is still shown without it.
                            val iconResource = runCatching {
                                TuxResourceProtocol.iconResource(host.mixMallContext.hostModule().hostView.context, token)
                            }.getOrNull()
                            if (iconResource == null) {
                                PerfLogger.logFailure()
                                toastShowAction.invoke()
                            } else {
                                // The icon must be set before the show action runs.
                                toastBuilder.setIconBuilder(
                                    IconDrawableBuilder().apply {
                                        resource = iconResource.iconRawRes
                                        tintAttr = R.attr.a0r
                                    }
                                )
                                // 展示toast
                                toastShowAction.invoke()
                            }
                        }
                    }

                    // 返回成功
                    callback.respond(1, "success", null)
                } else {
                    callback.respond(
                        -1000,
                        "dsa state is null",
                        null
                    )
                }
            }
            // This branch builds no toast; it only routes to the given schema.
            BottomToastType.CUSTOM.value -> {
                // An empty string or a non-String value counts as missing and gets the
                // "action_schema is null" reply.
                if (params["action_schema"] is String && (params["action_schema"] as String).isNotEmpty()) {
                    // Any Throwable from building or opening the route is caught, logged and
                    // reported with its message, and the success reply is skipped.
                    try {
                        val actionSchema = params["action_schema"] as String
                        SmartRouter.buildRoute(host.mixMallContext.hostModule().hostView.context, actionSchema).open()
                        // 返回成功
                        callback.respond(1, "success", null)
                    } catch (throwable: Throwable) {
                        PerfLogger.logFailure()
                        // 返回失败
                        callback.respond(
                            -1000,
                            "open schema failed, message=${throwable.message}",
                            null
                        )
                    }
                } else {
                    // 返回失败
                    callback.respond(
                        -1000,
                        "action_schema is null",
                        null
                    )
                }
            }
            else -> {
                // 返回失败
                callback.respond(
                    -1000,
                    "unknown type for bottom toast: $type",
                    null
                )
            }
        }
    }
}
