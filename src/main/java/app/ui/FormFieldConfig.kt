/*
 * Describes one form field: its id, label, input type, default, required flag, placeholder and
 * optional validation, options, autofill hints and event name, compared by value on its core
 * fields.
 */
package app.ui

import java.util.Arrays

class FormFieldConfig(
    val fieldId: String,
    val brickIndex: String?,
    val label: String,
    val type: FieldType,
    val defaultValue: String,
    val isRequired: Boolean,
    val placeholder: String,
    val validationRegex: Regex?,
    val options: List<String>?,
    val autofillHints: Array<String>?,
    val fieldType: Int,
    val eventName: String?
) {
    override fun equals(other: Any?): Boolean {
        // There is no identity shortcut; brickIndex, validationRegex, options, autofillHints and
        // eventName are left out, so configs differing only in those are equal.
        if (other !is FormFieldConfig) return false
        return this.fieldId == other.fieldId &&
                this.label == other.label &&
                this.type == other.type &&
                this.defaultValue == other.defaultValue &&
                this.isRequired == other.isRequired &&
                this.placeholder == other.placeholder &&
                this.fieldType == other.fieldType
    }

    override fun hashCode(): Int {
        // Uses exactly the fields equals compares, so equal configs always hash alike.
        var result = fieldId.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + ViewUtils5.hashBoolean(isRequired)
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + fieldType
        return result
    }

    override fun toString(): String {
        // Arrays.toString prints the hint contents, or "null" when there are none.
        return "PcsFormFieldConfig(id=$fieldId, brickIndex=$brickIndex, label=$label, type=$type, defaultValue=$defaultValue, isRequired=$isRequired, placeholder=$placeholder, validationRegex=$validationRegex, options=$options, autofillHints=${Arrays.toString(autofillHints)}, fieldType=$fieldType, eventName=$eventName)"
    }
}
