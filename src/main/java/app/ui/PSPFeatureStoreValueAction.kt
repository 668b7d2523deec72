/*
 * For a CelResult, or a CepResult whose value is true, hands the scene, the result and this
 * action's producer info to the callback registered for the store-value action type.
 */
package app.ui

import com.tiktok.strategycenterengine.action.IPSPActionCallBack

class PSPFeatureStoreValueAction(val featureInfo: PspFeatureProducerInfo) : StrategyAction2(
    CaiActionType.CAI_ACTION_TYPE_STORE_VALUE_TO_FEATURE_CENTER
) {
    override fun execute(element: SceneResult, scene: PSPScene?) {
        if (element.code == ResultCode6.CelResult
            || (element.code == ResultCode6.CepResult && element.value == true)
        ) {
            // message is built but not used
            "PSPFeatureStoreValueAction  scene key : ${scene?.sceneKey}, result: $element"
            storeCallback?.let {
                it.execute(scene, element, featureInfo)
            }
        }
    }

    companion object {
        /**
         * Read once, when the class is initialized; a missing entry, or one that is not an
         * IPSPActionCallBack, leaves this null, and execute then does nothing.
         */
        val storeCallback = ActionCallbackRegistry.callbacks.get(CaiActionType.CAI_ACTION_TYPE_STORE_VALUE_TO_FEATURE_CENTER)
                as? IPSPActionCallBack
    }
}
