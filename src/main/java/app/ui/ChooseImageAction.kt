/*
 * Asks the fragment's image chooser for an image and returns its path and error message as result
 * data. If the fragment is not a BillboardView or offers no chooser, it returns error -1400.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility

class ChooseImageAction(
    private val ability: ISeaLiveContextAbility
) : ActionHandler {
    override suspend fun handle(params: Map<String,Any?>?): SeaActionResult {
        // The lazy is read at once through .value, so this is an immediate lookup.
        val imageChooseHandler = lazy<BillboardQueryable?> {
            ability.fragment?.let { fragment ->
                (fragment as? BillboardView)?.getImageChooseHandler()
            }
        }.value
        val resultPair = imageChooseHandler?.chooseImage()
        // Only a null pair leads to the error; a pair holding a null path still counts as success.
        return if (resultPair != null) {
            ActionSuccess(
                data = mapOf(
                    Pair("filePath", resultPair.first),
                    Pair("errMessage", resultPair.second)
                )
            )
        } else {
            ActionError(
                -1400,
                "imageChooseHandler is null, pls check does imageChooseHandler exists",
                null
            )
        }
    }
}
