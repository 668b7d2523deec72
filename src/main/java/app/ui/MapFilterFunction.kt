/*
 * Builds a new map without the entries for which an expression returns true. Each entry is exposed
 * to the expression as an object with value and key fields under the caller's name, next to the
 * locale's starling data as global.
 */
package app.ui

class MapFilterFunction : AbstractTrackedFunction() {
    override fun handle(vn: JsContext?, args: List<Any?>?): Any? {
        val obj = args?.getOrNull(0)
        if (obj !is Map<*,*>) {
            return null
        }
        val map = obj
        // A non-map input gives null; a missing expression or name returns the original map
        // untouched.
        val fn = args?.getOrNull(1) as? String ?: return map
        val namespace = args?.getOrNull(2) as? String ?: return map
        val ret = mutableMapOf<Any?, Any?>()
        for (entry in map) {
            val value = entry.value
            val key = entry.key
            val ctx = mapOf(
                "value" to value,
                "key" to key
            )
            val bool = NimbleTemplates.getExpressionEngine().evaluate(
                fn,
                mapOf(
                    namespace to ctx,
                    "global" to NimbleTemplates.starlingDataByLocale,
                ),
                null,
                ValueParser.literalParser,
            )
            // Anything other than a Boolean true, null included, keeps the entry under its
            // original key.
            if (bool != true) {
                ret[key] = value
            }
        }
        return ret
    }
}
