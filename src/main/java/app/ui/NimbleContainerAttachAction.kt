/*
 * Runs as a callback on an Assembler: it walks the container's template context and hands each
 * assem from its main and extra maps to the assembler, wrapped in a factory that builds it with
 * createManualAssem. Each assem is then recorded in the container's matching attached list, so a
 * repeated invocation skips it. A null context or map makes that pass do nothing.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.SearchNimbleContainerCardAssem

class NimbleContainerAttachAction(private val container: SearchNimbleContainerCardAssem) : Function1<Assembler, Unit> {

    // Attaches each assem of the template context once and remembers it in the container's list
    override fun invoke(assembler: Assembler) {
        val blocks = container.templateContext
        blocks?.assemMap?.forEach { (block, assem) ->
            if (!container.attachedAssems.contains(assem)) {
                assembler.iG2(container, { SearchResultCardAssemService.getInstance().createManualAssem(it, assem) })
                container.attachedAssems.add(assem)
            }
        }


        // Extra assems are tracked in their own list, so an assem found in both maps is handled
        // once per map.
        val blocks2 = container.templateContext
        blocks2?.extraAssemMap?.forEach { (block, assem) ->
            if (!container.attachedExtraAssems.contains(assem)) {
                assembler.hG2(container, { SearchResultCardAssemService.getInstance().createManualAssem(it, assem) })
                container.attachedExtraAssems.add(assem)
            }
        }
    }

}
