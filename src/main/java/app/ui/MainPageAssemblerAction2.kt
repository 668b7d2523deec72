package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.main.MainPageFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS219S0000000_2

class MainPageAssemblerAction2(
    private val assembler: Assembler,
    private val fragment: MainPageFragment
) : Function0<Unit> {
    override fun invoke() {
        assembler.nG2(fragment, AFwS219S0000000_2.`get$arr$`(536))
    }
}
