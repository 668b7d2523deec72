/*
 * Holds optional event parameter data; toString labels it PSPContext/eventParam.
 */
package app.ui

import com.tiktok.ttm.ttmparam.ITTMParamData

data class PspContext(val data: ITTMParamData?) {
    override fun toString(): String = "PSPContext(eventParam=$data)"
}
