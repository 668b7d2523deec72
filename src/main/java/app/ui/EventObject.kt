/*
 * Wraps a TTMContainer as a keyed event record. Every accessor runs inside tryCatch, so a failed
 * write is dropped and a failed or wrongly typed read yields the caller's default.
 */
package app.ui

import com.tiktok.ttm.ttmparam.container.TTMContainer

internal class EventObject : TTMContainer {

    constructor() : super(false)

    constructor(handle: Long) : super(handle, false)

    fun putInt(key: String, value: Int) {
        tryCatch { setIntValue(key, value) }
    }

    fun putDouble(key: String, value: Double) {
        tryCatch { setDoubleValue(key, value) }
    }

    /**
     * Read as a Long and narrowed with toInt, so values outside Int range wrap.
     */
    fun getInt(key: String, defaultValue: Int): Int =
        (tryCatch { getLongValue(key, defaultValue.toLong()) } as? Long)?.toInt() ?: defaultValue

    fun getDouble(key: String, defaultValue: Double): Double =
        tryCatch { getDoubleValue(key, defaultValue) } as? Double ?: defaultValue

    override fun toString(): String = tryCatch { toJSONString() } as? String ?: "{}"
}
