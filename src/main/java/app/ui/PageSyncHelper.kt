/*
 * Binds a new PageModuleSyncer for a lifecycle owner to that owner's node in the ability tree. It
 * links the new syncer under the syncer found at the parent node, which builds a tree of syncers.
 * The caller's block then runs on the syncer read back from that node, but only when it is a
 * PageSyncer whose owner is this lifecycleOwner.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.pagesyncer.PageModuleSyncer

object PageSyncHelper {

    /**
     * 解析宿主对应的 Ability 树节点。
     */
    private fun resolveAbilityHost(abilityHost: Any): SearchTreeEntry? = when (abilityHost) {
        is HostActivity     -> AbilityScope.forActivity(abilityHost, null)
        is Fragment         -> AbilityScope.forFragment(abilityHost, null)
        is AssemHost        -> AbilityRegistry.getScope(abilityHost)
        is ViewModelHost    -> AbilityScopeProvider.getAbilityHost(abilityHost)
        is SearchTreeEntry  -> abilityHost
        else                -> null
    }

    /**
     * 绑定页面模块同步器到 Ability 树，并在同步器属于当前宿主时回调。
     */
    fun bindPageSyncer(
        lifecycleOwner: LifecycleOwner,
        type: String?,
        onBound: PageSyncer.() -> Unit
    ) {
        // A null result means the owner is none of the listed host kinds, so binding is skipped
        // and the lookup below returns early too.
        val abilityScope = resolveAbilityHost(lifecycleOwner)

        if (abilityScope != null) {
            val newSyncer = PageModuleSyncer(type, lifecycleOwner)
            AbilityRegistry.bindAbility(
                abilityScope,
                newSyncer,
                PageModuleSyncer::class.java,
                "poi_detail_fragment",
                null
            )

            // 在上一级节点中查找同步器，找到后建立父子关系
            val parentSyncer = AbilityRegistry.getAbility(
                abilityScope.getTree().getParentEntry(),
                PageModuleSyncer::class.java,
                "poi_detail_fragment"
            )

            // With no syncer at the parent entry, the new syncer stays a root with no parent.
            if (parentSyncer != null) {
                parentSyncer.childSyncers.add(newSyncer)
                newSyncer.parent = parentSyncer
            }
        }

        val lifecycleScope = resolveAbilityHost(lifecycleOwner) ?: return

        val syncer = AbilityRegistry.getAbility(
            lifecycleScope,
            PageModuleSyncer::class.java,
            "poi_detail_fragment"
        )

        // The ability is read back from the registry instead of using newSyncer, so onBound runs
        // only if the stored object is a PageSyncer owned by this lifecycleOwner.
        if (syncer is PageSyncer && syncer.owner == lifecycleOwner) {
            syncer.onBound()
        }
    }
}
