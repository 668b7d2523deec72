/*
 * Holds the log values for one beauty adjustment, plus a startTime read from TimeProvider when the
 * bean is created. The copy constructor copies every field except startTime, which is read again,
 * so a copy carries its own creation time. equals and hashCode both include startTime. Two beans
 * with identical fields, created at different times, are therefore unequal and usually hash
 * differently.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class BeautyLogBean(
    val beautyId: Long,
    val value: Float,
    val name: String?,
    val liveEffect: LiveEffect,
    val isDefaultValue: Boolean,
    val isRedDot: Boolean
) {
    /**
     * startTime is not a constructor parameter, so no caller can set it; it is fixed once at
     * construction.
     */
    val startTime: Long = TimeProvider.currentTime()

    constructor(source: BeautyLogBean) : this(
        source.beautyId, source.value, source.name, source.liveEffect, source.isDefaultValue, source.isRedDot
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BeautyLogBean) {
            return false
        }
        val bean = other
        if (this.beautyId != bean.beautyId) {
            return false
        }
        // value is compared with compareTo rather than ==, which matches hashCode's use of
        // floatToIntBits for the same field.
        if (this.value.compareTo(bean.value) != 0) {
            return false
        }
        if (this.name != bean.name) {
            return false
        }
        if (this.liveEffect != bean.liveEffect) {
            return false
        }
        if (this.isDefaultValue != bean.isDefaultValue) {
            return false
        }
        if (this.isRedDot != bean.isRedDot) {
            return false
        }
        return this.startTime == bean.startTime
    }

    override fun hashCode(): Int {
        var nameHash = 0
        var idHash = HashUtils.hashLong(this.beautyId)
        val valueBits = java.lang.Float.floatToIntBits(this.value)
        // A null name contributes 0 to the hash.
        when (this.name) {
            null -> nameHash = 0
            else -> nameHash = this.name.hashCode()
        }
        val effectHash = liveEffect.hashCode()
        // Fields are folded in declaration order as h = 31 * h + fieldHash, starting from idHash.
        // For example, idHash 1 and valueBits 2 give 33 before the name hash is added.
        return ((((31 * (31 * idHash + valueBits) + nameHash) * 31 + effectHash) * 31 + HashUtils.hashBoolean(this.isDefaultValue)) * 31 + HashUtils.hashBoolean(
            this.isRedDot
        )) * 31 + HashUtils.hashLong(this.startTime)
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("BeautyLogBean(id=").append(this.beautyId)
                .append(", value=").append(this.value)
                .append(", name=").append(this.name).append(", liveEffect=").append(this.liveEffect)
                .append(", isDefaultValue=").append(this.isDefaultValue).append(", isRedDot=")
                .append(this.isRedDot).append(", startTime=").append(this.startTime).append(')')
        )
    }
}
