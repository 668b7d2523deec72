/*
 * Handles a permission result in one of seven ways, chosen by selector, and casts the two untyped
 * constructor fields to whatever that case needs: optional or required lambdas, an Activity, a
 * list, a PermissionSwitch, a fragment or a HostActivity. The caller must pair each selector with
 * arguments of the matching types, or the cast fails when the callback fires. Depending on the
 * case, results are read as the whole array, as only the first entry, or one entry at a time. A
 * cancelled request does nothing for any selector.
 */
package app.ui

import android.app.Activity
import android.view.ContextThemeWrapper
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.ui.AiMojiSunsettingFragment
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.ui.SaveAiMojiStickersViewModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS569S0100000_7

/**
 * 权限请求结果回调（通用）
 *
 * 作用：处理权限授权/拒绝的结果，并执行后续逻辑
 */
class PermissionCallback(
    private val secondCallback: Any?,
    private val firstCallback: Any?,
    private val selector: Int
) : PermissionCallback2 {

    /**
     * 权限请求结果回调
     * @param results 权限请求结果
     */
    override fun onPermissionResult(vararg results: PermissionResult2) {
        // The selector is fixed at construction, so an instance always takes the same branch, and
        // a value outside 0 to 6 reaches else and does nothing.
        when (selector) {
            0 -> {
                // The whole vararg array is passed to firstCallback once, then secondCallback
                // receives each result's permission and state in turn; either lambda may be null
                // and is then skipped.
                val listener = firstCallback as ((Any?) -> Unit)?
                listener?.invoke(results)
                val l = secondCallback as ((Any?, Any?) -> Unit)?
                for (r in results) {
                    l?.invoke(r.permission, r.state)
                }
            }
            1 -> {
                // Only the first result counts, and an empty array returns without calling either
                // callback.
                if (results.isEmpty()) return
                val result = results[0]
                if (result.state == PermissionState2.GRANTED) {
                    val l = firstCallback as (() -> Unit)?
                    l?.invoke()
                } else {
                    // Any state other than GRANTED treats secondCallback as an Activity and shows
                    // a toast built from a string resource.
                    val activity = secondCallback as Activity
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.llz)
                    builder.isTuxToastLegacy(true)
                    SimpleToastHelper.show(activity, 2047, builder)
                }
            }
            2 -> {
                // Each result is handled separately, so with two results the attach call or the
                // fallback runs twice.
                for (result in results) {
                    if (result.state == PermissionState2.GRANTED) {
                        PermissionGrantHandler.attachLocationToMedia(
                            firstCallback as List<*>?,
                            secondCallback as (() -> Unit)?
                        )
                    } else {
                        val l = secondCallback as (() -> Unit)
                        l.invoke()
                    }
                }
            }
            3 -> {
                // The first result that is not granted runs secondCallback and returns, so
                // firstCallback runs only when every result is GRANTED, which includes an empty
                // array; for example, [GRANTED, DENIED] runs secondCallback once and never
                // firstCallback.
                for (result in results) {
                    if (result.state != PermissionState2.GRANTED) {
                        val l = secondCallback as (() -> Unit)
                        l.invoke()
                        return
                    }
                }
                val l = firstCallback as (() -> Unit)
                l.invoke()
            }
            4 -> {
                // Each GRANTED result calls firstCallback with true, each permanent denial or
                // not-permitted result shows the share service's denied dialog over
                // secondCallback, and any other state is ignored.
                for (result in results) {
                    val state = result.state
                    when (state) {
                        PermissionState2.GRANTED -> {
                            val l = firstCallback as ((Any?) -> Unit)
                            l.invoke(true)
                        }
                        PermissionState2.DENIED_PERMANENT,
                        PermissionState2.THIS_OPERATION_NOT_PERMITTED -> {
                            ShareDependServiceImpl.getInstance().showPermissionDeniedDialog(secondCallback as Activity, null)
                        }
                    }
                }
            }
            5 -> {
                val any = ArrayUtils.firstOrNull(results)
                // b starts true, so an empty array still reports true without touching the switch;
                // otherwise the switch status is set to 1 when granted, or to 0 with b set to
                // false.
                var b = true
                if (any != null) {
                    val s = secondCallback as PermissionSwitch?
                    if (any.isGranted()) {
                        PermissionSettingsHelper.setStatus(s, 1)
                    } else {
                        b = false
                        PermissionSettingsHelper.setStatus(s, 0)
                    }
                }
                val l = firstCallback as ((Any?) -> Unit)
                l.invoke(b)
            }
            6 -> {
                // A missing first result returns before any state is read.
                val perm = ArrayUtils.getOrNull(0, results) as PermissionResult2? ?: return
                val state = perm.state
                when (state) {
                    PermissionState2.GRANTED -> {
                        PermissionMonitor.onGranted()
                        val a = firstCallback as AiMojiSunsettingFragment
                        val vm = a.viewModel as LazyValue
                        val kv = vm.value as SaveAiMojiStickersViewModel
                        val c = ViewUtils2.contextOf(secondCallback as HostActivity)
                        // A save is launched in the view model's saveScope with the application
                        // context only while isSaving is false, so a grant that arrives during a
                        // save does not start a second one.
                        if (!kv.isSaving) {
                            val b = ViewUtils2.applicationContextOf(c)
                            val job = kv.saveScope
                            val n = null
                            val ctx1 = null
                            val c1 = AiMojiSaveCoroutine(kv, b, null)
                            CoroutineLauncher4.launch(job, n, ctx1, c1, 3)
                        }
                    }
                    PermissionState2.THIS_OPERATION_NOT_PERMITTED,
                    PermissionState2.DENIED_PERMANENT -> {
                        val ctx = ContextThemeWrapper(secondCallback as HostActivity, R.style.wo)
                        val b2 = AlertDialogBuilder(ctx)
                        b2.setTitle(R.string.d3q)
                        b2.setMessage(R.string.d3p)
                        val cl = AwS569S0100000_7(secondCallback as HostActivity, 760)
                        DialogUtils.setPositiveAction(b2, cl)
                        // The dialog cannot be dismissed by cancelling, so the user has to take
                        // the positive action built from the host activity.
                        b2.cancelable = false
                        val shower = DialogShower3(b2)
                        shower.show()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 权限请求取消
     */
    override fun onCanceled() {
        when (selector) {
            0 -> {/* 空实现 */}
            1 -> {/* 空实现 */}
            2 -> {/* 空实现 */}
            3 -> {/* 空实现 */}
            4 -> {/* 空实现 */}
            5 -> {/* 空实现 */}
            6 -> {/* 空实现 */}
        }
    }
}
