/*
 * Turns an event host into a comma-separated list of the component types placed in this mapper's
 * slot.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

class AnoleComponentTypeMapper(private val slot: AnoleSlot) : Function1<EventHost, String> {
    override fun invoke(host: EventHost): String {
        // A missing raw ad model throws instead of returning empty.
        val rawAd = host.getModel(AwemeRawAd::class.java) ?: throw MissingModelException(AwemeRawAd::class.java)
        val components = rawAd.anoleModel.components ?: return ""
        return components.entries.filter {
            it.value.slotID == slot.slotId
        }.map {
            it.value.type
        }.joinToString(",")
    }
}
