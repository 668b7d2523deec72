/*
 * Once templates load, starts pre-downloading the first few official and user templates,
 * registering one callback per download on the editor controller. If the controller's default
 * content is loaded, it then wires the dialog's horizontal template list; if templates are
 * enabled, it caps the description length. Errors are ignored.
 */
package app.ui

import android.text.InputFilter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

class NoticeboardTemplatePreloader(val dialog: NoticeBoardDialog) : TemplateCallback {
  override fun onSuccess() {
    val preloadCount = MultiGuestNoticeboardEditorSetting.templatePreloadCount
    val templateList = EventReporter.templateList
    val templateOfficialList = EventReporter.templateSource
    // Official entries come first, so the count trims user templates before official ones: with 3
    // official, 5 user and a count of 4, all 3 official and the first user template load. A
    // negative count makes take throw.
    val templates = templateOfficialList
            .plus(templateList)
            .take(preloadCount)

    val controller = dialog.editorController
    Logger.info(
            "NoticeBoardDialogPresenter",
            "preDownloadTemplates, templates size: ${templates.size}"
    )
    // 预下载
    for (template in templates) {
      // Templates with no material info are skipped and get no callback.
      val materialInfo = template.convertNoticeboardMaterialInfo ?: continue

      val callback = PreDownloadCallback(template)
      // The callback is registered with the controller before the upload starts.
      controller.stickers.add(callback)
      CloudDraftItemManager.uploadMaterialAsync(
              template.noticeboardTemplateId,
              callback,
              template.mediaNodeId,
              "shortcut",
              materialInfo
      )
    }
    if (controller.defaultLoaded) {
      controller.onTemplatesPreloaded()
      val recyclerView = dialog.findViewById<RecyclerView>(R.id.ot3)
      recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
      recyclerView.adapter = dialog.templateAdapter
      TaskRunner.run(AwS532S0100000_5(recyclerView, 997))
      dialog.templateRecyclerView = recyclerView
      // 64 dp converted to pixels for the item decoration.
      val itemSpacing = ResourceUtils.dpToPx(64f).toInt()
      dialog.templateRecyclerView?.addItemDecoration(SpacingItemDecoration(itemSpacing, dialog, 1))
    }
    if (EventReporter.isTemplateEnabled()) {
      dialog.description?.filters =
              arrayOf(InputFilter.LengthFilter(MultiGuestBoardTemplateOfficialConfigSetting.getValue().maxEditText.toInt()))
    }
  }

  override fun onError(e: Throwable) {

  }
}
