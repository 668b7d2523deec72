/*
 * Base diff item for form fields: the same item when fieldIds match, the same content when data
 * are equal, and no change payload.
 */
package app.ui

abstract class FormItem2(open val data: FormFieldConfig) : DiffItem2 {
    final override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is FormItem2 && this.data.fieldId == other.data.fieldId
    }

    final override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other is FormItem2 && data == other.data
    }

    final override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
