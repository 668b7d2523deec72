/*
 * Back press runs requireSceneTag, then finishes the hosting activity, if any.
 */
package app.ui

suspend fun I2VDelegateFromConsume.handleBackPress() {
       requireSceneTag()
       val activity = SceneUtils.getActivity(this)
       activity?.finish()
   }
