/*
 * Turns the icon generator's callback into a suspending call. On success, the generated icon
 * becomes creator data passed to onIconGenerated. On error, generation is marked failed in the
 * view model state.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.EffectImgCreator
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData
import com.ss.android.ugc.aweme.publish.EffectMobilePublishVM
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun EffectMobilePublishVM.autoGenIcon(
    iconType: EffectIconType,
    context: Context,
    data: IconSelectParams
) {
    // Any throwable reported by the callback becomes a null result, so the branch below only tells
    // success from failure.
    val result = suspendCancellableCoroutine<EffectImgCreator.Output?> { continuation ->
        iconGenerator.value?.generateIcon(
            context,
            data,
            object : EffectPublishIconGenerator.Callback {
                override fun onResult(output: EffectImgCreator.Output, throwable: Throwable?) {
                    if (throwable != null) {
                        continuation.resume(null)
                    } else {
                        continuation.resume(output)
                    }
                }
            }
        )
    }
    if (result != null) {
        // Every generated icon gets applyEffectChecked true; the select type is null when the
        // output has no origin icon data.
        val creatorData = EditImageEffectImgCreatorData(
            iconId = result.effectIconId,
            applyEffectChecked = true,
            iconSelectType = result.originIconData?.selectType,
            type = iconType
        )
        onIconGenerated(
            result.effectIconUri,
            creatorData
        )
    } else {
        setState {
            copy(generatedIconState = GeneratedIconState.FAILED, autoGenState = null)
        }
    }
}
