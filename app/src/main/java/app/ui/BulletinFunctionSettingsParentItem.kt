/*
 * Carries the data for a settings group header, with every field optional and defaulting to null.
 * Diffing matches headers by type alone, then compares content through full equality, and it never
 * produces a change payload.
 */
package app.ui

class BulletinFunctionSettingsParentItem(
    val entranceId: Int? = null,
    val entranceKey: String? = null,
    val type: Int? = null,
    val title: String? = null,
    val getSchemaUrl: (() -> String)? = null,
    val uiConfig: BulletinSettingUIConfig? = null,
) : DiffItem2 {

    /**
     * getSchemaUrl is a function object compared by its own equals, which for a lambda is
     * identity, so two headers built with separately created lambdas are unequal even when every
     * other field matches.
     */
    override fun equals(other: Any?) = this === other ||
        other is BulletinFunctionSettingsParentItem &&
        entranceId == other.entranceId &&
        entranceKey == other.entranceKey &&
        type == other.type &&
        title == other.title &&
        getSchemaUrl == other.getSchemaUrl &&
        uiConfig == other.uiConfig

    override fun hashCode() = ((((entranceId.hashCode() * 31 + entranceKey.hashCode()) * 31 + type.hashCode()) * 31 + title.hashCode()) * 31 + getSchemaUrl.hashCode()) * 31 + uiConfig.hashCode()

    override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.acquire().append("BulletinFunctionSettingsParentItem(entranceId=").append(entranceId).append(", entranceKey=").append(entranceKey).append(", type=").append(type).append(", title=").append(title).append(", getSchemaUrl=").append(getSchemaUrl).append(", uiConfig=").append(uiConfig).append(')'))

    override fun getChangePayload(newItem: DiffItem2): Any? = null

    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return if (newItem is BulletinFunctionSettingsParentItem) {
            // Only type decides identity, so two headers whose types are both null count as the
            // same item; their differing titles then show up only in areContentsTheSame.
            type == newItem.type
        } else {
            false
        }
    }

    override fun areContentsTheSame(newItem: DiffItem2): Boolean = this == newItem
}
