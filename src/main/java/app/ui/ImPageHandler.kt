package app.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.im.push.api.IMPushApi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS254S0000000_22

class ImPageHandler(
    val params: ReportManager2,
) : ReportContainer {
    var userBlocked = false
    var chatReportSubmitted = false
    var conversationId: String? = null

    override fun showReport(
        eventName: String,
        params: Map<String, Any>?,
        view: View?,
        activity: Activity,
    ) {
        when (eventName) {
            "userBlockSuccess" -> {
                this.userBlocked = true
            }
            "really_chat_report_submit" -> {
                this.chatReportSubmitted = true
                this.conversationId = params?.get("conversation_id") as? String ?: ""
            }
            "chatReportSubmit", "text_to_sticker_report_submit", "im_typing_recommendation_report_submit" -> {
                IMServiceProvider.getIMService(false).getImChatService().openChat(activity, "", params?.get("object_id") as? String ?: "", false)
            }
            "eventShowAll" -> {
                if (view != null) {
                    val measuredHeight = view.getHeight()
                    val screenHeight =
                        if (Build.VERSION.SDK_INT >= 30) {
                            val windowMetrics = LiveSettingsHolder3.getSettings().getWindowMetrics(activity)
                            val insets = windowMetrics.insetsProvider.getInsets(WindowInsets.Type.systemBars())
                            windowMetrics.getBounds().height() - insets.top - insets.bottom
                        } else {
                            ViewVisibility4.getScreenHeight(activity)
                        }
                    val newHeight = (screenHeight.toDouble() * 0.9).toInt()
                    val traslation = (newHeight - measuredHeight).toFloat()
                    view.getLayoutParams().height = newHeight
                    ViewUtils5.setTranslationY(view, traslation)
                    view.requestLayout()
                    view.animate().translationY(0.0f).setDuration(150L).start()
                }
            }
            "display_toast" -> {
                val message = params?.get("message") as? String ?: ""
                val icon = params?.get("icon") as? Int ?: -1
                val position = params?.get("position") as? Int ?: 0
                if (position != 0) {
                    if (position != 1) {
                        return
                    }
                    val toastBuilder = ToastBuilder7(activity)
                    toastBuilder.setStyle(R.attr.e5)
                    toastBuilder.setText(message)
                    if (icon != -1) {
                        if (icon == 0) {
                            toastBuilder.setIcon(R.raw.icon_exclamation_mark_circle_fill)
                        } else if (icon != 1) {
                            toastBuilder.show()
                            return
                        } else {
                            toastBuilder.setIcon(R.raw.icon_tick_circle_fill)
                        }
                    }
                    toastBuilder.show()
                    return
                }
                val toastBuilder2 = ToastBuilder6(activity)
                toastBuilder2.setStyle(R.attr.e5)
                toastBuilder2.setText(message)
                if (icon != -1) {
                    if (icon == 0) {
                        toastBuilder2.setIcon(R.raw.icon_exclamation_mark_circle_fill)
                    } else if (icon != 1) {
                        toastBuilder2.show()
                        return
                    } else {
                        toastBuilder2.setIcon(R.raw.icon_tick_circle_fill)
                    }
                }
                toastBuilder2.show()
            }
            else -> {
            }
        }
    }

    override fun bindLifecycle(lifecycle: Lifecycle) {
        if (params.getCommonParams()["enter_from"] == "chat") {
            IMPushApi.get().getPushRegistrar().register(ImPageHandler::class.java.getName(), lifecycle)
        }
    }

    override fun onContextReady(context: Context) {
        val id = this.conversationId
        if (this.chatReportSubmitted && id != null) {
            IMServiceProvider.getIMService(false).getImChatService().openChat(context, id, "", this.userBlocked)
        }
    }

    override fun onPageClose(activity: Activity) {
    }

    companion object {
        val pageConfig = PageConfig("im", AFwS254S0000000_22.`get$arr$`(851), AFwS254S0000000_22.`get$arr$`(852))
    }
}
