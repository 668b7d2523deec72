/*
 * Names a metric scene and exposes two optional callbacks that supply log maps, one for before
 * diagnosis and one for after, through LogMapSupplierProvider.
 */
package app.ui

class MetricScene(
    val name: String?,
    val infoBeforeDiagnosisCallback: (() -> Map<String, Any>)?,
    val infoAfterDiagnosisCallback: (() -> Map<String, Any>)?
) :
    LogMapSupplierProvider {
    /**
     * The general supplier is the after-diagnosis callback; callers get null when none was given.
     */
    override fun getLogMapSupplier(): (() -> Map<String, Any>)? {
        return this.infoAfterDiagnosisCallback
    }

    /**
     * Returns the before-diagnosis callback, or null when none was passed in.
     */
    override fun getBeforeDiagnosisLogMapSupplier(): (() -> Map<String, Any>)? {
        return this.infoBeforeDiagnosisCallback
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // A null name or callback contributes 0 at its step, so a scene with all three null hashes
        // to 0.
        result = 31 * result + (infoBeforeDiagnosisCallback?.hashCode() ?: 0)
        result = 31 * result + (infoAfterDiagnosisCallback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        buildString {
            append("MetricScene(")
            append("name=")
            append(this@MetricScene.name)
            append(", infoBeforeDiagnosisCallback=")
            append(this@MetricScene.infoBeforeDiagnosisCallback)
            append(", infoAfterDiagnosisCallback=")
            append(this@MetricScene.infoAfterDiagnosisCallback)
            append(")")
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetricScene) return false
        if (name != other.name) return false
        if (infoBeforeDiagnosisCallback != other.infoBeforeDiagnosisCallback) return false
        if (infoAfterDiagnosisCallback != other.infoAfterDiagnosisCallback) return false
        return true
    }
}
