/*
 * Presents a query's filterOutMessageTypes as an indexed array of TTMNumberParam items, using the
 * list captured when the wrapper is built.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.tiktok.ttm.ttmparam.ITTMParamData
import com.tiktok.ttm.ttmparam.TTMNumberParam

data class PSPFilterOutMessageTypeArray(private val messageQueryInfo: MessageQueryInfo) : ITTMParamData() {

    private val filterOutMessageTypes: List<Int> = messageQueryInfo.filterOutMessageTypes

    override fun getInputData(): Any = this

    override fun getType(): Int = 3

    override fun getArraySize(): Int = filterOutMessageTypes.size

    override fun getArrayItem(index: Int): ITTMParamData {
        // The element is fetched by ListProtector.get with the same index, cast to Number and
        // narrowed with toInt before wrapping.
        val filterOutMessageTypeInt: Int = (ListProtector.get(filterOutMessageTypes as List<Any>, index) as Number).toInt()
        return TTMNumberParam(filterOutMessageTypeInt)
    }
}
