/*
 * Holds the settings used to create an editor, with value-style equals, hashCode and toString that
 * all cover the same twelve properties, so equal instances hash alike.
 */
package app.ui

import com.ss.android.vesdk.VEUserConfig

/**
 * Only type, workSpace, themeType and sourceType lack defaults; handler defaults to -1, canvasSize
 * to 0 to 0 and contentType to an empty string.
 */
class EditorCreateParams constructor(
    val type: EditorType,
    val workSpace: String,
    val handler: Long = -1,
    val veUserConfig: VEUserConfig? = null,
    val useVEPubic: Boolean = false,
    val useGlobalEffect: Boolean = false,
    val enableVEOperationEvent: Boolean = false,
    val themeType: Int,
    val enableEditorPro: Boolean = true,
    val sourceType: Int,
    val canvasSize: Pair<Int, Int> = 0 to 0,
    val contentType: String = "",
) {
    /**
     * Compares every property in declaration order and stops at the first difference; veUserConfig
     * goes through its own equals and canvasSize compares both Pair parts, so 0 to 0 and 1080 to
     * 1920 differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditorCreateParams) return false
        if (type != other.type) return false
        if (workSpace != other.workSpace) return false
        if (handler != other.handler) return false
        if (veUserConfig != other.veUserConfig) return false
        if (useVEPubic != other.useVEPubic) return false
        if (useGlobalEffect != other.useGlobalEffect) return false
        if (enableVEOperationEvent != other.enableVEOperationEvent) return false
        if (themeType != other.themeType) return false
        if (enableEditorPro != other.enableEditorPro) return false
        if (sourceType != other.sourceType) return false
        if (canvasSize != other.canvasSize) return false
        if (contentType != other.contentType) return false
        return true
    }

    /**
     * Folds each property into a running value multiplied by 31, in the same order and set as
     * equals, so equal instances get equal hashes; adding a property means updating equals,
     * hashCode and toString together.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + workSpace.hashCode()
        result = 31 * result + handler.hashCode()
        // A null veUserConfig contributes 0.
        result = 31 * result + (veUserConfig?.hashCode() ?: 0)
        result = 31 * result + useVEPubic.hashCode()
        result = 31 * result + useGlobalEffect.hashCode()
        result = 31 * result + enableVEOperationEvent.hashCode()
        // Int properties are added as they are: with result 10 and themeType 2, this gives 31 × 10
        // + 2 = 312.
        result = 31 * result + themeType
        result = 31 * result + enableEditorPro.hashCode()
        result = 31 * result + sourceType
        result = 31 * result + canvasSize.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }

    /**
     * The prefix reads Params rather than the class name, and every property appears as
     * name=value.
     */
    override fun toString(): String {
        return "Params(" +
                "type=$type, " +
                "workSpace=$workSpace, " +
                "handler=$handler, " +
                "veUserConfig=$veUserConfig, " +
                "useVEPubic=$useVEPubic, " +
                "useGlobalEffect=$useGlobalEffect, " +
                "enableVEOperationEvent=$enableVEOperationEvent, " +
                "themeType=$themeType, " +
                "enableEditorPro=$enableEditorPro, " +
                "sourceType=$sourceType, " +
                "canvasSize=$canvasSize, " +
                "contentType=$contentType)"
    }
}
