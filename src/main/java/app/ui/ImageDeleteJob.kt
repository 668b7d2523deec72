/*
 * Deletes one image through the API and updates the image list view model: a failed call only
 * reports an error event, while success removes the item, resets the live effect if that image was
 * in use, sets either the delete result or the empty state, and reports a success event.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.DeleteImageResponseData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ImageDeleteJob {
    private suspend fun deleteImage(model: ImageListViewModel, data: RootData, item: ImageItem) {
        var apiResponse: BoxResponse? = null
        // Kept so its message can go into the failure report; it stays null when the call returned
        // but was not successful.
        var throwable: Throwable? = null
        try {
            apiResponse = model.repository.service.apiProvider.api.deleteImage(data.authorId, item.imageId)
        } catch (t: Throwable) {
            throwable = t
        }
        val response = apiResponse?.response as Response<*>?
        val deleteData = response?.data as DeleteImageResponseData?
        if (apiResponse == null || !apiResponse.isSuccess || deleteData == null) {
            EffectEventReporter.appendErr(
                data.roomId,
                data.authorId,
                data.isNewUser,
                false,
                "photo_delete",
                data.templateEntryType,
                throwable?.message,
                data.sourceTag()
            )
            return
        }
        // Read before removal, so currentCount - 1 is the number left: 3 images leaves 2 and sets
        // deleteResult, 1 leaves 0 and sets isEmpty after a 50 ms pause; a null list counts as 0
        // and also ends empty.
        val currentCount = model.listGetAll()?.size ?: 0
        model.listRemoveItem(item)
        if (item.isUsing) {
            val effectService = model.effectService
            if (effectService != null) {
                val effect = model.giveawayActivityStatus?.currentState?.curLiveEffect
                if (effect != null) {
                    // Launched separately, so the reset runs without holding up the state update
                    // below.
                    model.viewModelScope.launch {
                        model.resetEffect(effectService, effect)
                    }
                }
            }
        }
        if (currentCount - 1 > 0) {
            model.setState { copy(deleteResult = deleteData) }
        } else {
            delay(50L)
            model.setState { copy(isEmpty = true) }
        }
        EffectEventReporter.appendErr(
            data.roomId,
            data.authorId,
            data.isNewUser,
            true,
            "photo_delete",
            data.templateEntryType,
            null,
            data.sourceTag()
        )
    }
}
