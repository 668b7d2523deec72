/*
 * Fetches the current user's anchor live events with the fixed query arguments shown. It copies
 * them into liveEvents, then shows the selection dialog on the main dispatcher. The tracer calls
 * bracket the whole run.
 */
package app.ui

import com.ss.android.ugc.aweme.liveevent.LiveEventResponse
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultiAnchorPublishExtension.handleLiveEventAddClick() {
	MethodTracer.begin("MultiAnchorPublishExtension@182f.handleLiveEventAddClick\$1")
	AccountProxy.ensureInitialized()
	val curUserId = AccountProxy.accountService.userService().curUserId
	// A failed request leaves the event list untouched.
	val response: LiveEventResponse? = try {
		LiveEventApiClient.retrofit.create(LiveEventApi::class.java)
			.queryAnchorLiveEvents(curUserId, 6, 0, 100)
			.get()
	} catch (e: Exception) {
		null
	}
	response?.let {
		// liveEvents receives a new list, so later changes to it do not touch the response.
		liveEvents = ArrayList(it.eventList)
		withContext(Dispatchers.Main) {
			showSelectLiveEventDialog()
		}

	}
	MethodTracer.end("MultiAnchorPublishExtension@182f.handleLiveEventAddClick\$1")
}
