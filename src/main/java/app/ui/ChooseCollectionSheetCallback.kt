/*
 * Connects the collaborator popup to ChooseCollectionSheetFragment. Confirming input logs the name
 * and status and forwards all five values to the stored callback. Closing clears the fragment's
 * inputConfirmed flag and sends a CollectionReturnEvent.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.collection.ChooseCollectionSheetFragment

class ChooseCollectionSheetCallback(
    val fragment: ChooseCollectionSheetFragment,
    val callback: FiveArgFunction<String, Int, List<String>, Boolean, Boolean, Unit>
) : CollaboratorPopup {

    override fun onInputConfirm(status: Int, name: String, isImmediateAdd: Boolean, isLongPressOpinion: Boolean, collaborativeUids: List<String>) {
        fragment.logger().log("ChooseCollectionSheetFragment onInputConfirm: s " + name + ", status: " + status)
        // The callback takes the name first and the status second, the reverse of this method's
        // parameters.
        callback.invoke(name, status, collaborativeUids, isImmediateAdd, isLongPressOpinion)
    }

    override fun onClose() {
        fragment.inputConfirmed = false
        val arguments = fragment.arguments
        // Only "click_bubble_more" maps to bubble_return. Any other value, a missing key or null
        // arguments gives fav_button_return.
        val enterMethod = if (arguments?.getString("enterMethod") == "click_bubble_more") "bubble_return" else "fav_button_return"
        val collectionReturnEvent = CollectionReturnEvent()
        val arguments2 = fragment.arguments
        collectionReturnEvent.awemeId = arguments2?.getString("awemeId")
        collectionReturnEvent.enterMethod = enterMethod
        collectionReturnEvent.send()
    }
}
