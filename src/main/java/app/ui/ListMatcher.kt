/*
 * Matches a value against a JSON list of strings given as expected, with separate rules for list
 * values and scalar values. The parsed list is cached under the raw expected text, and that single
 * cache serves preload, the list path and the scalar path.
 */
package app.ui

object ListMatcher : OperationHandler {
    val cache: CacheInterface<List<String>> by lazy { 
        CacheFactory.create<List<String>>("ListMatcher") 
    }
    
    override fun isReady(): Boolean = true
    override fun preload(value: String) {
        if (cache.contains(value)) return
        val list = try {
            GsonUtils.fromJson<List<String>>(value, StringListToken().type)
        } catch (e: Exception) {
            CrashReporter.reportError(e)
            null
        } ?: return
        cache.put(list, value)
    }
    
    override fun match(actual: Any?, expected: String, operator: String): Boolean {
        if (actual == null) return false
        
        if (actual is List<*>) {
            val second = cache.get(expected) ?: try {
                GsonUtils.fromJson<List<String>>(expected, ValueListToken().type)
            } catch (e: Exception) {
                CrashReporter.reportError(e)
                // In the list path, a parse error makes the whole match false.
                return false
            } ?: return false
            cache.update(second, expected)
            
            // Elements are compared by equals with the parsed entries.
            return when (operator) {
                "contains_one" -> {
                    if (actual.isEmpty()) false
                    else actual.any { second.contains(it) }
                }
                "contains_all" -> {
                    // An empty expected list counts as fully contained; an empty actual list fails
                    // contains_one and passes not_contains.
                    if (second.isEmpty()) true
                    else second.all { actual.contains(it) }
                }
                "not_contains" -> {
                    if (actual.isEmpty()) true
                    else !actual.any { second.contains(it) }
                }
                else -> false
            }
        }
        
        val value = actual.toString()
        
        val list = cache.get(expected) ?: try {
            GsonUtils.fromJson<List<String>>(expected, StringListCheckToken().type)
        } catch (e: Exception) {
            CrashReporter.reportError(e)
            null
        }
        list?.let { cache.update(it, expected) }
        
        // fuzzy_match is a substring test, so pattern "abc" matches "xabcy", while contains_one
        // needs an exact match. If expected did not parse, list is null and all three operators
        // give false, including not_contains.
        return when (operator) {
            "fuzzy_match" -> list?.any { pattern -> value.contains(pattern) } ?: false
            "contains_one" -> list?.contains(value) ?: false
            "not_contains" -> list?.contains(value) == false
            else -> false
        }
    }
}
