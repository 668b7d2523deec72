/*
 * Attaches every pending assem to a container, then empties the shared pending list and the keyed
 * cell map. Callers fill pendingAssems before calling bindContainer, and each entry is bound
 * according to whether it is itself a container. Nested containers go through
 * ContainerAssemHelper, and all other assems go through AssemHelper.loadAssem with a
 * CellAssemblyLambda. The abilities found in the container's scope are passed to both paths and
 * may be null. Because both collections live in a singleton, one bind consumes everything queued
 * before it.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent
import com.ss.android.ugc.feed.platform.cell.interact.info.InteractInfoAreaComponent
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomDescLabelContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer
import com.ss.android.ugc.feed.platform.componentmanager.protocol.AreaContainerProtocol
import com.ss.android.ugc.feed.platform.container.core.BaseContainer
import com.ss.android.ugc.feed.platform.container.core.VContainerProtocol
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer
import kotlin.jvm.internal.AwS6S0501000_11

object CellBinder {
    /**
     * Drained by bindContainer; an entry's position in this list is the index handed to the layout
     * builder for that assem.
     */
    val pendingAssems = mutableListOf<ReusedUIAssem<out PagingMarker>>()
    /**
     * Cleared together with pendingAssems after a bind on a container that is not destroyed.
     */
    val keyedCells = mutableMapOf<String, PlaceholderStubC3>()

    fun <ASSEM : BaseContainer<out VContainerProtocol, out PagingMarker>> bindContainer(
        container: ASSEM,
        pm: CellLayoutBuilder,
        group: ViewGroup
    ) {
        // Nothing is attached to a destroyed container.
        if (container.lifecycle.currentState.compareTo(Lifecycle.State.DESTROYED) > 0) {
            // Both lookups pass no default, so either ability may be null; interactAbility is only
            // used through safe calls here.
            val ability =
                AbilityResolver.getAbility(
                    AbilityResolver.getScope(container),
                    RootCellCommonAbility::class.java,
                    null
                )
            val interactAbility =
                AbilityResolver.getAbility(
                    AbilityResolver.getScope(container),
                    InteractAreaCommonAbility::class.java,
                    null
                )
            pendingAssems.apply {
                if (container is AreaContainerProtocol) {
                    interactAbility?.addComponents(container.areaName(), this)
                }
                if (ShakeDetectConfigHolder.isEnabled()) {
                    ComponentTagUtils.bindTag(group, container.javaClass.simpleName, null, null)
                }
                // The range is fixed from size when the loop starts. Entries added by
                // addComponents just above are bound, but anything appended during the loop is
                // never visited before clear() drops it.
                for (i in 0 until size) {
                    val assem = ListProtector.get(this, i)
                    // return@binding leaves only this run block, so the tagging and show-action
                    // steps below still run for every assem.
                    run binding@{
                        if (assem is BaseContainer<*, *>) {
                            // The outer container's params must be VideoItemParams or this cast
                            // fails; the aid is read even when the downgrade switch is off.
                            val aid = (container.paramsHolder?.params as VideoItemParams).aweme.aid
                            // Only with the switch on and the last hot aid does the nested
                            // container get its parent container and scope set here and get bound
                            // through AwS6S0501000_11 with a type-specific number. Every branch
                            // returns, so ContainerAssemInstaller is skipped.
                            if (FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn()) {
                                if (HomepageHotSection.isLastHotAid(aid)) {
                                    assem.apply {
                                        parentContainer = container
                                        parentScope = container.scopeProvider()
                                        if (assem is VideoTagContainer) {
                                            ContainerAssemHelper.bindContainerAssem(
                                                container,
                                                AwS6S0501000_11(
                                                    container, pm, i, group, assem, ability, 1
                                                )
                                            )
                                            return@binding
                                        } else if (assem is FcpMetaTagContainer) {
                                            ContainerAssemHelper.bindContainerAssem(
                                                container,
                                                AwS6S0501000_11(
                                                    container, pm, i, group, assem, ability, 2
                                                )
                                            )
                                            return@binding
                                        } else if (assem is FeedBottomButtonContainer) {
                                            ContainerAssemHelper.bindContainerAssem(
                                                container,
                                                AwS6S0501000_11(
                                                    container, pm, i, group, assem, ability, 3
                                                )
                                            )
                                            return@binding
                                        } else if (assem is InteractBottomBannerComponent) {
                                            ContainerAssemHelper.bindContainerAssem(
                                                container,
                                                AwS6S0501000_11(
                                                    container, pm, i, group, assem, ability, 4
                                                )
                                            )
                                            return@binding
                                        } else if (assem is VideoBottomDescLabelContainer) {
                                            ContainerAssemHelper.bindContainerAssem(
                                                container,
                                                AwS6S0501000_11(
                                                    container, pm, i, group, assem, ability, 5
                                                )
                                            )
                                            return@binding
                                        } else {
                                            ContainerAssemHelper.bindContainerAssem(
                                                container,
                                                AwS6S0501000_11(
                                                    container, pm, i, group, assem, ability, 6
                                                )
                                            )
                                            return@binding
                                        }
                                    }
                                }
                            }
                            // Default path for nested containers, taken when the switch is off or
                            // the aid is not the last hot aid.
                            ContainerAssemHelper.bindContainerAssem(
                                container,
                                ContainerAssemInstaller(
                                    container,
                                    pm,
                                    i,
                                    group,
                                    assem,
                                    ability
                                )
                            )
                        } else {
                            // Assems that are not containers are handed to a CellAssemblyLambda,
                            // which chooses the registration by type and throws for unsupported
                            // ones.
                            AssemHelper.loadAssem(container, null, CellAssemblyLambda(
                                assem, container, pm, i, group, ability, interactAbility
                            ))
                        }
                    }
                    // Only assems that already have a view are tagged, using the assem class's
                    // simple name.
                    if (ShakeDetectConfigHolder.isEnabled() && assem.hasAssemView()) {
                        ComponentTagUtils.bindTag(assem.getAssemView(), assem.javaClass.simpleName, group, null)
                    }
                    // For the interact info area, each assem gets an InteractAreaShowAction to run
                    // once its view is created.
                    if (container is InteractInfoAreaComponent) {
                        assem.doOnViewCreated(InteractAreaShowAction(assem, interactAbility))
                    }
                }
                // Emptying the list after the loop ensures each queued assem is bound by only one
                // call.
                clear()
            }
            keyedCells.clear()
        }
    }

}
