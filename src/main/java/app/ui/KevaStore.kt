package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS176S0000000_2

class KevaStore {
    private val keva by LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(764))

    fun getKeva(): Keva = keva as Keva

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
