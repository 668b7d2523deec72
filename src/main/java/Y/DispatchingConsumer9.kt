/*
 * Passes each accepted value to one of eight handlers, chosen by kind, and reads payload, label
 * and target as a different type in each branch. Seven of them finish by invoking a callback taken
 * from payload or target; the inbox handler only toasts and dismisses. Kinds 3 and 4 run identical
 * bodies, as do kinds 5 and 7, differing only in trace section names. A kind outside 0 to 7
 * ignores the value and opens no trace section.
 */
package Y

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.ui.BaseCountDownForAllModel
import app.ui.Consumer2
import app.ui.DialogUtil
import app.ui.FeatureFlagStore2
import app.ui.HostActivity
import app.ui.Logger20
import app.ui.ObjectRef
import app.ui.ResponseCache
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder3
import app.ui.ToastUtils
import app.ui.TraceSection
import app.ui.UserData
import app.ui.UserNameFormatter
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Consumer whose behaviour is chosen by [kind]; each branch runs inside a trace section. */
class DispatchingConsumer9(
    private val payload: Any?,
    private var label: String?,
    private var target: Any?,
    private val kind: Int
) : Consumer2 {

    /**
     * Shows a toast on target only when label equals the given popup key, then dismisses the
     * dialog in payload's ObjectRef, but only if both the fragment and its dialog are non-null.
     */
    private fun openInboxNotification(value: Any?) {
        TraceSection.begin("InboxNotificationRouter@139a.openInboxNotification\$1\$2\$5\$1")
        if (label == "dm_guide_modify_inbox_permission_popup") {
            val activity = target as HostActivity
            val builder = ToastBuilder3(activity)
            builder.setTextRes(R.string.ege)
            builder.show()
        }
        // The ref is read when accept runs, so a dialog assigned after this consumer was built is
        // still dismissed.
        val holder = payload as ObjectRef<DialogFragment?>
        val dialog = holder.element
        dialog?.dialog?.let { d ->
            DialogUtil.dismiss(d)
        }
        TraceSection.end("InboxNotificationRouter@139a.openInboxNotification\$1\$2\$5\$1")
    }

    /**
     * Logs success under the model's tag with label as the source, then reports true to the
     * optional callback; the failure handler below mirrors this and reports false.
     */
    private fun onCountDownContentSuccess(value: Any?) {
        TraceSection.begin("BaseCountDownForAllV2Model@d337.requestGetCountDownForAllContentInternal\$2")
        val model = target as BaseCountDownForAllModel
        val logTag = model.logTag
        val message = StringBuilderUtils
            .newStringBuilder()
            .append("requestGetCountDownForAllContentInternal successfully, source: ")
            .append(label)
        Logger20.log(logTag, StringBuilderUtils.build(message))
        val callback = payload as Function1<Boolean, Unit>?
        callback?.invoke(true)
        TraceSection.end("BaseCountDownForAllV2Model@d337.requestGetCountDownForAllContentInternal\$2")
    }

    private fun onCountDownContentFailure(value: Any?) {
        TraceSection.begin("BaseCountDownForAllV2Model@d337.requestGetCountDownForAllContentInternal\$3")
        val model = target as BaseCountDownForAllModel
        val logTag = model.logTag
        val message = StringBuilderUtils
            .newStringBuilder()
            .append("requestGetCountDownForAllContentInternal failure, source: ")
            .append(label)
        Logger20.log(logTag, StringBuilderUtils.build(message))
        val callback = payload as Function1<Boolean, Unit>?
        callback?.invoke(false)
        TraceSection.end("BaseCountDownForAllV2Model@d337.requestGetCountDownForAllContentInternal\$3")
    }

    private fun requestTranscodeDone(value: Any?) {
        TraceSection.begin("ReplayUtil@64b2.requestTranscode\$1")
        // Shows the toast only for values strictly above 3600; null or exactly 3600 skips it.
        val duration = target as Int?
        if (duration != null && duration > 3600) {
            ToastUtils.showLong(R.string.oic)
        }
        val pref = FeatureFlagStore2.preference
        val updated = pref.get()
        // Clears the entry keyed by label to an empty string and writes the map back; the callback
        // then always gets 1, whatever the toast check decided.
        updated[label] = ""
        pref.set(updated)
        val callback = payload as Function1<Int, Unit>
        callback.invoke(1)
        TraceSection.end("ReplayUtil@64b2.requestTranscode\$1")
    }

    /**
     * Runs the same steps as the transcode handler above, under its own trace name.
     */
    private fun requestRemuxDone(value: Any?) {
        TraceSection.begin("ReplayUtil@64b2.requestRemux\$1")
        val duration = target as Int?
        if (duration != null && duration > 3600) {
            ToastUtils.showLong(R.string.oic)
        }
        val pref = FeatureFlagStore2.preference
        val updated = pref.get()
        updated[label] = ""
        pref.set(updated)
        val callback = payload as Function1<Int, Unit>
        callback.invoke(1)
        TraceSection.end("ReplayUtil@64b2.requestRemux\$1")
    }

    private fun onThumbnailLoadedA(value: Any?) {
        TraceSection.begin("LocalImageThumbnailUtils@28a9.load\$disposable\$1")
        val bitmap = value as Bitmap?
        val view = target as ImageView
        // Sets the image only while the view's tag still equals label, so a view whose tag has
        // changed keeps its image; a mismatch or a null bitmap sends null to the callback.
        if (view.tag == label && bitmap != null) {
            view.setImageBitmap(bitmap)
            val callback = payload as Function1<Bitmap?, Unit>?
            callback?.invoke(bitmap)
        } else {
            val callback = payload as Function1<Bitmap?, Unit>?
            callback?.invoke(null)
        }
        TraceSection.end("LocalImageThumbnailUtils@28a9.load\$disposable\$1")
    }

    /**
     * Builds a UserData from label, the formatted name and the avatar thumb, caches it under label
     * (replacing any earlier entry), then passes the effect from payload and that data to the
     * optional callback in target.
     */
    private fun onDesignerInfoLoaded(value: Any?) {
        TraceSection.begin("EffectHouseHelper@db0c.getDesignerInfo\$ignored\$1")
        val user = value as User
        val readable = UserNameFormatter.format(user)
        val info = UserData(label, readable, user.avatarThumb)
        ResponseCache.cache[label] = info
        val callback = target as Function2<LiveEffect?, UserData, Unit>?
        callback?.invoke(payload as LiveEffect?, info)
        TraceSection.end("EffectHouseHelper@db0c.getDesignerInfo\$ignored\$1")
    }

    /**
     * Uses the same tag check as onThumbnailLoadedA; a matching tag with a null bitmap still
     * leaves the view unchanged and reports null.
     */
    private fun onThumbnailLoadedB(value: Any?) {
        TraceSection.begin("LocalImageThumbnailUtils@a178.load\$disposable\$1")
        val bitmap = value as Bitmap?
        val view = target as ImageView
        if (view.tag == label && bitmap != null) {
            view.setImageBitmap(bitmap)
            val callback = payload as Function1<Bitmap?, Unit>?
            callback?.invoke(bitmap)
        } else {
            val callback = payload as Function1<Bitmap?, Unit>?
            callback?.invoke(null)
        }
        TraceSection.end("LocalImageThumbnailUtils@a178.load\$disposable\$1")
    }

    /**
     * The kind fixed at construction picks exactly one handler for every value.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> openInboxNotification(value)
            1 -> onCountDownContentSuccess(value)
            2 -> onCountDownContentFailure(value)
            3 -> requestTranscodeDone(value)
            4 -> requestRemuxDone(value)
            5 -> onThumbnailLoadedA(value)
            6 -> onDesignerInfoLoaded(value)
            7 -> onThumbnailLoadedB(value)
        }
    }
}
