/*
 * List item for the bulletin board guide banner. It passes widgetType to ItemBase and always
 * reports the GUIDE source. Equality and hashing cover all six properties. Items with matching
 * fields therefore compare equal, whatever their identity.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

class BulletinBoardGuideItem(
    val title: String? = null,
    val text: String? = null,
    val schemaUrl: String? = null,
    val avatarUrl: UrlModel? = null,
    val creatorTypeStr:String? = null,
    val widgetType: Int = 4

) : ItemBase(widgetType) {
    override fun biz(): BizType = BulletinSource.GUIDE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinBoardGuideItem) return false

        // widgetType is compared first. Two otherwise identical items with different widget types
        // are not equal.
        if (widgetType != other.widgetType) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (schemaUrl != other.schemaUrl) return false
        if (avatarUrl != other.avatarUrl) return false
        if (creatorTypeStr != other.creatorTypeStr) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from widgetType and folds in each field as 31 * result + fieldHash. Null
        // fields contribute 0, so this stays consistent with equals.
        var result = widgetType
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (schemaUrl?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (creatorTypeStr?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BulletinBoardGuideItem(widgetType=$widgetType, title=$title, text=$text, schemaUrl=$schemaUrl, avatarUrl=$avatarUrl, creatorTypeStr=$creatorTypeStr)"
    }
}
