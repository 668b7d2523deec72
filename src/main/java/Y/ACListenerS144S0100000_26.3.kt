/*
 * Handles clicks for several live-interaction screens: the noticeboard guide and editor, the
 * playbook editor and its more and sort dialogs, the text header sheets, and the AI wallpaper
 * dialogs. The single field l0 holds the screen that owns the clicked view. Each static handler
 * casts l0 to the one type it serves and then acts on that object: it closes it, opens a follow-up
 * sheet or confirm dialog, updates live data, or starts a reactive save chain. The caller must
 * pick the handler whose expected type matches what was stored in l0, or the cast throws.
 */
package Y

import android.os.SystemClock
import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.anchor.ui.NoticeboardGuideFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookAIListFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more.PlaybookEditorMoreDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.sort.PlaybookEditorSortDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.showConfirmDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderAllListSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderCreationSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderGuideSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderListSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderTemplateSelectionSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.AbsAigcBottomDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.AigcWallpaperInfoDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperManageDialog
import com.ss.android.ugc.tiktok.lite.R
import app.ui.AlertDialogBuilder
import common.CanvasTracker
import common.CaptureCallable
import app.ui.CapturePreviewSaver
import app.ui.CaptureThumbnailSaver
import common.ClickType
import app.ui.CreationPageProvider
import app.ui.DataChannelFragmentFinder
import common.DialogHelper
import common.DialogState
import common.DismissClickListener
import common.Disposable
import common.IgnoreErrorConsumer
import app.ui.IntHolder
import Y.IoScheduler
import common.ListType
import common.LiveCheckBox
import app.ui.LiveInteractServices
import common.LiveLogger
import common.LivePreferences
import common.LiveSettings
import common.MainScheduler
import app.ui.NoOpCheckedChangeListener
import common.NoticeBoardDialog
import app.ui.NoticeBoardEditorInfo
import common.NoticeBoardEditorInfoKey
import app.ui.NoticeboardTemplateManager
import common.ObservableWrapper
import common.Observables
import app.ui.PlaybookEditorUtils
import common.PlaybookEventReporter
import app.ui.PreviewType
import common.ResourceUtils
import app.ui.ResultType
import common.StringBuilderPool
import common.TaskRunnable
import app.ui.TemplateDraftFunction
import common.TextHeaderLogger
import app.ui.TextHeaderRichTextStyle
import common.TextHeaderRouter
import app.ui.ValueBox
import common.ViewHelper
import app.ui.WallpaperReporter
import kotlin.jvm.internal.AwS553S0100000_26

open class ACListenerS144S0100000_26 : View.OnClickListener {
  /**
   * Owner of the clicked view, stored untyped. Every handler casts it to a non-null concrete type,
   * so a null or mismatched value throws at the first cast.
   */
  @JvmField
  var l0: Any? = null

