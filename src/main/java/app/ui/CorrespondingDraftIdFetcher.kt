package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileViewHolder
import kotlinx.coroutines.withContext

// Traced lookup of the draft id that corresponds to [id], run on [CoroutineDispatchers.ioDispatcher]
// through the effect creator's draft service. Returns null when the service or its draft service is
// unavailable.
suspend fun EffectProfileViewHolder.fetchCorrespondingDraftId(id: String): String? {
	// The begin and end labels must stay identical so the trace section pairs up.
	TraceLogger.begin("EffectProfileViewHolder@e064.goToCameraWithUnpublishedEffect\$1\$correspondingDraftId\$1")
	// Stays null when the plugin or its draft service is absent; the dispatcher is then never
	// switched.
	var draftId: String? = null
	pluggableSpi(IEffectCreatorService::class.java)?.draftService()
		?.let { service ->
			draftId = withContext(CoroutineDispatchers.ioDispatcher) {
				FindCorrespondingDraftIdBlock(service, id)
			}
		}
	// Reached only when the lookup returns normally; an exception from it skips this end call.
	TraceLogger.end(
		"EffectProfileViewHolder@e064.goToCameraWithUnpublishedEffect\$1\$correspondingDraftId\$1"
	)
	return draftId
}
