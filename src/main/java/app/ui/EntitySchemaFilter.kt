/*
 * Filters a patch's stream by schema type: each transform call parses the patch schema, returns
 * the upstream untouched for an "entity" type, and otherwise routes it through EntityTransformer.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch

class EntitySchemaFilter<Upstream, Downstream>(
    private val patch: DynamicPatch,
    private val loader: BaseLoader
) : ShareTransformer {
    override fun transform(upstream: Observable3): Observable {
        var up: Observable = upstream
        val schema = patch.schema
        val skippedTypes = arrayOf("entity")
        val schemaType = SchemaTypeParser.parse(schema)
        // Schemas of a skipped type pass through unchanged
        for (type in skippedTypes) {
            if (type == schemaType) {
                return up
            }
        }
        up = EntityTransformer.transform(upstream)
        return up
    }
}
