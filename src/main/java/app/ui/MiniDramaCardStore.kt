package app.ui

import com.bytedance.keva.Keva

import kotlin.jvm.internal.AFwS178S0000000_4

object MiniDramaCardStore {
    val cardLazy = lazy(AFwS178S0000000_4.`get$arr$`(2400))

    val repo: Keva = Keva.getRepo("mini_drama_card")
}
