/*
 * Wraps a TTMContainer as a list of EventObject items, turning failed access into null or "[]".
 */
package app.ui

import com.tiktok.ttm.ttmparam.container.TTMContainer

internal class EventArray : TTMContainer {

    constructor() : super(true)

    constructor(handle: Long) : super(handle, true)

    fun getEvent(index: Int): EventObject? = tryCatch { get(index) } as? EventObject

    override fun toString(): String = tryCatch { toJSONString() } as? String ?: "[]"
}
