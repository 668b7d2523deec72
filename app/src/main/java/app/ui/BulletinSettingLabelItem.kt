/*
 * Describes a bulletin settings label row by text or resource id; identity and content checks both
 * use full data-class equality, giving no payload.
 */
package app.ui

public data class BulletinSettingLabelItem(
    val name: String?,
    val nameResId: Int?,
) : DiffItem2 {
    public constructor(nameResId: Int?) : this(null, nameResId)

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
