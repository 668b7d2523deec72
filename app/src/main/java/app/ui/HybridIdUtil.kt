package app.ui

object HybridIdUtil {
    /**
     * Check if a hybridId is valid (not blank and not the default fallback).
     */
    fun isValidHybridId(hybridId: String?): Boolean {
        // The "__hybrid_default" fallback id counts as invalid, just like null or blank.
        return !hybridId.isNullOrBlank() && hybridId != "__hybrid_default"
    }
}
