/*
 * Holds one image URL with an optional description and a UUID, and compares itself with other diff
 * items.
 */
package app.ui

import java.util.UUID

/**
 * A [DiffItem] implementation that wraps a URL String.
 */
data class AmberAlertImageData(
        val url: String,
        val description: String? = null,
        val uuid: UUID = UUID.randomUUID()
) :
        DiffItem {

    override fun areContentsTheSame(other: DiffItem) =
            other is AmberAlertImageData && url == other.url && description == other.description && uuid == other.uuid

    /**
     * Identity rests on uuid alone, and each instance made without one gets a random uuid, so two
     * items with the same url stay distinct.
     */
    override fun areItemTheSame(other: DiffItem) = other is AmberAlertImageData && uuid == other.uuid

    override fun getChangePayload(other: DiffItem) = null
}
