package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS206S0000000_27

object RefreshKeyStore {
    val value = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(538))
    val refreshKeys = mutableSetOf<String>().also { it.addAll((value.value as Keva).getStringSet("refresh_key", emptySet())) }
}
