package app.ui

// Lookup: finds CurrencyCompanion by method name
object MethodNameLookup {
    fun fromMethodName(s: String?): CurrencyCompanion {
        // A null or unmatched name yields UNKNOWN; the first match wins among duplicates.
        val found = CurrencyCompanion.entries.firstOrNull { it.methodName == s }
        return found ?: CurrencyCompanion.UNKNOWN
    }
}
