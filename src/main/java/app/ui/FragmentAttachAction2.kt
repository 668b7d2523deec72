/*
 * Assembler callback: when findHostFragment finds a fragment for assem, it calls ZF2 with that
 * fragment and a supplier of config, then always calls nG2 with assem and a supplier of the anchor
 * id.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1

class FragmentAttachAction(private val assem: UIAssem,
                           private val config: SocialAvatarStickerBannerConfig
) : Function1<Assembler, Unit> {
    private val anchorId: Int = R.id.sm2

    override fun invoke(assembler: Assembler) {
        val hostFragment = findHostFragment(assem)
        if (hostFragment != null){
            assembler.ZF2(hostFragment) {
                config
            }
        }
        assembler.nG2(assem) { anchorId }
    }
}
