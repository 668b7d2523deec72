/*
 * Receives the icon creator result on the effect edit-icon screen. With a non-empty path and an OK
 * result, it writes the icon to the view model and enables the next step. Effects with source 101,
 * or whose sdkExtra reports isAigcContent(), get the icon written twice, as male and then as
 * female. Other effects get one write with the listener's icon type. Regardless of the result
 * code, those other effects then fetch effect icon info in a lifecycle-bound coroutine, unless the
 * original icon came from a gender scene.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.EffectImgCreator
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconV2Assem
import kotlinx.coroutines.launch

/**
 * Callback for edit icon output.
 */
internal class EditIconOutputListener(
   private val assem: EffectEditIconV2Assem,
   private val iconType: EffectIconType
) : IconOutputCallback {
   override fun onIconOutput(output: EffectImgCreator.Output) {
      if (!output.effectIconPath.isNullOrEmpty()) {
         if (output.resultCode == Activity.RESULT_OK) {
            // This condition is the exact negation of the one guarding the fetch below. So one
            // output leads to the dual icon writes or to the fetch, never both.
            if (assem.effectInitData.effect?.effectSource == 101
               || assem.effectParams.sdkExtra.isAigcContent()) {
               // In this branch the listener's own iconType is ignored. The same URI and icon id
               // are stored once under the male type and once under the female type.
               assem.viewModel.setEffectIcon(
                  iconUri = output.effectIconUri,
                  effectImgCreatorData = EditImageEffectImgCreatorData(
                     iconId = output.effectIconId,
                     applyEffectChecked = output.applyEffectChecked,
                     iconSelectType = output.originIconData?.selectType,
                     iconType = EffectIconType.EFFECT_ICON_MALE,
                     isAutoGenIcon = false,
                     iconEdited = EffectImgCreatorMode.EDIT_EFFECT_IMG_CREATOR.value,
                  )
               )

               assem.viewModel.setEffectIcon(
                  iconUri = output.effectIconUri,
                  effectImgCreatorData = EditImageEffectImgCreatorData(
                     iconId = output.effectIconId,
                     applyEffectChecked = output.applyEffectChecked,
                     iconSelectType = output.originIconData?.selectType,
                     iconType = EffectIconType.EFFECT_ICON_MALE,
                     isAutoGenIcon = false,
                     iconEdited = EffectImgCreatorMode.EDIT_EFFECT_IMG_CREATOR.value,
                  ).run {
                     // Copying with only the type changed keeps every other field equal to the
                     // male entry written just before.
                     copy(iconType = EffectIconType.EFFECT_ICON_FEMALE)
                  }
               )
            } else {
               assem.viewModel.setEffectIcon(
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
            // Set after whichever writes ran above, for every OK result.
            assem.viewModel.setState { copy(canNextAble = true) }
         }
         // This block also runs for a non-OK result, as long as the path is non-empty. A null
         // context skips the fetch.
         val context: Context? = assem.context
         if (context != null) {
            if (assem.effectInitData.effect?.effectSource != 101
               && !assem.effectParams.sdkExtra.isAigcContent()) {
               val iconScenes = output.originIconData?.iconScenes ?: ""
               // Outputs whose original scene is the female or male scene end here without a
               // fetch.
               if (iconScenes == IconSceneType.EFFECT_ICON_FEMALE.typeVal
                  || iconScenes == IconSceneType.EFFECT_ICON_MALE.typeVal) {
                  return
               }
               // Runs in the assem's lifecycleScope, so it is cancelled together with that
               // lifecycle.
               assem.lifecycleScope.launch {
                  CustomIconUtil.requestEffectIconInfoCoroutine(
                     context,
                     assem,
                     output,
                     iconType
                  )
               }
            }
         }
      }
   }
}
