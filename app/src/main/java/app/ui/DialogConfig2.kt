/*
 * Carries three optional dialog settings and can be passed through Java serialization. Its
 * hand-written equals, hashCode and toString replace the ones the data class would generate.
 */
package app.ui

import java.io.Serializable

data class DialogConfig2(
    val dialogBtnColor: String?,
    val dialogCloseType: Int?,
    val dialogExposureSave: Boolean?
) : Serializable {

    /**
     * Compares all three fields, and a null field is equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogConfig2) return false

        if (dialogBtnColor != other.dialogBtnColor) return false
        if (dialogCloseType != other.dialogCloseType) return false
        if (dialogExposureSave != other.dialogExposureSave) return false

        return true
    }

    /**
     * Each null field adds 0, so all three null gives 31*(31*0+0)+0 = 0.
     */
    override fun hashCode(): Int {
        var result = dialogBtnColor?.hashCode() ?: 0
        result = 31 * result + (dialogCloseType?.hashCode() ?: 0)
        result = 31 * result + (dialogExposureSave?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DialogConfig(" +
                "dialogBtnColor=$dialogBtnColor, " +
                "dialogCloseType=$dialogCloseType, " +
                "dialogExposureSave=$dialogExposureSave" +
                ")"
    }
}
