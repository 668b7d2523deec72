/*
 * Holds the tracking attributes attached to one UI node: its identity (oid, nodeType), page mode,
 * parameters, exposure settings (duration, threshold, skip flags), a business id and weak
 * references to views. The mode helpers apply only to page-level types. clickKey and hasFlag read
 * per-click overrides from subKeys and flagMask. setBiz rebuilds seq from the current type, oid
 * and business id.
 */
package app.ui

import android.view.View
import java.lang.ref.WeakReference

class NodeTag2 {

    var oid: String? = null
    var nodeType: NodeType4? = null
    var mode: String = "normal"
    var linkedViews: List<WeakReference<ExposureListener4>>? = null
    var params: ResultHolder8 = ResultHolder8()
    set(value) { field = value }

    var bizFlag: Boolean = false
    var skipExpose: Boolean = false
    var pageData: NodeTag2? = null
    var bizId: String? = null
    var seq: String = ""
    set(value) { field = value }

    var durationMs: Long = 200
    var threshold: Float = 0.3f
    var enabled: Boolean = false
    /**
     * Six slots indexed by ClickType10.index; a non-null entry replaces the generated key in
     * clickKey.
     */
    val subKeys: Array<String?> = arrayOfNulls(6)
    var flagMask: Int = 0
    @Volatile
    var reported: Boolean = false
    var viewRef: WeakReference<View?>? = null
    var viewRefs: List<WeakReference<View?>>? = null
    var reportable: Boolean = true
    var tag: String? = null
    var visible: Boolean = true
    /**
     * All fields are assigned by reference, so params, linkedViews, pageData and the view refs are
     * shared with the original. Only subKeys contents go into the copy's own array, and reported
     * is left at false.
     */
    fun copy() = NodeTag2().apply {
        oid = this@NodeTag2.oid
        nodeType = this@NodeTag2.nodeType
        mode = this@NodeTag2.mode
        linkedViews = this@NodeTag2.linkedViews
        params = this@NodeTag2.params
        bizFlag = this@NodeTag2.bizFlag
        skipExpose = this@NodeTag2.skipExpose
        pageData = this@NodeTag2.pageData
        bizId = this@NodeTag2.bizId
        seq = this@NodeTag2.seq
        durationMs = this@NodeTag2.durationMs
        threshold = this@NodeTag2.threshold
        enabled = this@NodeTag2.enabled
        this@NodeTag2.subKeys.copyInto(subKeys)
        flagMask = this@NodeTag2.flagMask
        viewRef = this@NodeTag2.viewRef
        viewRefs = this@NodeTag2.viewRefs
        reportable = this@NodeTag2.reportable
        tag = this@NodeTag2.tag
        visible = this@NodeTag2.visible
    }


    /**
     * Yields null when nodeType or its value is null; otherwise it yields "nxet_<type
     * value>_<click value>", unless subKeys at the click's index holds an override.
     */
    fun clickKey(type: ClickType10) = nodeType?.value?.let {
        "nxet_${nodeType!!.value}_${type.value}".let {
            subKeys[type.index] ?: it
        }
    }

    /**
     * Named infix calls bind tighter than !=, so this tests (type.flag and flagMask) != 0, meaning
     * the click type's bit is set in flagMask.
     */
    fun hasFlag(type: ClickType10) = type.flag and flagMask != 0

    /**
     * A non-page node is never non-normal; for page or subpage nodes, any mode except "normal" and
     * "normal_btm" counts.
     */
    fun isNonNormalPage() = isPageLevel() && (mode != "normal" && mode != "normal_btm")

    fun isNormalMode() = isPageLevel() && (mode == "normal" || mode == "normal_btm")

    fun isPageLevel() = nodeType == NodeType4.PAGE || nodeType == NodeType4.SUBPAGE

    fun setBiz(id: String?, needExpo: Boolean) {
        this.bizId = id
        this.bizFlag = needExpo
        // seq embeds nodeType and oid as they are now, so set those before calling this.
        seq = "[seq_(0)][${nodeType}_$oid][biz_$bizId]"
    }

    override fun toString(): String {
        return "DataEntity{" +
                "oid=" + oid +
                ", type=" + nodeType
    }
}
