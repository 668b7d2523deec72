package app.ui

import com.ss.android.ugc.aweme.relation.auth.widget.contact.ContactMaFWidgetVM

/** Refresh coroutine of ContactMaFWidgetVM: loads the contact model and stores the outcome in the state. */
internal object ContactRefreshCoroutine {

    suspend fun onRefresh(vm: ContactMaFWidgetVM) {
        // Begin and end use the same label so the trace section pairs up.
        TraceSection.begin("ContactMaFWidgetVM@2ef6.onRefresh\$1")

        val config = vm.matchConfig
        var scene = config.scene
        // An unknown scene is derived from the config's source
        if (scene == ContactScene.UNKNOWN) {
            scene = ContactStateMapper.map(config.sceneSource.value)
        }
        val uploader = vm.uploader
        // runCatching turns any exception from upload into a failure, so exactly one of the two
        // state updates below runs.
        val result = runCatching { uploader.upload(scene) }

        result.onSuccess { response ->
            vm.setState { copy(contactModel = SuccessResult2(response)) }
        }
        result.onFailure { ex ->
            vm.setState { copy(contactModel = ErrorResult2(ex)) }
        }

        TraceSection.end("ContactMaFWidgetVM@2ef6.onRefresh\$1")
    }
}
