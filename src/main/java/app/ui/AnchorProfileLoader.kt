/*
 * Starts concurrent IO requests for a user, a profile card, each profile section and a layout
 * config, and then turns their combined answer into result states posted to resultLiveData.
 * Section and layout requests both await the single profile card request, so one card response
 * feeds all of them. fetchProfileBundle must run first, and its bundle is then passed to
 * loadBundle or load. Cancellation ends loading without posting a final state.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.pumbaa.utility.method_id.MethodIDManager

class AnchorProfileLoader(
    session: CardContext,
    cells: List<ProfileCardSection>
) : ProfileLoader(session, cells) {

    companion object {
        const val NO_FLAGS = 0
    }

    override fun fetchProfileBundle(
        scope: LifecycleCoroutineScope,
        includeAnchorFlag: Boolean
    ): ProfileDeferredBundle {
        val ioDispatcher = CoroutineDispatchers.ioDispatcher
        // The user and profile card requests are independent, so both start at once on the IO
        // dispatcher.
        val userRequest = CoroutineLauncher.async(scope, ioDispatcher) {
            fetchUser(session, includeAnchorFlag)
        }
        val profileRequest = CoroutineLauncher.async(scope, ioDispatcher) {
            requestProfileCard(session)
        }

        // Every section task shares profileRequest, so the card is fetched only once however many
        // sections there are.
        val cellRequests = cells.associateWith { cell ->
            CoroutineLauncher.async(scope, CoroutineDispatchers.ioDispatcher) {
                requestCellData(profileRequest, cell)
            }
        }

        val layoutConfigRequest = CoroutineLauncher.async(scope, CoroutineDispatchers.ioDispatcher) {
            requestLayoutConfig(profileRequest)
        }

        // profileRequest is left out of the bundle and is reached only through the section and
        // layout tasks.
        return ProfileDeferredBundle(userRequest, cellRequests, layoutConfigRequest)
    }

    override suspend fun loadBundle(bundle: ProfileDeferredBundle) {
        val recording = MethodIDManager.LJI(137907)
        load(bundle)
        if (recording) {
            MethodIDManager.LJ()
        }
    }

    suspend fun load(bundle: ProfileDeferredBundle) {
        // The finally block ensures that MethodIDManager.LJ runs whenever recording is true, even
        // after cancellation or an error.
        val recording = MethodIDManager.LJI(137907)
        try {
            // 2: loading
            resultLiveData.value = ProfileResult(2, null, null)
            val data = bundle.assembleResult()
            LiveLogger.log("LiveProfileRepository", "response Code = ${data.responseCode}")
            // The response code is checked before the body, so that code yields state 4 even when
            // a body is present; otherwise a non-null body gives 1 and a null body gives 3.
            when {
                // 4024075: profile not created
                data.responseCode == 4024075 ->
                    resultLiveData.value = ProfileResult(4, data, null)
                data.body != null -> resultLiveData.value = ProfileResult(1, data, null)
                else -> resultLiveData.value = ProfileResult(3, data, null)
            }
        } catch (ignored: CoroutineCancelledException) {
            // cancelled requests are dropped without a result
        } finally {
            if (recording) {
                MethodIDManager.LJ()
            }
        }
    }

    override fun updateCachedProfile(): Boolean = false
}
