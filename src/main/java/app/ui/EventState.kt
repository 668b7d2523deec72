/*
 * Singleton state shared by the event classes: the current creation model, the prop and music
 * state, and four flags. resetFromDraft is the full reset. resetCreation replaces only the
 * creation and prop state.
 */
package app.ui

object EventState {
    var creationState = CreationState(CreationInitModel())
    val propState = PropState()
    val musicState = MusicSelectionTracker()
    
    var jumpedToAime = false
    var pendingProp: Boolean = false
    var pendingEffect: Boolean = false
    var ready: Boolean = true
    
    fun resetFromDraft(fromPropId: String?, fromPropResourceId: String?, metrics: Map<String, String>, resetFromShoot: Boolean = false) {
        // Null metric values and null from-prop arguments become empty strings in the new model.
        resetCreation(
            CreationInitModel(
                resetFromShoot = resetFromShoot,
                shootWay = metrics["shoot_way"] ?: "",
                creationId = metrics["creation_id"] ?: "",
                groupId = metrics["from_group_id"] ?: "",
                fromPropId = fromPropId ?: "",
                fromPropResourceId = fromPropResourceId ?: "",
                fromGroupIdPropList = metrics["from_group_id_prop_list"] ?: "",
                fromGroupIdPropResourceList = metrics["from_group_id_prop_resource_list"] ?: ""
            )
        )
        // Music state comes from ShootSession's current metrics when resetting from a shoot, and
        // from the incoming metrics otherwise.
        if (resetFromShoot) musicState.setFromMetrics(ShootSession.currentMetrics()) else musicState.setFromMetrics(metrics)
        jumpedToAime = false
        pendingProp = false
        pendingEffect = false
        ready = true
    }
    
    fun resetCreation(model: CreationInitModel) {
        // Leaves musicState and the four flags untouched; only resetFromDraft also restores them.
        creationState = CreationState(model)
        propState.currentProp = null
        propState.previousProp = null
        propState.propSelected = false
        propState.propCount = 0
    }
}
