package app.ui

import com.ss.android.ugc.aweme.tars.settings.TarsConfig

object ProcessorMerger {

    fun merge(
        parent: TarsConfig.Processor,
        child: TarsConfig.Processor
    ): TarsConfig.Processor {
        // merge 2 processors as a 3rd processor
        // as a rule: 1. any key will be replaced of parent's or add on parent's
        //            2. the child's type is kept unless it is empty
        val config = mutableMapOf<String, Any>().apply {
            putAll(parent.config)
            child.config.forEach { (t, u) -> this[t] = u }
        }
        // Parent order is kept and a child mapping with the same sourceKey replaces the parent's;
        // child-only mappings go last. Parent [a->x, b->y] and child [b->z, c->w] give [a->x,
        // b->z, c->w].
        val mappings = mutableListOf<TarsConfig.TarsMapping>()
        parent.keyMapping.forEach { pm ->
            var found = false
            for (cm in child.keyMapping) {
                if (cm.sourceKey == pm.sourceKey) {
                    mappings.add(cm)
                    found = true
                    break
                }
            }
            if (!found) {
                mappings.add(pm)
            }
        }
        child.keyMapping.forEach { cm ->
            var found = false
            parent.keyMapping.forEach { pm ->
                if (pm.sourceKey == cm.sourceKey) {
                    found = true
                    // This only skips to the next parent mapping; found stays true.
                    return@forEach
                }
            }
            if (!found) {
                mappings.add(cm)
            }
        }
        return TarsConfig.Processor(
            type = if (child.type.isEmpty()) parent.type else child.type,
            config = config,
            keyMapping = mappings
        )
    }
}
