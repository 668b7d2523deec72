/*
 * Receives the icon creator result for the category-icon publish screen. When the icon path is
 * non-empty and the result is OK, it stores the new icon and its creator data in the publish view
 * model. When the screen does not show a single icon, it also fetches custom icon info in a
 * coroutine tied to the host's lifecycle.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.EffectImgCreator
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData
import com.ss.android.ugc.aweme.publish.detail.categoryicon.EffectPublishCategoryIconAssem
import kotlinx.coroutines.launch

/**
 * Callback for category icon output.
 */
internal class CategoryIconOutputListener(
   private val assem: EffectPublishCategoryIconAssem,
   private val iconType: EffectIconType
) : IconOutputCallback {

   override fun onIconOutput(output: EffectImgCreator.Output) {
      // A null or empty path ends the callback with no effect, even when the result code is OK.
      if (!output.effectIconPath.isNullOrEmpty()) {
         if (output.resultCode == Activity.RESULT_OK) {
            assem.publishVm.setEffectIcon(
               iconUri = output.effectIconUri,
               effectImgCreatorData = EditImageEffectImgCreatorData(
                  iconId = output.effectIconId,
                  applyEffectChecked = output.applyEffectChecked,
                  iconSelectType = output.originIconData?.selectType,
                  iconType = iconType,
                  isAutoGenIcon = false,
                  iconEdited = EffectImgCreatorMode.EDIT_EFFECT_IMG_CREATOR.value,
               )
            )
         }

         // This branch does not depend on resultCode, so a non-OK result that still has a path can
         // start the fetch.
         if (!assem.shouldShowOneIcon()) {
            assem.context?.let { context ->
               val iconScenes = output.originIconData?.iconScenes ?: ""

               // Outputs whose original scene is the female or male icon scene stop here and skip
               // the fetch.
               if (iconScenes == IconSceneType.EFFECT_ICON_FEMALE.typeVal
                  || iconScenes == IconSceneType.EFFECT_ICON_MALE.typeVal) {
                  return
               }
               // Launched in the assem's lifecycleScope, so the request is cancelled when that
               // lifecycle is destroyed.
               assem.lifecycleScope.launch {
                  CustomIconUtil.requestCustomIconInfoCoroutine(context, assem, output, iconType)
               }
            }
         }
      }
   }
}
