/*
 * Holds the display settings of one function button: a type key, an icon, an optional tint
 * resource, clickable and selected flags, and an optional intro animation asset. Equality, hashing
 * and text output all cover the same seven fields, so two items built from equal arguments compare
 * and hash alike. The secondary constructor and the static copy both use a bit mask to decide,
 * field by field, whether a value comes from the caller, from an existing item or from a fixed
 * fallback.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class FuncItem(
    @JvmField val funcType: String?,
    @JvmField val iconRes: Int,
    @JvmField val tintColorRes: Int?,
    @JvmField val isClickable: Boolean,
    @JvmField val isSelected: Boolean,
    @JvmField var hasIntroAnim: Boolean,
    @JvmField val introAnimAssetName: String?,
) {

    // The mask bits pick which arguments take their default values
    constructor(funcType: String?, iconRes: Int, hasIntroAnim: Boolean, introAnimAssetName: String?, mask: Int) : this(
        funcType,
        iconRes,
        if ((mask and 4) != 0) R.attr.e5 else null,
        (mask and 8) != 0,
        false,
        if ((mask and 0x20) != 0) false else hasIntroAnim,
        if ((mask and 0x40) == 0) introAnimAssetName else null,
    )

    /**
     * Compares every field, including the mutable hasIntroAnim, so an item whose animation flag is
     * changed later no longer equals its former copies.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FuncItem) {
            return false
        }
        if (funcType != other.funcType) {
            return false
        }
        if (iconRes != other.iconRes) {
            return false
        }
        if (tintColorRes != other.tintColorRes) {
            return false
        }
        if (isClickable != other.isClickable) {
            return false
        }
        if (isSelected != other.isSelected) {
            return false
        }
        if (hasIntroAnim != other.hasIntroAnim) {
            return false
        }
        if (introAnimAssetName != other.introAnimAssetName) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, using the same fields as
     * equals so equal items always hash equally; since hasIntroAnim is a var, changing it on an
     * item held in a hashed set or map changes its hash.
     */
    override fun hashCode(): Int {
        // A null funcType adds 0, so items without one can also be kept in hashed collections.
        val base = ((funcType?.hashCode() ?: 0) * 31 + iconRes) * 31
        val tint = tintColorRes
        val result = ((((base + (if (tint == null) 0 else tint.hashCode())) * 31 + ViewUtils5.booleanHash(isClickable)) * 31 +
            ViewUtils5.booleanHash(isSelected)) * 31 + ViewUtils5.booleanHash(hasIntroAnim)) * 31
        val assetName = introAnimAssetName
        return result + (if (assetName != null) assetName.hashCode() else 0)
    }

    override fun toString(): String {
        // The builder is taken from the pool first and handed back through release, whose result
        // is the returned text.
        return StringBuilderPool.release(
            StringBuilderPool.acquire().append("FuncItem(funcType=").append(funcType).append(", iconRes=").append(iconRes)
                .append(", tintColorRes=").append(tintColorRes).append(", isClickable=").append(isClickable)
                .append(", isSelected=").append(isSelected).append(", hasIntroAnim=").append(hasIntroAnim)
                .append(", introAnimAssetName=").append(introAnimAssetName).append(')')
        )
    }

    companion object {
        // Copies fields whose mask bit is set; the others take the given or empty values
        @JvmStatic
        fun copy(item: FuncItem, iconRes: Int, isSelected: Boolean, mask: Int): FuncItem {
            // Example: mask 0x6F keeps every field of item except isSelected, which comes from the
            // argument; mask 0 yields only the given iconRes and isSelected, with null or false
            // everywhere else.
            val funcType = if ((mask and 1) != 0) item.funcType else null
            val newIconRes = if ((mask and 2) != 0) item.iconRes else iconRes
            val tintColorRes = if ((mask and 4) != 0) item.tintColorRes else null
            val isClickable = if ((mask and 8) != 0) item.isClickable else false
            val newIsSelected = if ((mask and 0x10) != 0) item.isSelected else isSelected
            val hasIntroAnim = if ((mask and 0x20) != 0) item.hasIntroAnim else false
            val introAnimAssetName = if ((mask and 0x40) != 0) item.introAnimAssetName else null
            return FuncItem(funcType, newIconRes, tintColorRes, isClickable, newIsSelected, hasIntroAnim, introAnimAssetName)
        }
    }
}
