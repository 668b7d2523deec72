/*
 * Applies the icons delivered through a OneShot to the edit-icon screen's view model. A null or
 * empty list only sets default female and male selections in state. Otherwise at most the first
 * two icons are kept and given default scenes. A lone icon is padded to two entries, and each
 * entry is stored as an unedited, unselected icon. It may then show a one-time hint sheet,
 * remembered per effect id, and sets a toast when any delivered icon is a Loki material.
 */
package app.ui

import android.app.Dialog
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconV2Assem
import com.ss.android.ugc.aweme.prop.mobileefffect.hint.EffectIconAutoApplyHintFragment
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectIcon
import com.ss.android.ugc.tiktok.lite.R

/**
 * Implemented as a two-argument function so it can be passed wherever a matching callback is
 * expected. The first argument is never read.
 */
internal class EditIconSelectionAction(private val assem: EffectEditIconV2Assem) : (
   Any?, OneShot<List<MobileEffectIcon>?>?) -> Unit {

   override fun invoke(p1: Any?, p2: OneShot<List<MobileEffectIcon>?>?) {
      // A null OneShot does nothing at all, not even the Loki toast check at the end.
      if (p2 == null) {
         return
      }
      val data = p2.value

      if (data.isNullOrEmpty()) {
         // With no icons, the select-type default and the system default are set in two separate
         // state updates.
         assem.viewModel.setState { copy(genExternalIconSelectedBySelectType = EffectIconType.EFFECT_ICON_FEMALE) }
         assem.viewModel.setState { copy(genExternalIconSelectedBySystem = EffectIconType.EFFECT_ICON_MALE) }
      } else {
         // Copies into a mutable ArrayList so the adds below do not change the OneShot's list. The
         // icon objects are shared, so the scene assignments below do change them.
         val validData = ArrayList(data)

         val paraList = if (validData.size > 2) {
            // Only the first two icons are used. The adds below happen only when the size is 1,
            // which is this branch, so they go to validData itself.
            validData.subList(0, 2)
         } else {
            validData
         }

         // A null or empty scene defaults to the female scene at index 0 and to the male scene at
         // index 1.
         paraList.forEachIndexed { index, it ->
            when (index) {
               0 -> {
                  if (it.scene.isNullOrEmpty()) {
                     it.scene = EffectIconType.EFFECT_ICON_FEMALE.typeVal
                  }
               }

               1 -> {
                  if (it.scene.isNullOrEmpty()) {
                     it.scene = EffectIconType.EFFECT_ICON_MALE.typeVal
                  }
               }
            }
         }

         // For source 101 or isAigcContent effects, a single icon is duplicated with its images,
         // asset id and Loki flag, under the scene from parseIconGender. The size then becomes 2,
         // so the next block is skipped.
         if (paraList.size == 1
            && (assem.effectParams.sdkExtra.isAigcContent()
            || assem.effectInitData.effect?.effectSource == 101)) {
            val lastOrNull = paraList.lastOrNull()
            lastOrNull?.let {
               paraList.add(
                  MobileEffectIcon(
                     list = it.list,
                     scene = EffectEditIconV2Assem.parseIconGender(it.scene).typeVal,
                     iconAssetId = it.iconAssetId,
                     isLokiMaterial = it.isLokiMaterial
                  )
               )
            }
         }

         // Any other lone icon gets a second entry with no images and a scene from
         // parseIconGender. Example: one icon in gives two entries out, and the second has an
         // empty list.
         if (paraList.size == 1) {
            val lastOrNull = paraList.lastOrNull()
            lastOrNull?.let {
               val genderType = EffectEditIconV2Assem.parseIconGender(it.scene)
               paraList.add(
                  MobileEffectIcon(
                     list = emptyList(),
                     scene = genderType.typeVal
                  )
               )
            }
         }

         paraList.forEach {
            // Each URI is parsed from the last image in the entry's list, or from an empty string
            // when the list is empty.
            assem.viewModel.setEffectIcon(
               iconUri = UriProtector.parse(it.list.lastOrNull() ?: ""),
               effectImgCreatorData = EditImageEffectImgCreatorData(
                  iconId = it.iconAssetId,
                  applyEffectChecked = false,
                  iconSelectType = IconSelectType.NOT_SET,
                  iconType = EffectIconType.fromScene(it.scene),
                  isAutoGenIcon = false,
                  iconEdited = EffectImgCreatorMode.NO_EDIT.value,
               )
            )
         }

         //是否弹出提示手机系统选择了 icon
         val key = "key_prefix_apply_dlg_show_${assem.effectInitData.effect?.effectId ?: ""}"
         // A missing key reads as false, and the key is set to true below, so the hint is
         // attempted at most once per effect id.
         val flag = Keva.getRepo("cke_repo_xx").getBoolean(key, false)
         val isAigcEffect =
            ((assem.effectInitData.effect?.effectSource == 101)
               || assem.effectParams.sdkExtra.isAigcContent())

         // Checks the size of the original data, not paraList. Only a single delivered icon on an
         // effect that is neither source 101 nor isAigcContent, with the key unset, leads here.
         if (data.size == 1 && !isAigcEffect && !flag) {
            val entity = data.lastOrNull()

            // Without a host fragment, manager or context the sheet is skipped, but the flag is
            // still stored below, so the hint is not tried again.
            val fragment = assem.hostFragment()
            if (fragment != null) {
               val fragmentManager = fragment.childFragmentManager
               if (fragmentManager != null && assem.context != null) {
                  val builder = SheetBuilder(false, 0)
                  builder.sheet.LLJILJILJ = EffectIconAutoApplyHintFragment()
                  builder.setHeight(0)
                  val sheet = builder.sheet
                  sheet.LLJILLL = true
                  sheet.LLJJJJLIIL = false
                  sheet.LLJJJIL = false
                  // Runs with the dialog and snapshots the banner only when needFreeCircleBanner()
                  // on the single delivered icon returns true.
                  sheet.LLILL = { _: Dialog? ->
                     if (entity?.needFreeCircleBanner() == true) {
                        assem.snapshotBanner(entity)
                     }
                  }
                  sheet.show(fragmentManager, "EffectEditIconV2Assem")
               }
            }
            Keva.getRepo("cke_repo_xx").storeBoolean(key, true)
         }
      }

      if (!data.isNullOrEmpty()) {
         // Runs for every non-empty delivery and scans all of data, not just the two icons kept
         // above.
         if (data.firstOrNull { it.isLokiMaterial } != null) {
            // Falls back to an empty message when the assem has no context.
            val msg = assem.context?.getString(R.string.u4) ?: ""
            assem.viewModel.setState { copy(tiptoast = msg) }
         }
      }
   }
}
