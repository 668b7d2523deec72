/*
 * Describes a cluster theme: an identifier, a name, a type, a description, an optional cover asset
 * and a flag for server generation. All six fields are read-only after construction. Equality,
 * hashing and toString cover every field, so two themes match only when all six match, with the
 * cover compared by AutoPickAsset's own equality.
 */
package app.ui

class ClusterTheme {

    /**
     * 主题ID
     */
    val themeId: String

    /**
     * 主题名称
     */
    val themeName: String

    /**
     * 主题类型
     */
    val themeType: ThemeType

    /**
     * 主题描述
     */
    val description: String

    /**
     * 封面媒体（可选）
     */
    val coverAsset: AutoPickAsset?

    /**
     * 是否由服务端生成
     */
    val serverGenerated: Boolean

    /**
     * JvmOverloads gives Java callers constructors with four, five or six arguments. An omitted
     * cover defaults to null, and an omitted server flag defaults to false.
     */
    @JvmOverloads
    constructor(
        themeId: String,
        themeName: String,
        themeType: ThemeType,
        description: String,
        coverAsset: AutoPickAsset? = null,
        isServerGenerated: Boolean = false
    ) {
        this.themeId = themeId
        this.themeName = themeName
        this.themeType = themeType
        this.description = description
        this.coverAsset = coverAsset
        // The parameter isServerGenerated is stored in the property serverGenerated.
        this.serverGenerated = isServerGenerated
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClusterTheme) return false
        if (themeId != other.themeId) return false
        if (themeName != other.themeName) return false
        if (themeType != other.themeType) return false
        if (description != other.description) return false
        if (coverAsset != other.coverAsset) return false
        if (serverGenerated != other.serverGenerated) return false
        return true
    }

    override fun hashCode(): Int {
        var result = themeId.hashCode()
        result = 31 * result + themeName.hashCode()
        result = 31 * result + themeType.hashCode()
        result = 31 * result + description.hashCode()
        // A null cover contributes 0 at this step, which keeps hashCode consistent with equals.
        result = 31 * result + (coverAsset?.hashCode() ?: 0)
        result = 31 * result + serverGenerated.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClusterTheme(themeId=$themeId, themeName=$themeName, themeType=$themeType, description=$description, coverAsset=$coverAsset, serverGenerated=$serverGenerated)"
    }
}
