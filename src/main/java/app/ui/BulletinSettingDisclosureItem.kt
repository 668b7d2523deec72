/*
 * Describes a disclosure-style settings row with a title, optional subtitle and label, an
 * updateStatus callback taking a Context, and a highlight flag. The primary constructor sets every
 * field. The secondary one fills in an empty label, a null type and false for needHighlight.
 * Diffing matches rows by type only, compares content through full equality and never produces a
 * change payload.
 */
package app.ui

import android.content.Context

class BulletinSettingDisclosureItem(
    val title: String,
    val subtitle: CharSequence?,
    val label: String,
    val entranceId: Int,
    val type: Int?,
    val entranceKey: String?,
    val bbId: String?,
    val mobIdentity: String?,
    val updateStatus: Function1<Context, Unit>,
    val uiConfig: BulletinSettingUIConfig?,
    val needHighlight: Boolean,
) : DiffItem2 {

    /**
     * Rows built through this constructor all have a null type, so areItemTheSame treats any two
     * of them as the same item, and only areContentsTheSame tells them apart.
     */
    constructor(
        title: String,
        subtitle: CharSequence? = null,
        entranceId: Int,
        entranceKey: String? = null,
        bbId: String? = null,
        mobIdentity: String? = null,
        updateStatus: Function1<Context, Unit>,
        uiConfig: BulletinSettingUIConfig? = null,
    ) : this(
        title,
        subtitle,
        "",
        entranceId,
        null,
        entranceKey,
        bbId,
        mobIdentity,
        updateStatus,
        uiConfig,
        false,
    )

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BulletinSettingDisclosureItem -> false
        title != other.title -> false
        subtitle != other.subtitle -> false
        label != other.label -> false
        type != other.type -> false
        entranceId != other.entranceId -> false
        entranceKey != other.entranceKey -> false
        bbId != other.bbId -> false
        mobIdentity != other.mobIdentity -> false
        // updateStatus is compared with its own equals, which for a lambda is identity, so
        // rebuilding a row with a new lambda makes it unequal and its content counts as changed.
        updateStatus != other.updateStatus -> false
        uiConfig != other.uiConfig -> false
        needHighlight != other.needHighlight -> false
        else -> true
    }

    /**
     * Nullable fields such as subtitle, type, entranceKey, bbId, mobIdentity and uiConfig add 0
     * when null through Kotlin's nullable hashCode; the flag goes through hashBoolean.
     */
    override fun hashCode(): Int = ((((((((((title.hashCode() * 31 + subtitle.hashCode()) * 31 + label.hashCode()) * 31 + type.hashCode()) * 31 + entranceId) * 31 + entranceKey.hashCode()) * 31 + bbId.hashCode()) * 31 + mobIdentity.hashCode()) * 31 + updateStatus.hashCode()) * 31 + uiConfig.hashCode()) * 31 + hashBoolean(needHighlight))

    override fun toString(): String = "BulletinSettingDisclosureItem(title=" + title + ", subtitle=" + subtitle + ", label=" + label + ", type=" + type + ", entranceId=" + entranceId + ", entranceKey=" + entranceKey + ", bbId=" + bbId + ", mobIdentity=" + mobIdentity + ", updateStatus=" + updateStatus + ", uiConfig=" + uiConfig + ", needHighlight=" + needHighlight + ")"

    override fun getChangePayload(newItem: DiffItem2): Any? = null

    override fun areItemTheSame(newItem: DiffItem2): Boolean = if (newItem is BulletinSettingDisclosureItem) {
        // A newItem of another class is never the same item; within this class, equal types,
        // including two null types, are enough.
        type == newItem.type
    } else {
        false
    }

    override fun areContentsTheSame(newItem: DiffItem2): Boolean = this == newItem
}
