/*
 * Identifies whom a prompt targets and under which business type and scope, producing a key string
 * and value-based equality.
 */
package app.ui

class PromptConfig @JvmOverloads constructor(
        val identityId: String = "",
        val targetType: TargetType = TargetType.NULL,
        val bizType: PromptBizType,
        val scope: PromptScope = PromptScope.NO_RUNTIME_TYPE,
) {
    /**
     * Joins target type, identity id and the business tag with underscores. Scope is left out, so
     * configs differing only in scope share a key but are unequal. The default empty id gives two
     * adjacent underscores.
     */
    fun buildKey(): String {
        return StringBuilder().apply {
            append(targetType)
            append('_')
            append(identityId)
            append('_')
            append(bizType.tag)
        }.toString()
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromptConfig) return false

        if (identityId != other.identityId) return false
        if (targetType != other.targetType) return false
        if (bizType != other.bizType) return false
        if (scope != other.scope) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identityId.hashCode()
        result = 31 * result + targetType.hashCode()
        result = 31 * result + bizType.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }


    override fun toString(): String {
        return "FrequencyLifecycle(identityId=$identityId, identityDimension=$targetType, businessScope=$bizType, runtimeType=$scope)"
    }

    companion object {
        /**
         * Uses business type NONE with all other values at their defaults.
         */
        val DEFAULT = PromptConfig(bizType = PromptBizType.NONE)
    }

}
