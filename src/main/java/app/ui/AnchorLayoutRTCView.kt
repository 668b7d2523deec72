/*
 * Implements AnchorLayoutView over a DataChannel: init registers this object with the
 * LayoutDataKey holder, and getView reads that holder's anchor view. View changes are posted to
 * the main thread as task objects through ViewUtils.runOnMainThread, and the guarded ones are
 * dropped while token is non-null. setUserId sets the token, and hide, show and release clear it.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.api.RoundAnchorStreamCornerEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS140S0110000_28
import kotlin.jvm.internal.AwS422S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28

class AnchorLayoutRTCView(
    val dataChannel: DataChannel,
    val role: Int,
    @JvmField var linkMicId: String?
) : AnchorLayoutView {

    var token: String? = null
    var currentIndex: Int = -1
    var visibleFlag: Boolean = false
    val fixedFlag: Boolean = false
    /**
     * Role 4 yields "MultiLayoutAnchorRTCView"; any other role, e.g. 2, yields
     * "CohostLayoutAnchorRTCView".
     */
    val tag: String = "${if (role == 4) "Multi" else "Cohost"}LayoutAnchorRTCView"

    // True (and logged) while a token is set; view operations are skipped then.
    val checkToken: Boolean
        get() {
            val t = token
            if (t != null) {
                Logger20.warn(tag, "checkTokenAndReturn, token:$t")
                return true
            }
            return false
        }

    /**
     * Unlisted roles fall back to their number, so role 5 gives "5".
     */
    fun roleName(): String = when (role) {
        2 -> "CoHost"
        4 -> "Guest"
        else -> role.toString()
    }

    override fun init() {
        // With no LayoutDataKey entry in the channel, init does nothing.
        val holder = dataChannel.get(LayoutDataKey::class.java)
        holder?.registerController(this)
    }

    override fun isFixed(): Boolean = fixedFlag

    override fun updateVisible(visible: Boolean) {
        if (checkToken) return

        ViewUtils.runOnMainThread(AwS140S0110000_28(this, visible, 2))
    }

    override fun setVisible(visible: Boolean) {
        if (checkToken) return

        ViewUtils.runOnMainThread(AwS140S0110000_28(this, visible, 3))
    }

    /**
     * The id goes into token, so any non-null value blocks the guarded view calls until it is
     * cleared; passing null re-enables them.
     */
    override fun setUserId(userId: String?) {
        token = userId
    }

    override fun getView(): View? {
        val holder = dataChannel.get(LayoutDataKey::class.java)
        return holder?.anchorView
    }

    override fun getLinkMicId(): String? = linkMicId

    override fun hide() {
        token = null
    }

    override fun show() {
        val t = token
        if (t != null) {
            token = null
        }
        // Posted unconditionally, unlike the guarded calls.
        ViewUtils.runOnMainThread(AwS555S0100000_28(this, 1430))
    }

    override fun setZOrder(zOrder: Int) {
        // Only writes the value into the channel under the corner event key; no view is touched
        // here.
        dataChannel.put(RoundAnchorStreamCornerEvent::class.java, zOrder)
    }

    override fun release() {
        if (token != null) {
            token = null
        }
        ViewUtils.runOnMainThread(AwS555S0100000_28(this, 1430))
    }

    override fun setIndex(index: Int) {
        currentIndex = index
    }

    override fun getIndex(): Int = currentIndex

    override fun bindId(id: String?) {
        linkMicId = id
    }

    override fun clearView() {
        if (checkToken) return

        ViewUtils.runOnMainThread(AwS555S0100000_28(this, 1429))
    }

    override fun setBounds(rect: Rect?) {
        if (checkToken) return

        ViewUtils.runOnMainThread(AwS422S0200000_28(this, rect, 73))
    }

    override fun attachTo(
        parent: ViewGroup,
        insertIndex: Int,
        forceCreate: Boolean,
        forceBind: Boolean
    ) {
        if (checkToken) return

        // Read on the calling thread, so the task uses the flag as it was at call time, not when
        // it runs.
        val visible = visibleFlag
        ViewUtils.runOnMainThread(
            LayoutTask(
                this,
                parent,
                visible,
                insertIndex,
                forceBind,
                forceCreate
            )
        )
    }

    companion object {
        @JvmStatic
        fun toRect(params: ViewGroup.LayoutParams?): Rect? {
            // Any layout params without margins, including null, yield null.
            return if (params is ViewGroup.MarginLayoutParams) {
                Rect(
                    params.leftMargin,
                    params.topMargin,
                    params.width,
                    params.height
                )
            } else null
        }
    }
}
