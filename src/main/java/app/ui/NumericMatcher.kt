package app.ui

/**
 * Compares a numeric value with a single number or a two-entry JSON range, converting both sides
 * from text. Only the range operators use the cache of parsed arrays, which preload fills under
 * the raw expected text; the single-number operators parse expected on every call.
 */
object NumericMatcher : OperationHandler {
    val cache: CacheInterface<DoubleArray> by lazy { 
        CacheFactory.create<DoubleArray>("NumericMatcher") 
    }
    
    override fun isReady(): Boolean = true
    override fun preload(value: String) {
        if (cache.contains(value)) return
        val array = try {
            GsonUtils.fromJson(DoubleArray::class.java, value)
        } catch (e: Exception) {
            null
        } ?: return
        cache.put(array, value)
    }
    
    override fun match(actual: Any?, expected: String, operator: String): Boolean {
        if (actual == null) return false
        // A non-numeric actual fails every operator.
        val act = actual.toString().toDoubleOrNull() ?: return false
        
        // An unparseable expected number makes every comparison false; for "=" this is because a
        // Double never equals null.
        return when (operator) {
            "=" -> act == expected.toDoubleOrNull()
            "!=" -> act != (expected.toDoubleOrNull() ?: return false)
            ">" -> act > (expected.toDoubleOrNull() ?: return false)
            "<" -> act < (expected.toDoubleOrNull() ?: return false)
            ">=" -> act >= (expected.toDoubleOrNull() ?: return false)
            "<=" -> act <= (expected.toDoubleOrNull() ?: return false)
            "between" -> {
                val arr = cache.get(expected) ?: try {
                    GsonUtils.fromJson(DoubleArray::class.java, expected)
                } catch (e: Exception) {
                    return false
                } ?: return false
                cache.update(arr, expected)
                // Bounds are inclusive and taken in array order: with [1.0, 5.0], 5.0 is between;
                // with [5.0, 1.0], no value is.
                arr.size == 2 && act >= arr[0] && act <= arr[1]
            }
            "not_between" -> {
                val arr = cache.get(expected) ?: try {
                    GsonUtils.fromJson(DoubleArray::class.java, expected)
                } catch (e: Exception) {
                    return false
                } ?: return false
                cache.update(arr, expected)
                // An array whose size is not 2 also gives false here, so not_between is not the
                // plain negation of between; with [5.0, 1.0], every value is not_between.
                arr.size == 2 && (!(act >= arr[0]) || !(act <= arr[1]))
            }
            else -> false
        }
    }
}
