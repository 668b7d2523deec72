/*
 * Bundles the prompt page's callbacks into one data value; hashCode and toString are written out
 * by hand with their own field order, while equals stays the generated one. It compares each
 * callback with its own equals, which for plain lambdas means identity.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptPageMobParam

data class AILivePhotoActions(
    val clickGenerate: () -> Unit,
    val clickCancel: () -> Unit,
    val retryGetPrompt: () -> Unit,
    val updatePrompt: (PromptModel) -> Unit,
    val updateMobData: (PromptPageMobParam) -> Unit
) {
    // updatePrompt leads in hashing and in the string form
    override fun hashCode(): Int =
        (((updatePrompt.hashCode() * 31 + clickGenerate.hashCode()) * 31 + clickCancel.hashCode()) * 31 +
            retryGetPrompt.hashCode()) * 31 + updateMobData.hashCode()

    /**
     * Field order matches hashCode rather than the constructor.
     */
    override fun toString(): String =
        "AILivePhotoActions(updatePrompt=$updatePrompt, clickGenerate=$clickGenerate, clickCancel=$clickCancel, " +
            "retryGetPrompt=$retryGetPrompt, updateMobData=$updateMobData)"
}
