/*
 * Holds the timing of one effect from download to render, plus the names of the models it needs.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

import java.util.ArrayList

data class EffectTimeRecord(
        val sticker: LiveEffect,
        val downloadDuration: Long,
        var addTimeStamp: Long,
        val isMultiGuest: Boolean,
        val panel: String
) {
    /**
     * -1 until markRendered stamps the time the effect SDK reported the effect.
     */
    var effectSDKTimeStamp: Long = -1L
    /**
     * Read by fetchModelWithMonitor, which joins the names for the model lookup, and by
     * ModelFetchListener2 when the lookup fails.
     */
    val modelNameList: MutableList<String> = ArrayList()
    /**
     * Also compares effectSDKTimeStamp and the contents of modelNameList, which a generated data
     * class equals would skip. Because of this, a record's equality and hash change as those
     * fields are updated.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EffectTimeRecord) {
            return false
        }

        if (sticker != other.sticker) {
            return false
        }
        if (downloadDuration != other.downloadDuration) {
            return false
        }
        if (addTimeStamp != other.addTimeStamp) {
            return false
        }
        if (effectSDKTimeStamp != other.effectSDKTimeStamp) {
            return false
        }
        if (isMultiGuest != other.isMultiGuest) {
            return false
        }
        if (panel != other.panel) {
            return false
        }
        if (modelNameList != other.modelNameList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 * result + its hash, in the same order that equals checks
        // them.
        var result = sticker.hashCode()
        result = 31 * result + hashLong(downloadDuration)
        result = 31 * result + hashLong(addTimeStamp)
        result = 31 * result + hashLong(effectSDKTimeStamp)
        result = 31 * result + hashBoolean(isMultiGuest)
        result = 31 * result + panel.hashCode()
        result = 31 * result + modelNameList.hashCode()
        return result
    }

    override fun toString(): String {
        // Includes effectSDKTimeStamp and modelNameList, which the generated toString would leave
        // out.
        return "LiveEffectTimeRecord(sticker=$sticker, downloadDuration=$downloadDuration, addTimeStamp=$addTimeStamp, effectSDKTimeStamp=$effectSDKTimeStamp, isMultiGuest=$isMultiGuest, panel=$panel, modelNameList=$modelNameList)"
    }
}
