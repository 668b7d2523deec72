/*
 * Value type pairing an optional template resource id with an optional effect name, with equality,
 * hash and text form written by hand over both fields.
 */
package app.ui

class TemplateInfo3(val templateResourceId: String?, val templateEffectName: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateInfo3) return false
        if (templateResourceId != other.templateResourceId) return false
        return if (templateEffectName != other.templateEffectName) false else true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two nulls give 31*0+0 = 0, and instances with both fields
        // null are equal and share that hash.
        var result = if (templateResourceId != null) templateResourceId.hashCode() else 0
        result = 31 * result + if (templateEffectName != null) templateEffectName.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "TemplateInfo(templateResourceId=" + templateResourceId +
                ", templateEffectName=" + templateEffectName + ')'
    }
}
