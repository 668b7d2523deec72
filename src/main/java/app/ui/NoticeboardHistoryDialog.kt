/*
 * Shows a dialog that lists noticeboard drafts for one canvas. onCreate wires the view tree in
 * order: it rounds the container, binds a click on the bdx view, registers a row factory for
 * DraftItem2 in a fresh EmoteAdapter3, attaches that adapter to the recycler with a vertical
 * LinearLayoutManager, sets the footer and preview texts and registers two canvas callbacks.
 * show() lets a MethodCallInterceptor decide whether the base dialog's show runs, and then reports
 * the panel-show event.
 */
package app.ui

import Y.ACListenerS144S0100000_26
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS588S0100000_26

class NoticeboardHistoryDialog(
    context: Context,
    val canvasInfo: CanvasInfo2,
    val onItemClick: (DraftItem2) -> Unit,
    val dataChannel: DataChannel,
) : NoticeBoardBaseDialog(context) {

    var recyclerView: CoHostRecyclerView? = null

    var adapter: EmoteAdapter3? = null

    var footerTextView: TuxTextView? = null
    var previewTextView: TuxTextView? = null

    public override val layoutRes: Int
        get() = R.layout.g9_

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Radii go in as 12dp, 0, 12dp, 0, so only two of the four corners are rounded.
        findViewById<RoundRectCutoutLayout>(R.id.t3v).setCornerRadii(
            DimensionUtils2.toDimension(
                DpConverter2.dpToPx(12)
            ),
            0,
            DimensionUtils2.toDimension(
                DpConverter2.dpToPx(12)
            ),
            0
        )
        ViewUtils5.bindClick(ACListenerS144S0100000_26(this, 275), findViewById<View?>(R.id.bdx))
        findViewById<TextView>(R.id.title).setText(R.string.w8p)
        recyclerView = findViewById<CoHostRecyclerView?>(R.id.say)
        val emoteAdapter3 = EmoteAdapter3()
        // Every DraftItem2 row is built by NoticeboardItemHolderFactory, whose edit callback is an
        // object built around this dialog.
        emoteAdapter3.registerFactory(
            DraftItem2::class.java,
            NoticeboardItemHolderFactory(dataChannel, AwS588S0100000_26(this, 778))
        )
        adapter = emoteAdapter3
        // Adapter and layout manager are set only when R.id.say exists; without it the list stays
        // empty and nothing fails.
        recyclerView?.let { recyclerView ->
            recyclerView.setAdapter(emoteAdapter3)
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        footerTextView = findViewById(R.id.oot)
        footerTextView?.setText(R.string.w8g)
        previewTextView = findViewById(R.id.oou)
        // The preview setting is read once here, so a later change in it does not update this text
        // while the dialog lives.
        previewTextView?.setText(if (MultiguestNoticeboardV2Setting.isPreviewEnable()) R.string.w8f else R.string.w8e)
        MultiCanvasUtils.setupCanvasCallbacks(AwS553S0100000_26(this, 910), AwS553S0100000_26(this, 911))
    }

    companion object {
        var currentInstance: NoticeboardHistoryDialog? = null
    }

    override fun show() {
        // The interceptor may skip the real show() call
        val callSiteInfo = CallSiteInfo(
            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT/CMuVsuiqNXI9BiT01F3WSEyX/MjNDAH7W0oSmXIM3VxbgUFA==",
            null
        )
        val interceptor = MethodCallInterceptor()
        val args = arrayOfNulls<Any>(0)
        val methodInfo = MethodCallInfo(false, "()V", callSiteInfo)
        // The intercepted flag picks the branch; afterCall then gets false when show was skipped
        // and true when super.show() ran, so it runs exactly once either way.
        if (interceptor.beforeCall(
                300000,
                "com/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/NoticeBoardBaseDialog", "show",
                this, args, "void", methodInfo
            ).intercepted
        ) {
            interceptor.afterCall(
                300000, "com/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/NoticeBoardBaseDialog",
                "show", null, args, this, methodInfo, false
            )
        } else {
            super.show()
            interceptor.afterCall(
                300000, "com/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/NoticeBoardBaseDialog",
                "show", null, args, this, methodInfo, true
            )
        }
        // This runs after both branches, so the history-panel show event is sent even when the
        // real show was skipped.
        NoticeboardReporter.reportPanelShow(MultiCanvasUtils.getScene(canvasInfo), NoticeboardPanel.HISTORY, "in_spots")
    }
}
