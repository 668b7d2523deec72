/*
 * Holds the options used to open a playbook detail view: ids or a Playbook, flags, logging
 * strings, and optional callbacks for show, data, dismiss, start and entity-page events. Most
 * fields are read-only, but a few are var and can change after construction: the ids, the
 * playbook, clickOutsideShowPolyDialog, the custom footer factory, outerIsEditClickable and
 * isFromLiveCenter.
 */
package app.ui

import android.content.Context
import android.view.View
import webcast.data.multi_guest_play.Playbook

/**
 * As a data class it gets equals and copy, but lambda fields compare by reference, so two
 * instances built with separately created callbacks are not equal.
 */
data class OpenDetailParams(
  var playbookId: Long = 0L,
  var playContentId: Long = 0L,
  val autoFavorite: Boolean = false,
  val allowEdit: Boolean = false,
  var clickOutsideShowPolyDialog: Boolean = false,
  val showFrom: String = "normal",
  val fromForLiveTakeAppLog: String = "fun_kit",
  var playbook: Playbook? = null,
  val isFavoriteWithDetailPlaybookEnable: Boolean = true,
  val isShowStartSuccessToast: Boolean = true,
  val autoScrollStep: Int = 0,
  val needToAddPanelPage: Boolean = true,
  val panelEntrance: String = "",
  val functionNameToParamsMap: Map<String, String>? = null,
  var fetchPlaybookDetailCustomFooterView: ((Context) -> View)? = null,
  val fetchPlaybookDetailCustomHeaderView: ((Context) -> View)? = null,
  val onPlaybookDetailDialogShow: ((Long) -> Unit)? = null,
  val onPlaybookDetailDialogDataShowSuccess: ((Long) -> Unit)? = null,
  val onPlaybookDetailDialogDismiss: ((Long) -> Unit)? = null,
  val onPlaybookUpdate: ((Playbook) -> Unit)? = null,
  val onClickStartPlaybook: ((Long) -> Unit)? = null,
  val onStartSuccess: ((Long) -> Unit)? = null,
  val onBizDataReady: ((Context, String) -> View)? = null,
  val playbookDetailFooterButtonParams: List<PlaybookDetailFooterButtonParams>? = null,
  val onPlaybookEntityPagePrepareShow: ((String) -> Unit)? = null,
  val onPlaybookEntityPageShow: ((String, Int) -> Unit)? = null,
  val onPlaybookEntityPageDismiss: ((String) -> Unit)? = null,
  val playbookDetailDismissByUserHandler: ((Long) -> Boolean)? = null,
  val detailType: String = "playbook_detail",
  val businessType: String = "",
  var outerIsEditClickable: (() -> Boolean?)? = null,
  val forceShowViewMoreButtonWhenNotInLiveRoom: Boolean = false,
  var isFromLiveCenter: Boolean = false
)
