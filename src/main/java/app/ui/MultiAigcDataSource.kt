package app.ui

import java.util.ArrayList

/**
 * ═══════════════════════════════════════════════════════════════
 * MultiAigcDataSource — composite AIGC data source
 *
 * Resolution logic:
 *   - If the source is itself composite:
 *       Return its sub-sources, flattened recursively
 *   - Else:
 *       Return a singleton list with the source
 * ═══════════════════════════════════════════════════════════════
 */
class MultiAigcDataSource(source: AigcDataSource) : AigcModelBase() {

    val tag = "MultiAIGCMobDataSource"

    /**
     * The initial list is flattened but not deduplicated by name; only bindDataSource removes
     * duplicates.
     */
    val dataSources = ArrayList<AigcDataSource>(flatten(source))

    fun bindDataSource(source: AigcDataSource) {
        for (child in flatten(source)) {
            // Binding replaces by name: a same-named entry is removed and the child is appended.
            // For example, [a,b] bound with a gives [b,a].
            dataSources.removeAll { existing -> existing.name == child.name }
            dataSources.add(child)
        }
        AiKitLogger
            .log(tag, "bindDataSource:${
                dataSources.joinToString(",") {
                    it.name
                }
            }"
            )
    }

    override fun provideDataSources(): List<AigcDataSource> = dataSources

    override val name: String get() = tag

    companion object {
        fun flatten(source: AigcDataSource): List<AigcDataSource> {
            return when (source) {
                is AigcModelBase -> source.provideDataSources().flatMap { flatten(it) }
                else -> listOf(source)
            }
        }
    }
}
