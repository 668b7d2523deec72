package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

object KevaStorageHolder2 {
    val kevaLazy = lazy(AFwS206S0000000_27.`get$arr$`(505))
}
