/*
 * Pairs an auth processing config with the current response. The default config comes from the top
 * activity with a main-dispatcher scope, fresh state and params, an UNKNOWN entry type and no
 * listener.
 */
package app.ui

import com.ss.android.ugc.aweme.utils.ActivityStack

data class RelationAuthContext(
    val config: AuthProcessConfig = ActivityStack.getTopActivity().let { topActivity ->
        AuthProcessConfig(
            activity = topActivity,
            context = TuxDialogHelper.findActivity(topActivity),
            scope = CoroutineScopeFactory2.create(CoroutineDispatchers.getMainDispatcher() + DispatcherProvider.provide()),
            state = RelationAuthState(),
            params = AuthParams2(),
            entryType = AuthEntryType.UNKNOWN,
            listener = null
        )
    },
    val curRes: RelationAuthResponse = RelationAuthResponse()
)
