/*
 * Has the same provider shape as MetricScene, but the name and both callbacks are fixed at null,
 * so it supplies no log maps before or after diagnosis.
 */
package app.ui

class MetricSceneDefault : LogMapSupplierProvider {
    val name: String? = null
    val infoBeforeDiagnosisCallback: (() -> Map<String, Any>)? = null
    val infoAfterDiagnosisCallback: (() -> Map<String, Any>)? = null

    /**
     * Always returns null, since infoAfterDiagnosisCallback cannot be set.
     */
    override fun getLogMapSupplier(): (() -> Map<String, Any>)? {
        return infoAfterDiagnosisCallback
    }

    /**
     * Also always null, so no before-diagnosis map is ever offered.
     */
    override fun getBeforeDiagnosisLogMapSupplier(): (() -> Map<String, Any>)? {
        return infoBeforeDiagnosisCallback
    }

    override fun hashCode(): Int {
        // All three fields are null, so the hash is 0: it starts at 0, then 31*0+0=0, then
        // 31*0+0=0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (infoBeforeDiagnosisCallback?.hashCode() ?: 0)
        result = 31 * result + (infoAfterDiagnosisCallback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        buildString {
            append("MetricSceneDefault(")
            append("name=")
            append(this@MetricSceneDefault.name)
            append(", infoBeforeDiagnosisCallback=")
            append(this@MetricSceneDefault.infoBeforeDiagnosisCallback)
            append(", infoAfterDiagnosisCallback=")
            append(this@MetricSceneDefault.infoAfterDiagnosisCallback)
            append(")")
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetricSceneDefault) return false
        // With every field null, any two instances compare equal.
        if (name != other.name) return false
        if (infoBeforeDiagnosisCallback != other.infoBeforeDiagnosisCallback) return false
        if (infoAfterDiagnosisCallback != other.infoAfterDiagnosisCallback) return false
        return true
    }
}
