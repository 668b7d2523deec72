/*
 * On state 5, hands releaseAfterPublish for that event to the publish manager as posted work
 * instead of running it inline.
 */
package app.ui

object PublishDowngradeListener : StateChangeListener {

    override fun onStateChange(event: SceneStateChange) {
        if (event.state.toInt() == 5) {
            OverallContext.condition().getPublishService().publishManager().post {
                releaseAfterPublish(event)
            }
        }
    }

}
