/*
 * Registers one cell assem with an Assembler for a container, choosing how to register it from the
 * assem's runtime type. CellBinder builds one instance for each pending assem that is not a
 * container and passes it to AssemHelper.loadAssem as the block to run with an Assembler. The
 * layout builder, index, group and ability are passed along so the view is built for the right
 * position.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.feed.platform.ab.AnnotationContainerPerfConfig
import com.ss.android.ugc.feed.platform.cell.BaseCellPlaceHolderComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.InteractInfoAreaComponent
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.FcpAnnotationContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.FcpBottomTagContainerAssem
import com.ss.android.ugc.feed.platform.container.core.BaseContainer
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS11S0401000_11
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS6S0501000_11

class CellAssemblyLambda(
    private val assem: ReusedUIAssem<out PagingMarker>,
    private val container: BaseContainer<*, *>,
    private val pm: CellLayoutBuilder,
    private val index: Int,
    private val group: ViewGroup,
    private val ability: RootCellCommonAbility?,
    private val interactAbility: InteractAreaCommonAbility?
) : kotlin.jvm.functions.Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        // The type checks run in this order and only the first match applies, so an assem that is
        // both a bottom-tag container and a trigger or slot component is registered only as a
        // bottom tag.
        if (assem is FcpBottomTagContainerAssem) {
            assembler.addContentAssem(container, BottomTagBinder(group, assem))
        } else if (assem is BaseCellTriggerComponent) {
            ActiveChecker.check(assembler, container, CellComponentLoader(pm, index, group, assem, ability))
        } else if (assem is FcpAnnotationContainer) {
            // The cast is to a nullable type, so a null config makes the safe-call condition false
            // and the container is added as a plain content assem.
            val annotation =
                AnnotationPerfConfigHolder.perfConfig.value as AnnotationContainerPerfConfig?
            if (annotation?.downgradeContainer == true) {
                LazyAssemHelper.triggerLazyAssem(
                    assembler,
                    container,
                    AwS6S0501000_11(
                        container, pm, index, group, assem, ability, 11
                    )
                )
            } else {
                assembler.addContentAssem(
                    container,
                    AwS11S0401000_11(
                        pm, index, group, assem, ability, 3
                    )
                )
            }
        } else if (assem is BaseCellSlotComponent) {
            assembler.addSlotAssem(
                container,
                AwS11S0401000_11(
                    pm, index, group, assem, ability, 4
                )
            )
        } else if (assem is BaseCellPlaceHolderComponent) {
            // The view is created before the exit-clear-mode check, so it exists in both branches.
            val realAssem = pm.createView(index, group, assem, ability)
            if (assem.isExitClearMode) {
                assembler.addContentAssem(container, AwS370S0200000_11(realAssem, assem, 157))
            } else {
                // Outside exit-clear mode nothing is registered with the assembler; the created
                // view is only tagged, bound and reported.
                if (ShakeDetectConfigHolder.isEnabled()) {
                    ComponentTagUtils.bindTag(
                        realAssem, assem.label, group, AwS538S0100000_11(
                            assem, 1599
                        )
                    )
                }
                // Touch-delegate binding and the ea5 tag apply only when the owning container is
                // the interact info area; a null interact ability skips the binding, but the tag
                // is still set.
                if (container is InteractInfoAreaComponent) {
                    interactAbility?.getTouchDelegateHelper()?.bind(realAssem)
                    realAssem.setTag(R.id.ea5, true)
                }
                interactAbility?.reportAreaSize(realAssem, assem.label)
            }
        } else {
            // Any other assem type is rejected, so a new kind of pending assem needs its own
            // branch here.
            throw IllegalStateException("The type implementing InteractAreaIndexProtocol is not supported!")
        }
    }
}
