package app.ui

import com.bytedance.ilasdk.jni.Item

/** 位置数据 */
internal data class LocationData(
    val continent: Item? = null,
    val country: Item? = null,
    val subdivisions: Item? = null,
    val city: Item? = null,
    val district: Item? = null,
    val town: Item? = null,
    val place: Item? = null,
)
