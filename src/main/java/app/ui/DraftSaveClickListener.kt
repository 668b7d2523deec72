/*
 * Saves the effect as a video draft on click, but only when the initial data carries draft info.
 * If the state title is empty, it first stores a dated default title in view-model state. It then
 * builds extra data from three things: the publish info's draft name, the edited image's icon id,
 * and whether the project came from a template. Finally it passes that extra data and the draft id
 * to saveVideoDraft.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.model.draft.DraftSavedExtraData
import com.ss.android.ugc.aweme.publish.detail.EffectPublishOldFuncAssem
import java.time.LocalDate

/**
 * Click listener for the "save draft" button.
 */
internal class DraftSaveClickListener(
   private val assem: EffectPublishOldFuncAssem) : View.OnClickListener {
      override fun onClick(v: View) {
         val draftInfo = assem.effectInitData.draftInfo
         if (draftInfo != null) {
            val publishVm = assem.publishVm
            val draftId: String = draftInfo.draftId
            // The double negation means this runs only when the state title is empty. Month and
            // day are zero-padded to two digits, so month 3 and day 5 append "03" and "05" after
            // the four-digit year.
            if (!publishVm.state.title.isNotEmpty()) {
               val now = LocalDate.now()
               val sb = StringBuilder()
               sb.append("Untitled ")
                  .append(now.year.toString())
                  .append(String.format("%02d", *arrayOf<Any>(now.monthValue)))
                  .append(String.format("%02d", *arrayOf<Any>(now.dayOfMonth)))
               val title = sb.toString()
               publishVm.setState { copy(title = title) }
            }
            // The extra-data title comes from the publish info's draft name, not from the state
            // title set above. It falls back to "" when the draft info or its name is null.
            val title =
               if (publishVm.publishInfo().draftInfo == null) ""
               else publishVm.publishInfo().draftInfo!!.name ?: ""

            // Stays empty unless the edited image, its creator data and its icon id are all
            // non-null.
            var iconId = ""

            if (publishVm.state.editImage != null) {
               if (publishVm.state.editImage!!.effectImgCreatorData != null
                  && publishVm.state.editImage!!.effectImgCreatorData!!.iconId != null) {
                  iconId = publishVm.state.editImage!!.effectImgCreatorData!!.iconId!!
               }
            }
            // The third argument is "1" only when projectSource equals "template", and "0"
            // otherwise, including when publishData is null.
            val extraData = DraftSavedExtraData(
               title,
               iconId,
               if (publishVm.publishInfo().publishData?.projectSource == "template") {
                  "1"
               } else {
                  "0"
               }
            )
            publishVm.withState {
               publishVm.saveVideoDraft(draftId, extraData = extraData)
            }
         }
      }
   }