  /**
   * The handlers are static and receive the listener instance explicitly. None of them reads the
   * view argument.
   */
  companion object {
    @JvmStatic
    fun `onClick$42`(listener: ACListenerS144S0100000_26, view: View?) {
      // The channel may be null. Both the tracking report and the editor launch below need it,
      // plus a NoticeBoardEditorInfo in it. The report fires before the context check, so it is
      // sent even when the fragment has no context.
      val channel = DataChannelFragmentFinder.find(listener.l0 as NoticeboardGuideFragment)
      (channel?.one(NoticeBoardEditorInfoKey::class.java) as NoticeBoardEditorInfo?)?.let { editorInfo ->
        CanvasTracker.reportNewGuide(MultiCanvasUtils.mapSceneType(editorInfo.showSource), ClickType.CLICK, ResultType.START)
      }
      (listener.l0 as NoticeboardGuideFragment).context?.let { context ->
        val fragment = listener.l0 as NoticeboardGuideFragment
        // Both guide flags are written only when the fragment still has a context. A fragment
        // without one skips them and skips the editor launch, but is still closed afterwards.
        LiveSettings.noticeboardGuideShow.setValue(false)
        LivePreferences.noticeboardGuideClicked.setValue(true)
        // The editor opens only when both the channel and its editor info exist. Whether or not it
        // opens, the guide fragment is closed once this block ends.
        if (channel != null) {
          (channel.one(NoticeBoardEditorInfoKey::class.java) as NoticeBoardEditorInfo?)?.let { editorInfo ->
            fragment.openFromGuide = false
            // The last three arguments come from the nullable playTrafficData, so any of them may
            // be null when that data is absent.
            LiveInteractServices.interactService().showNoticeboardEditor(
              context,
              channel,
              editorInfo.showSource,
              editorInfo.data,
              editorInfo.autoFlag,
              editorInfo.extraFlag,
              editorInfo.noticeboardDialogCallbackRef,
              editorInfo.playTrafficData?.entranceFrom,
              editorInfo.playTrafficData?.playbookId,
              editorInfo.playTrafficData?.editType
            )
          }
        }
      }
      (listener.l0 as NoticeboardGuideFragment).close(1)
    }

    /**
     * Close handling is left entirely to the dialog's own onCloseRequested.
     */
    @JvmStatic
    fun `onClick$43`(listener: ACListenerS144S0100000_26, view: View?) {
      (listener.l0 as PlaybookEditorDialog).onCloseRequested()
    }

    @JvmStatic
    fun `onClick$44`(listener: ACListenerS144S0100000_26, view: View?) {
      val dialog = listener.l0 as PlaybookEditorDialog
      // Without a channel the click does nothing, and no report is sent either.
      val channel = dialog.channel
      if (channel != null) {
        // uptimeMillis is monotonic, so the debounce is not affected by wall-clock changes.
        val now = SystemClock.uptimeMillis()
        // Ignore repeated clicks within one second
        if (now - dialog.lastAiClickTime >= 1000L) {
          // The timestamp moves only on accepted clicks, so ignored taps do not extend the window.
          // For example, with last=5000, a click at 5800 is dropped (800 < 1000) and a click at
          // 6000 is accepted, making last=6000.
          dialog.lastAiClickTime = now
          // The click is reported before the sheet is shown, with the playbook id, edit type and
          // published state read from the dialog.
          PlaybookEventReporter.reportEditClick("edit_playbook", "ai_generate_playbook", dialog.getPlaybookId(), dialog.getEditType(), dialog.isPlaybookPublished(), null, null)
          // The sheet is shown through the parent fragment's parentFragmentManager. If the dialog
          // has no parent fragment, null is passed on.
          PlaybookEditorUtils.showSheetFragment(
            dialog.parentFragment?.parentFragmentManager,
            PlaybookAIListFragment(channel, dialog.reviewById),
            "PlaybookAIListFragment"
          )
        }
      }
    }

    @JvmStatic
    fun `onClick$45`(listener: ACListenerS144S0100000_26, view: View?) {
      // Opens the editor guide against the dialog's rootView.
      PlaybookEditorUtils.openGuide((listener.l0 as PlaybookEditorDialog).rootView)
    }

    @JvmStatic
    fun `onClick$46`(listener: ACListenerS144S0100000_26, view: View?) {
      val dialog = listener.l0 as PlaybookEditorMoreDialog
      // The edit type is derived from source: "create_preview" reports "create", and any other
      // source reports "edit". shouldShowMore is invoked to supply the reported flag.
      PlaybookEventReporter.reportEditClick(dialog.source, "delete", dialog.playbook.playbookId, if (dialog.source == "create_preview") "create" else "edit", dialog.shouldShowMore.invoke(), null, null)
      val context = dialog.hostContext
      val title = ResourceUtils.getString(R.string.w_5)
      val content = ResourceUtils.getString(R.string.w_4)
      // The confirm callback keeps a reference to the more dialog. The more dialog is then closed
      // right after the confirm dialog is shown, so the confirmation runs after it is gone.
      val onConfirm = AwS553S0100000_26(dialog, 10)
      // Title, content and button text all come from string resources here.
      showConfirmDialog(context, title, content, ResourceUtils.getString(R.string.w_w), onConfirm)
      dialog.close(1)
    }

    @JvmStatic
    fun `onClick$47`(listener: ACListenerS144S0100000_26, view: View?) {
      val dialog = listener.l0 as PlaybookEditorMoreDialog
      val context = dialog.hostContext
      val onConfirm = AwS553S0100000_26(dialog, 11)
      // Follows the same confirm-then-close pattern as the delete handler, but the title and
      // message are literal English text rather than resources.
      showConfirmDialog(context, "Confirm pass review", "Please be careful. After review passed, all online users will be able to use this Playbook.", ResourceUtils.getString(R.string.per), onConfirm)
      dialog.close(1)
    }

    @JvmStatic
    fun `onClick$48`(listener: ACListenerS144S0100000_26, view: View?) {
      val dialog = listener.l0 as PlaybookEditorMoreDialog
      val context = dialog.hostContext
      // Same pattern, with its own callback built from the dialog.
      val onConfirm = AwS553S0100000_26(dialog, 12)
      showConfirmDialog(context, "Confirm reject review", "After review reject, this playbook content will be unavailable.", ResourceUtils.getString(R.string.per), onConfirm)
      dialog.close(1)
    }

    @JvmStatic
    fun `onClick$49`(listener: ACListenerS144S0100000_26, view: View?) {
      val dialog = listener.l0 as PlaybookEditorMoreDialog
      val context = dialog.hostContext
      // Same pattern, with its own callback built from the dialog.
      val onConfirm = AwS553S0100000_26(dialog, 13)
      showConfirmDialog(context, "Confirm trash review", "Please be careful. After trash, this playbook content will be invisible forever.", ResourceUtils.getString(R.string.per), onConfirm)
      dialog.close(1)
    }

    @JvmStatic
    fun `onClick$5`(listener: ACListenerS144S0100000_26, view: View?) {
      // The presenter carries all the sticker save state used below.
      val stickerViewModel = (listener.l0 as NoticeBoardDialog).presenter
      // dirty works as a re-entry guard. The first click sets it, and later clicks do nothing
      // while it stays true, including after the branches below skip their work.
      if (stickerViewModel.dirty.not()) {
        stickerViewModel.dirty = true
        // When the current sticker node is already the one this presenter edits, the host is
        // simply dismissed with no save. If stickerState is null, this matches only when
        // stickerKey is also null.
        if (stickerViewModel.stickerState?.nodeUuid == stickerViewModel.stickerKey) {
          ViewHelper.dismiss(stickerViewModel.host)
        } else if (NoticeboardTemplateManager.isTemplateEnabled().not()) {
          // Save the captured sticker through the editor
          stickerViewModel.stickerState?.let { draftItem ->
            stickerViewModel.editor?.let { editor ->
              val disposable = ObservableWrapper(
                Observables.fromCallable(CaptureCallable(stickerViewModel, 0))
                  .subscribeOn(MainScheduler.get())
                  .observeOn(IoScheduler.get())
                  .filter(CapturePreviewSaver(stickerViewModel, draftItem))
                  .flatMap(AkS472S0100000_26(editor, 0))
                  .observeOn(MainScheduler.get())
                  .flatMap(TemplateDraftFunction.INSTANCE)
                  .observeOn(MainScheduler.get())
                  .doOnNext(AfS172S0100000_19(stickerViewModel, 4))
                  .doOnError(IgnoreErrorConsumer.INSTANCE)
                  .doFinally(TaskRunnable(stickerViewModel, 0))
              ).withDefaults().subscribe()
              // The subscription is kept in operationLog, so it stays reachable from the presenter
              // after this handler returns.
              stickerViewModel.operationLog.add(disposable)
            }
          }
        } else {
          // Template mode: collect the texts and upload them as a template
          stickerViewModel.stickerState?.let { draftItemSaved ->
            draftItemSaved.textList.clear()

            // textList is cleared and then refilled in view-model order, so it mirrors the host's
            // current texts exactly. Each text is logged as it is added.
            stickerViewModel.host.viewModelList.forEach { viewModel ->
              draftItemSaved.textList.add(viewModel.textItem)
              LiveLogger.info("starling_template", "viewModelList text: ${viewModel.textItem.text}")
            }

            // Empty texts are dropped. For example, texts ["Hi", "", "Go"] give ["Hi", "Go"]. The
            // list is mutable because later chain steps receive it.
            val starlingKeyList = draftItemSaved.textList
              .filter { it.text.isNotEmpty() }
              .map { it.text }
              .toMutableList()

            LiveLogger.info("starling_template", "get starlingKeyList, draftItemSaved.textList = ${draftItemSaved.textList}")

            // These holders are shared by the chain steps that receive them. ValueBox and
            // IntHolder let a step replace the delete list, the template or the edit type, and
            // later steps read the new value.
            val relationInfoList = ArrayList<Any?>()
            val deleteIdList = ValueBox<Any?>()
            deleteIdList.element = ArrayList<Any?>()
            val templateHolder = ValueBox<Any?>()
            val editType = IntHolder()
            // editType starts at 2 and is passed to a step only through its holder.
            editType.element = 2

            // Without an editor nothing is uploaded, and dirty stays set, so further clicks are
            // also ignored.
            if (stickerViewModel.editor != null) {
              // Capture starts from a callable subscribed on the main scheduler. The thumbnail
              // filter, the flatMap steps and the final step run off the main thread, and results
              // return to the main scheduler for the doOnNext and doOnError callbacks.
              val chain = Observables.fromCallable(CaptureCallable(stickerViewModel, 1))
                .subscribeOn(MainScheduler.get())
                .observeOn(IoScheduler.get())
                .filter(CaptureThumbnailSaver(stickerViewModel, draftItemSaved))
                .subscribeOn(IoScheduler.get())
                .flatMap(AkS330S0200000_26(stickerViewModel, starlingKeyList, 3))
                .filter(AkS204S0300000_26(stickerViewModel, relationInfoList, deleteIdList, 0))
                .flatMap(AkS472S0100000_26(stickerViewModel, 1))
                .flatMap(AkS472S0100000_26(stickerViewModel, 2))
                .flatMap(AkS330S0200000_26(stickerViewModel, templateHolder, 1))
                .flatMap(AkS9S0600000_26(stickerViewModel, draftItemSaved, editType, starlingKeyList, deleteIdList, relationInfoList, 0))
                .observeOn(MainScheduler.get())
                .doOnNext(AfS172S0100000_19(stickerViewModel, 3))
                .doOnError(AfS172S0100000_19(stickerViewModel, 5))
              // The stored disposable replaces whatever templateDisposable held before.
              stickerViewModel.templateDisposable = ObservableWrapper(chain).subscribe() as Disposable
            }
          }
        }
      }
    }

    @JvmStatic
    fun `onClick$50`(listener: ACListenerS144S0100000_26, view: View?) {
      val dialog = listener.l0 as PlaybookEditorSortDialog
      // The current items go back to the caller before closing. The cancel handler below closes
      // without calling onOrderChanged, so only this button hands on the new order.
      dialog.onOrderChanged.invoke(dialog.items)
      (listener.l0 as PlaybookEditorSortDialog).close(1)
    }

    @JvmStatic
    fun `onClick$51`(listener: ACListenerS144S0100000_26, view: View?) {
      (listener.l0 as PlaybookEditorSortDialog).close(1)
    }

    @JvmStatic
    fun `onClick$52`(listener: ACListenerS144S0100000_26, view: View?) {
      TextHeaderLogger.log("switch Stroke state", "AnchorTextHeaderCreationSheetFragment", 2)
      (listener.l0 as AnchorTextHeaderCreationSheetFragment).viewModel?.let { vm ->
        val data = vm.styleData
        // A missing style is replaced by a default TextHeaderRichTextStyle, so the first toggle
        // flips the default strokeMode.
        val old = data.value ?: TextHeaderRichTextStyle()
        StringBuilderPool.release(StringBuilderPool.obtain().append("switchStrokeState oldState:").append(old.strokeMode).append(" newState:").append(!old.strokeMode))
        // A new copy is assigned rather than mutating old, so observers of styleData see the
        // change. For example, strokeMode false becomes true.
        data.value = old.copy(strokeMode = !old.strokeMode)
      }
    }

    @JvmStatic
    fun `onClick$53`(listener: ACListenerS144S0100000_26, view: View?) {
      (listener.l0 as AnchorTextHeaderGuideSheetFragment).close(1)
      // The creation page is reset only if one is current. The sheet is closed either way.
      CreationPageProvider.current()?.let { page -> page.onReset() }
    }

    @JvmStatic
    fun `onClick$54`(listener: ACListenerS144S0100000_26, view: View?) {
      val fragment = listener.l0 as AnchorTextHeaderAllListSheetFragment
      // FAQ page type follows the selected header type
      val faqType = when (fragment.textHeaderType) {
        0 -> 1
        1 -> 2
        else -> 0
      }
      TextHeaderRouter.faqOpener.openFaqDialog(fragment.context, faqType, source = "header")
      LiveLogger.info("AnchorTextHeaderAllListSheetFragment", "FAQ clicked")
    }

    @JvmStatic
    fun `onClick$55`(listener: ACListenerS144S0100000_26, view: View?) {
      val fragment = listener.l0 as AnchorTextHeaderListSheetFragment
      TextHeaderLogger.log("openFAQPage", "AnchorTextHeaderListSheetFragment", 2)
      // Unlike the all-list handler, this one always opens FAQ type 1, whatever the header type.
      TextHeaderRouter.faqOpener.openFaqDialog(fragment.context, 1, source = "header")
    }

    @JvmStatic
    fun `onClick$56`(listener: ACListenerS144S0100000_26, view: View?) {
      val fragment = listener.l0 as AnchorTextHeaderAllListSheetFragment
      LiveLogger.info("AnchorTextHeaderAllListSheetFragment", "Create new text header clicked")
      // The sheet is closed first, and then the current creation page, if any, is switched to
      // ALL_LIST_TYPE.
      fragment.close(1)
      CreationPageProvider.current()?.let { page -> page.onSelectItem(ListType.ALL_LIST_TYPE) }
    }

    @JvmStatic
    fun `onClick$57`(listener: ACListenerS144S0100000_26, view: View?) {
      TextHeaderLogger.log("close button clicked", "TextHeaderTemplateSelectionSheetFragment", 2)
      (listener.l0 as AnchorTextHeaderTemplateSelectionSheetFragment).close(1)
      // Resets the creation page after closing, the same way the guide sheet's close does.
      CreationPageProvider.current()?.let { page -> page.onReset() }
    }

    @JvmStatic
    fun `onClick$58`(listener: ACListenerS144S0100000_26, view: View?) {
      TextHeaderLogger.log("Header template create button clicked", "TextHeaderTemplateSelectionSheetFragment", 2)
      val fragment = listener.l0 as AnchorTextHeaderTemplateSelectionSheetFragment
      TextHeaderLogger.log("Header template selected", "TextHeaderTemplateSelectionSheetFragment", 2)
      // The sheet is closed before sheetCallback runs. This button passes 1, while the in-spot
      // button passes 2.
      fragment.close(1)
      fragment.sheetCallback.invoke(1, fragment.context)
    }

    @JvmStatic
    fun `onClick$59`(listener: ACListenerS144S0100000_26, view: View?) {
      // Outside the two playbook preview types, the creation page is reset before the sheet
      // closes. Inside them, the sheet only closes and the page keeps its state.
      if (CanvasTracker.currentPreviewType != PreviewType.PLAYBOOK && CanvasTracker.currentPreviewType != PreviewType.PREVIEW_PLAYBOOK) {
        CreationPageProvider.current()?.let { page -> page.onReset() }
        (listener.l0 as AnchorTextHeaderCreationSheetFragment).close(1)
        // Returning here stops the second close call below from also running.
        return
      }
      (listener.l0 as AnchorTextHeaderCreationSheetFragment).close(1)
    }

    /**
     * Setting the mode live data to INPUT lets the dialog's observers switch it into input mode.
     */
    @JvmStatic
    fun `onClick$6`(listener: ACListenerS144S0100000_26, view: View?) {
      (listener.l0 as NoticeBoardDialog).modeLiveData.value = DialogState.INPUT
    }

    @JvmStatic
    fun `onClick$60`(listener: ACListenerS144S0100000_26, view: View?) {
      TextHeaderLogger.log("In-spot template create button clicked", "TextHeaderTemplateSelectionSheetFragment", 2)
      val fragment = listener.l0 as AnchorTextHeaderTemplateSelectionSheetFragment
      TextHeaderLogger.log("In-spot template selected", "TextHeaderTemplateSelectionSheetFragment", 2)
      fragment.close(1)
      // Same close-then-callback order as the header template button, but with 2.
      fragment.sheetCallback.invoke(2, fragment.context)
    }

    @JvmStatic
    fun `onClick$61`(listener: ACListenerS144S0100000_26, view: View?) {
      val dialog = listener.l0 as AbsAigcBottomDialog
      // While closeEnabled is false the click is ignored and the dialog stays open.
      if (dialog.closeEnabled) {
        DialogHelper.dismissSafely(dialog)
      }
    }

    @JvmStatic
    fun `onClick$62`(listener: ACListenerS144S0100000_26, view: View?) {
      // Dismisses through DialogHelper.dismissSafely instead of calling dismiss directly.
      DialogHelper.dismissSafely(listener.l0 as AigcWallpaperInfoDialog)
    }

    @JvmStatic
    fun `onClick$63`(listener: ACListenerS144S0100000_26, view: View?) {
      val dialog = listener.l0 as AigcWallpaperManageDialog
      // The layout is inflated with no parent. If inflation or the checkbox lookup fails,
      // loadingView is set to null.
      val contentView = ViewHelper.inflate(R.layout.ha_, ViewHelper.getLayoutInflater(dialog.context), null)
      val checkBox: LiveCheckBox?
      if (contentView != null) {
        checkBox = contentView.findViewById<LiveCheckBox>(R.id.ajl)
        if (checkBox != null) {
          // Attaches a no-op checked-change listener through ViewHelper.
          ViewHelper.setOnCheckedChangeListener(checkBox, NoOpCheckedChangeListener.INSTANCE)
        }
      } else {
        checkBox = null
      }
      // The checkbox from the inflated layout is stored on the dialog as loadingView.
      dialog.loadingView = checkBox
      val builder = AlertDialogBuilder(dialog.context)
      // The owning fragment is set before create, and cancelable is set false before create.
      builder.ownerFragment = dialog
      builder.setTitle(R.string.ogx)
      builder.setView(contentView)
      // The positive button runs a callback built from the manage dialog, and the negative button
      // only dismisses.
      builder.setPositiveButton(R.string.ogu, AcS487S0100000_26(dialog, 49))
      builder.setNegativeButton(R.string.oga, DismissClickListener.INSTANCE)
      builder.cancelable = false
      ViewHelper.showDialog(builder.create())
      // Both reports are sent after the alert is shown.
      WallpaperReporter.reportDialogEvent("anchor_end_game", "show", null)
      WallpaperReporter.reportManageClick(dialog.creationId, dialog.generateId, "click")
    }

    @JvmStatic
    fun `onClick$64`(listener: ACListenerS144S0100000_26, view: View?) {
      // Dismisses the manage dialog through DialogHelper.dismissSafely.
      DialogHelper.dismissSafely(listener.l0 as AigcWallpaperManageDialog)
    }

    @JvmStatic
    fun `onClick$65`(listener: ACListenerS144S0100000_26, view: View?) {
      // Same dismissal as the handler above.
      DialogHelper.dismissSafely(listener.l0 as AigcWallpaperManageDialog)
    }

    @JvmStatic
    fun `onClick$66`(listener: ACListenerS144S0100000_26, view: View?) {
      // Same dismissal as the two handlers above.
      DialogHelper.dismissSafely(listener.l0 as AigcWallpaperManageDialog)
    }
  }
}
