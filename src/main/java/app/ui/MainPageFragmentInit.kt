/*
 * When friends downgrade is on, calls dispatch with true and a wrapper holding the assembler and
 * fragment; otherwise invoke does nothing.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.main.MainPageFragment
import kotlin.jvm.internal.AwS396S0200000_2

class MainPageFragmentInit(private val fragment: MainPageFragment) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {

        if (FriendsDowngradeHolder.isDowngraded()) {
            dispatch(true, AwS396S0200000_2(assembler, fragment, 15))
        }
    }
}
