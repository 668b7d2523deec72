package app.ui

import com.ss.android.ugc.aweme.utils.IChatCustomizeResourceHelper
import kotlin.jvm.internal.AFwS206S0000000_27

object ChatCustomizeResourceProvider {

    @JvmField
    val helper = LazyFactory2.create<IChatCustomizeResourceHelper>(AFwS206S0000000_27.`get$arr$`(330))

    fun getHelper(): IChatCustomizeResourceHelper? = helper.value
}
