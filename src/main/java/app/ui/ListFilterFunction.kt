/*
 * Removes from a list every item for which an expression, run by the template expression engine,
 * returns true, keeping the others in their order. Each item is bound under the caller's name, its
 * index under the index name, and the locale's starling data under global.
 */
package app.ui

class ListFilterFunction : AbstractTrackedFunction() {
    override fun handle(vn: JsContext?, args: List<Any?>?): Any? {
        val obj = args?.getOrNull(0)
        if (obj !is List<*>) {
            return null
        }
        val list = obj
        // A non-list first argument gives null; a missing expression or item name returns the list
        // unchanged.
        val fn = args?.getOrNull(1) as? String ?: return list
        val namespace = args?.getOrNull(2) as? String ?: return list
        val indexNamespace = args?.getOrNull(3) as? String ?: ""
        val ret = mutableListOf<Any?>()
        for ((index, it) in list.withIndex()) {
            val bool = NimbleTemplates.getExpressionEngine().evaluate(
                fn,
                mapOf(
                    namespace to it,
                    indexNamespace to index,
                    "global" to NimbleTemplates.starlingDataByLocale,
                ),
                null,
                ValueParser.literalParser,
            )
            // Only a Boolean true drops the item; false, null or any other result keeps it.
            if (bool != true) {
                ret.add(it)
            }
        }
        return ret
    }
}
