/*
 * Holds the data for one editable bulletin function row. Equality covers all four fields, and both
 * diff checks reuse that equality, so no field is ignored when rows are compared.
 */
package app.ui

class BulletinFunctionEditItem(
    val editQuota: Long?,
    val entranceId: Int,
    val entranceKey: String?,
    val uiConfig: BulletinSettingUIConfig?,
) : DiffItem2 {

    override fun equals(other: Any?) = this === other ||
        other is BulletinFunctionEditItem &&
        editQuota == other.editQuota &&
        entranceId == other.entranceId &&
        entranceKey == other.entranceKey &&
        uiConfig == other.uiConfig

    /**
     * Null fields add 0 through Kotlin's nullable hashCode, so an item with entranceId 5 and every
     * other field null hashes to ((0*31+5)*31+0)*31+0 = 4805.
     */
    override fun hashCode() = ((editQuota.hashCode() * 31 + entranceId) * 31 + entranceKey.hashCode()) * 31 + uiConfig.hashCode()

    override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.acquire().append("BulletinFunctionEditItem(editQuota=").append(editQuota).append(", entranceId=").append(entranceId).append(", entranceKey=").append(entranceKey).append(", uiConfig=").append(uiConfig).append(')'))

    override fun getChangePayload(newItem: DiffItem2): Any? = null

    /**
     * Identity here is full equality, so a change to any field makes the row a different item
     * rather than the same item with new content; getChangePayload therefore never has a payload
     * to give.
     */
    override fun areItemTheSame(newItem: DiffItem2): Boolean = newItem == this

    override fun areContentsTheSame(newItem: DiffItem2): Boolean = newItem == this
}
