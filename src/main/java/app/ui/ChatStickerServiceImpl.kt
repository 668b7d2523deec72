/*
 * Implements the chat sticker panel callback by sending each call on to sticker repositories, the
 * sticker API, fragment factories or bottom sheets built on the caller's FragmentActivity. The
 * class's own fields hold only two lazily created objects, a typing recommendation cache and a
 * sticker repository, and several methods read or refresh data through that repository. Network
 * work runs in suspend functions over StickerApiProvider, and some of them turn failures into
 * empty or null results. Most UI entry points first pass their context, activity or view to
 * StickerPageGuard, then put arguments into a Bundle and show a sheet on the activity's
 * supportFragmentManager.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ability.SuppressPanelAutoSwitchAbility
import com.ss.android.ugc.aweme.im.common.model.StickerImage
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerSubType
import com.ss.android.ugc.aweme.im.common.model.StickerVariant
import com.ss.android.ugc.aweme.im.common.model.SwitchStickerVariantItem
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.common.view.IgnoreRecyclerAndPagerBottomSheetBehaviour
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.cache.TypingRecommendationStickerCache
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerParam
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerRequest
import com.ss.android.ugc.aweme.im.sticker.api.model.SwitchStickerVariantRequest
import com.ss.android.ugc.aweme.im.sticker.api.model.UpdateVisibilityRequest
import com.ss.android.ugc.aweme.im.sticker.api.repo.IMStickerRepository
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.search.StickerSearchFragment
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.container.fragment.StickerStorePanelFragment
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.fragment.StickerSetContentFragment
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.fragment.VideoStickerContentFragment
import com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifpanel.StickerSearchViewModel
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.model.IMPersonalizedRecommendationParams
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatStickerServiceImpl : StickerPanelCallback {

  @JvmField @Volatile var userScopedGiphyCacheInstance: TypingRecommendationStickerCache? = null

  /**
   * Backing slot for stickersRepository, with the same volatile, double-checked pattern as the
   * cache field above.
   */
  @JvmField @Volatile var stickersRepositoryInstance: IMStickerRepository? = null

  /**
   * Double-checked lazy init. The fast path reads the volatile field without a lock. Only when it
   * is null does the getter lock on this instance and check again, so callers racing on first use
   * share one cache from StickerCacheFactory.
   */
  private val userScopedGiphyCache: TypingRecommendationStickerCache
    get() = userScopedGiphyCacheInstance ?: synchronized(this) {
      userScopedGiphyCacheInstance
        ?: StickerCacheFactory.createTypingRecommendationCache().also { userScopedGiphyCacheInstance = it }
    }

  override suspend fun switchVariant(
    position: Int,
    stickerId: Long,
    @StickerVariant variant: Int,
    image: StickerImage
  ) {
    // A single-item request: position, id, image and variant are wrapped into one
    // SwitchStickerVariantItem.
    val variantItem = SwitchStickerVariantItem(position, stickerId, image, variant)
    val request = SwitchStickerVariantRequest(listOf(variantItem))
    // The value of checkValid is discarded. There is no try/catch here, so any exception from the
    // call or the check reaches the suspend caller.
    StickerApiProvider.provide().switchStickerVariant(request).checkValid()
  }

  override fun bindScope(lifecycleScope: LifecycleCoroutineScope) {
    // Preloading happens only when this gate is on. Otherwise the cache is not created until
    // something else reads it.
    if (!AbTestGate.enableStickerUnLike()) return
    // Dispatchers.IO keeps the preload off the main thread, so the first, synchronized access to
    // the cache can happen on a background thread.
    lifecycleScope.launch(Dispatchers.IO) {
      userScopedGiphyCache.preload()
    }
  }

  override fun createStickerView(
    context: Context,
    getData: StickerPanelDataSource,
    onStickerSend: (String, StickerSource) -> Unit,
    onSwitchPanelClick: () -> Unit,
    onShowPanelChange: (Boolean) -> Unit
  ): View {
    val view = StickerPanelView(context)
    // With attachToRoot true, inflate returns the root, so panelLayout is the StickerPanelView
    // itself and the lookups below search the inflated children.
    val panelLayout = LayoutInflater.from(context).inflate(R.layout.cr5, view, true)
    val badgeView = panelLayout.findViewById<View>(R.id.fy9)
    val layoutParams = badgeView.layoutParams as ViewGroup.MarginLayoutParams
    // Moves the badge 55dp down, converted to pixels and rounded to an integer margin.
    layoutParams.topMargin = DimenUtils.dpToPx(55).roundToInt()
    badgeView.layoutParams = layoutParams
    panelLayout.findViewById<TextView>(R.id.vdi).setText("")
    // The panel object is not kept. The view is passed as both first and third argument, and the
    // search view model fetches through getData and runs in the view's lifecycleScope.
    EmbeddedGifPanel(
      view,
      StickerSearchViewModel(StickerSearchDataFetcherFactory(getData), view.lifecycleScope),
      view,
      StickerPanelListenerAdapter(onStickerSend),
      view.panelCallback
    )
    // The two outward callbacks are stored on the view only after the panel is wired.
    view.onSendClick = onSwitchPanelClick
    view.onCloseClick = onShowPanelChange
    return view
  }

  override suspend fun checkStickerValid(id: Long): Boolean {
    // A sticker found among the stored favourites returns true without any network call.
    return StickerStoreHelper.getStickerRepository().getFavouriteSticker(id.toString())?.let {
      // This return leaves the whole function, so the let's value never reaches the elvis branch.
      return true
    } ?: run {
      // loadStickersAsync yields null on any exception, so a failed fetch ends as false.
      val stickerItem = loadStickersAsync(listOf(id), null)?.firstOrNull()
      val favoriteTime = stickerItem?.favoriteTime
      // Valid only when favoriteTime is set and positive. A missing item, a null time or 0 all
      // give false.
      favoriteTime != null && favoriteTime > 0L
    }
  }

  override fun sendStickerWithParams(
    activity: FragmentActivity,
    stickerId: Long,
    index: Int,
    requestId: String?,
    source: String?,
    conversationId: String?,
    imRequestId: String?,
    isToChat: Boolean,
    enterFrom: String?,
    reqParams: Map<String, String>,
    playEntranceIndex: Int?,
    action: () -> Unit
  ) {
    // The guard runs before the panel opens, and a null conversationId is passed on as an empty
    // string.
    StickerPageGuard.ensureFragmentActivity(activity)
    StickerStorePanelFragment.showPanel(
      activity,
      stickerId,
      index,
      requestId,
      source,
      conversationId ?: "",
      imRequestId,
      isToChat,
      enterFrom,
      reqParams,
      playEntranceIndex,
      action
    )
  }

  override fun createStickerListFragment(
    selectType: Int,
    imRequestId: String?,
    source: String?
  ): Fragment {
    // The guard is handed the activity at the top of ActivityStack, which is null when the stack
    // is empty.
    StickerPageGuard.ensureContext(ActivityStack.top()?.activity)
    DurationPerfMon.track(StickerStorePerformanceEvent(), true)
    // The scene is always SET_PROFILE and the tab is always STICKER_SET. Only selectType, source
    // and imRequestId vary, passed in that order.
    return StickerFragmentFactory.createFragment(
      StickerStoreScene.SET_PROFILE.type,
      StickerTabType.STICKER_SET.type,
      selectType,
      source,
      imRequestId
    )
  }

  override fun initPanel(context: Context) {
    StickerPageGuard.ensureContext(context)
    // Opens the sticker route from the given context after the guard check.
    SmartRouter.buildRoute(context, "//video/sticker").open()
  }

  override fun dismissPanel() {
  }

  override suspend fun fetchStickerPageByCursor(
    offset: Int,
    requestId: String?,
    query: String?,
    imRequestId: Long?,
    inputRoomId: String?
  ): Triple<List<StickerItem>?, Boolean, String?> {
    // Passes every argument through unchanged and returns the helper's triple as is.
    val pair = StickerSearchHelper.searchSimilarStickers(offset, requestId, query, imRequestId, inputRoomId)
    return pair
  }

  override fun onCleared() {
  }

  override fun setPanelVisible(isVisible: Boolean) {
    // The first access here creates the repository. Visibility is forwarded with a fixed false
    // second flag.
    stickersRepository.refreshFavouriteStickers(isVisible, false)
  }

  override fun refreshAddedStickerSets(force: Boolean) {
    // Same as above: force is forwarded and the second flag is fixed to false.
    stickersRepository.refreshAddedStickerSets(force, false)
  }

  override fun cleanExpiredTypingRecommendationCache() {
    stickersRepository.cleanExpiredTypingRecommendationCache()
  }

  override fun addFavouriteSticker(item: StickerItem) {
    StickerStoreHelper.getStickerRepository().addFavouriteSticker(item)
  }

  override fun refreshPanel() {
    // Sets the intercept flag in StickerPreferences. tryLaunchEditor reads an intercept key and
    // clears the flag when it finds it set.
    StickerPreferences.setInterceptEducation(true)
  }

  override fun isStickerBlocked(stickerId: String?): Boolean {
    // The sub-type is parsed from the id string, so the decision depends only on that parse and
    // the live service state.
    val stickerSubType: StickerSubType = StickerSubType.parse(stickerId)
    val liveStickerService = pluggableSpi(ILiveOuterService::class.java)
    val input = liveStickerService?.V3()

    // DEFAULT is always blocked. CUSTOMIZED is blocked only when the live service exists and V3()
    // reports enabled, and every other sub-type passes. For example, CUSTOMIZED with no service
    // gives false.
    if ((liveStickerService != null && input?.isEnabled() == true && stickerSubType == StickerSubType.CUSTOMIZED) || stickerSubType == StickerSubType.DEFAULT) {
      return true
    }
    return false
  }

  override fun tryLaunchEditor(
    context: Context,
    position: Int,
    sceneType: Int,
    pnsParam: String?,
    callback: (Int) -> Unit
  ): Boolean {
    StickerPageGuard.ensureContext(context)
    // Education sheets are considered only for position 0 and a logged-in user. Any other case
    // returns false.
    if (position == 0 && LoginUtils.isLogin()) {
      val keva = StickerPreferences.getKeva()
      val userID = SupportService.instance.accountService.getCurUserId() ?: ""
      // The key is made per user by appending the current user id, or an empty id when there is
      // none.
      val interceptShown = keva.getBoolean("key_intercept_education_sheet$userID", false)
      // A set intercept flag is used up once: it is cleared and no sheet appears this time.
      if (interceptShown) {
        StickerPreferences.setInterceptEducation(false)
        return false
      }
      // CREATE_AND_NOT_NOW appears only until the feed education sheet has been shown for this
      // user. Once it has, control falls through to the GOT_IT check.
      if (sceneType == EducationSheetType.EDUCATION_SHEET_CREATE_AND_NOT_NOW.value) {
        val feedKeva = StickerPreferences.getKeva()
        val feedUserID = SupportService.instance.accountService.getCurUserId() ?: ""
        val feedShown = feedKeva.getBoolean("key_has_show_feed_education_sheet$feedUserID", false)
        if (!feedShown) {
          val fragmentManager = ActivityFinder.findFragmentActivity(context)?.supportFragmentManager
          if (fragmentManager != null) {
            val educationSheet = EducationSheetDialog(sceneType, context, callback)
            educationSheet.show(fragmentManager, pnsParam)
          }
          // Returns true even when no fragment manager was found and nothing was shown.
          return true
        }
      }
      // GOT_IT appears only while StickerPreferences reports it not yet shown. As above, true is
      // returned whether or not a sheet could be shown.
      if (sceneType == EducationSheetType.EDUCATION_SHEET_GOT_IT.value && !StickerPreferences.isGotItShown()) {
        val fragmentManager = ActivityFinder.findFragmentActivity(context)?.supportFragmentManager
        if (fragmentManager != null) {
          val educationSheet = EducationSheetDialog(sceneType, context, callback)
          educationSheet.show(fragmentManager, pnsParam)
        }
        return true
      }
    }
    return false
  }


  override fun isStickerDownloaded(stickerId: Long): Boolean {
    // A missing flow or null snapshot counts as an empty list, which gives false.
    val stickerSet = stickersRepository.addedStickerSetsFlow?.value?.value ?: emptyList()
    val stickerSetIds = stickerSet.mapNotNull { it.setId }.toSet()
    if (stickerSetIds.contains(stickerId)) {
      return true
    }
    return false
  }

  override suspend fun requestStickerList(
    categoryId: Int,
    unreadTime: Long?,
    isVisible: Boolean
  ) {
    // Visible maps to 2 and hidden maps to 1 in the visibility request.
    val visibilityType = if (isVisible) 2 else 1
    StickerApiProvider.provide().updateVisibility(
      UpdateVisibilityRequest(categoryId, visibilityType, unreadTime)
    )
  }

  override suspend fun requestStickers(request: GetStickerRequest): List<StickerItem> =
    try {
      // Any exception, or a null sticker list, becomes an empty list, so callers cannot tell a
      // failure from no results.
      StickerApiProvider.provide().getStickersByIds(request).stickers.orEmpty()
    } catch (e: Exception) {
      emptyList()
    }

  override fun openStickerDetail(
    fragment: Fragment,
    scene: String?,
    stickerId: String?,
    groupIds: String?,
    searchRecParams: IMPersonalizedRecommendationParams?,
    designTypes: List<Int>?,
    onComplete: (Boolean) -> Unit,
    showSimplePanel: Boolean,
    entrance: String?
  ) {
    StickerPageGuard.ensureFragmentActivity(fragment.activity)
    // With no attached activity the method returns before onComplete is called.
    val activity = fragment.activity ?: return

    // onComplete(true) fires before the sheet opens, and the dismiss handler later calls
    // onComplete(false), so the calls come as a true, false pair.
    onComplete.invoke(true)
    val stickerSearchFragment =
      StickerSearchFragment().apply {
        // Optional values are added only when non-null. The allowed types list is stored as an int
        // array.
        arguments = Bundle().apply {
          scene?.let {
            putString("sticker_search_input", it)
          }
          stickerId?.let {
            putString("conversation_id", it)
          }
          groupIds?.let {
            putString("vm", it)
          }
          putString("enter_method", "dm_sticker_panel")
          putParcelable("personalized_params", searchRecParams)
          designTypes?.let {
            putIntArray("allowed_sticker_types", it.toIntArray())
          }
          putBoolean("show_simple_toast_in_search_panel", showSimplePanel)
          entrance?.let {
            putString("scene", it)
          }
        }
      }

    // Eighty percent of screen height, for example 2000px gives 1600, is passed as both offsets.
    val sheetHeight = (ScreenUtils.getScreenHeight(activity) * 0.8f).toInt()
    val suppressAbility = AbilityFinder.find(
      FragmentAbilityHost.forFragment(fragment, null),
      SuppressPanelAutoSwitchAbility::class.java,
      null
    )
    // Auto switching is suppressed while the sheet is up. The dismiss handler finds the ability
    // again through the fragment and turns suppression off.
    suppressAbility?.setSuppressAutoSwitch(true)
    val builder = SheetBuilder(false, 0)
    builder.setState(2)
    builder.setOffsets(sheetHeight, sheetHeight)
    builder.sheet.fullScreen = true
    builder.sheet.useAltSheetLayout = false
    builder.cornerRadius(48)
    builder.sheet.contentFragment = stickerSearchFragment
    builder.sheet.onDismiss = {
      AbilityFinder.find(
        FragmentAbilityHost.forFragment(fragment, null),
        SuppressPanelAutoSwitchAbility::class.java,
        null
      )?.setSuppressAutoSwitch(false)
      onComplete.invoke(false)
    }
    builder.sheet.behavior = IgnoreRecyclerAndPagerBottomSheetBehaviour()
    builder.sheet.show(activity.supportFragmentManager, "StickerSearchFragment")
  }

  override fun getStickerType(type: Int?): StickerStyle {
    // The six listed types map to static. Anything else, including null, falls through to
    // animated.
    when (type) {
      StickerType.STATIC.type,
      StickerType.VIDEO_STICKER_STATIC.type,
      StickerType.PHOTO_STICKER.type,
      StickerType.AISELF_STICKER.type,
      StickerType.AIMOJI_STICKER_STATIC.type,
      StickerType.PHOTO_COMMENT_STICKER.type -> {
        return StickerStyle.STATIC_STICKER
      }
    }

    return StickerStyle.ANIMATED_STICKER
  }

  override fun bindTemplateView(view: View?, template: StickerTemplate) {
    StickerPageGuard.ensureView(view)
    // A null view, or a missing context, activity or fragment manager, ends the call silently with
    // no sheet.
    if (view == null) return
    val context = view.context ?: return
    val activity = ActivityFinder.findFragmentActivity(context) ?: return
    val fragmentManager = activity.supportFragmentManager ?: return

    val sheetBuilder = ActionSheetBuilder()
    val userInfo = template.userInfo
    // With no user info, or with a null nickname or avatar urls, the sheet is still shown but has
    // no items.
    val actions: Collection<SheetActionItem> = if (userInfo == null) {
      emptyList()
    } else {
      val userId = userInfo.userId
      val nickName = userInfo.nickName
      val urls = userInfo.avatarThumb?.urls
      if (nickName == null || urls == null) {
        emptyList()
      } else {
        // The origin video id, sticker id, type and creator id all come from string extras and may
        // be null.
        val extras = template.baseRequestComponent.queryData.extras
        val originVideoId = extras["a:origin_video_id"]
        val stickerId = extras["a:sticker_id"]
        val stickerType = extras["a:sticker_type"]
        val creatorUserId = extras["a:sticker_creator_user_id"]
        val stickerCreateScene = template.stickerCreateScene
        val stickerVariant = template.stickerVariant
        val items = ArrayList<SheetActionItem>()

        val viewVideoItem = SheetActionItem()
        viewVideoItem.setIconRes(R.raw.icon_play_circle)
        viewVideoItem.setTextRes(R.string.syb)
        viewVideoItem.setOnClick { StickerTemplateActions.openOriginVideo(view, originVideoId, stickerId) }
        items.add(viewVideoItem)

        // Non-numeric id or type strings become null rather than throwing.
        val stickerIdValue = stickerId?.toLongOrNull()
        val stickerTypeValue = stickerType?.toIntOrNull()
        val favoriteItem = SheetActionItem()
        favoriteItem.setIconRes(R.raw.icon_star)
        favoriteItem.text = view.context?.getString(R.string.k20) ?: ""
        favoriteItem.setOnClick(
          AddStickerToFavoritesAction(
            stickerCreateScene,
            view,
            stickerTypeValue,
            stickerVariant,
            stickerIdValue,
            originVideoId,
            creatorUserId
          )
        )
        items.add(favoriteItem)

        val creatorItem = SheetActionItem()
        // The creator row's icon is the avatar url list, and the nickname is formatted into the
        // row text.
        creatorItem.iconProvider = { urls }
        creatorItem.text = String.format(view.context.getString(R.string.sya), nickName)
        creatorItem.setOnClick(OpenStickerCreatorProfileAction(userId, stickerId, originVideoId))
        items.add(creatorItem)
        items
      }
    }
    // The three items are added in order: view video, favourite, creator.
    sheetBuilder.addItems(*actions.toTypedArray())
    sheetBuilder.build().show(fragmentManager, "StickerStoreHelper")
  }

  override fun release() {
    val stickerApi = IMStickerApi.provide()
    // Panel visibility is always restored to true. Keyboard visibility is restored only when the
    // store config is enabled.
    stickerApi.imStickerStoreService.setPanelVisible(true)
    if (DmStickerStoreConfigHolder.config.enable) {
      stickerApi.imStickerStoreService.setKeyboardVisible(true)
    }
  }

  override suspend fun fetchRecommendedStickers(
    offset: Int,
    requestId: String?,
    stickerIds: String?,
    imRequestId: Long?,
    inputRoomId: String?
  ): Triple<List<StickerItem>?, Boolean, String?> {
    // Passes every argument through unchanged, like fetchStickerPageByCursor.
    val pair = StickerSearchHelper.fetchRecommended(offset, requestId, stickerIds, imRequestId, inputRoomId)
    return pair
  }

  override fun onStickerEvent(
      activity: FragmentActivity,
      item: String?,
      vm: String?,
      extParams: Bundle?,
      heightOffset: Int?
  ) {
    StickerPageGuard.ensureFragmentActivity(activity)
    val sceneList = listOf(StickerTabType.STICKER_SET.type)
    // Records that the sticker store was entered before the sheet opens.
    StickerPreferences.getKeva().storeBoolean("has_enter_sticker_store", true)
    val viewModelKey = vm ?: ""
    val screenHeight = ScreenUtils.getScreenHeight(activity)
    // heightOffset is used as given. Otherwise the height is 73% of the screen, for example 2000
    // gives 1460.0.
    val initialHeight: Number = heightOffset ?: (screenHeight * 0.73f)
    val screenHeightValue = screenHeight.toFloat()
    val maxHeight = 0.95f * screenHeightValue
    // A static field written before the sheet shows. For example, 1460/2000 = 0.73 against 0.95
    // gives 0.22.
    StickerStorePanelFragment.heightRatioDiff =
      abs(initialHeight.toFloat() / screenHeightValue - maxHeight / screenHeightValue)
    // The store session is keyed by the activity's hashCode as a string.
    IMStickerApi.provide().imStickerAnalytics.markStoreSession(activity.hashCode().toString())
    val builder = SheetBuilder(false, 0)
    builder.setState(2)
    builder.setOffsets(initialHeight.toInt(), maxHeight.toInt())
    builder.sheet.useAltSheetLayout = false
    builder.sheet.fullScreen = true
    val fragment = StickerStorePanelFragment()
    // A non-null extParams bundle is reused, so the caller's bundle gets the keys added below.
    val arguments = extParams ?: Bundle()
    arguments.putIntArray("tab_type_list", sceneList.toIntArray())
    if (item != null) {
      arguments.putString("conversation_id", item)
    }
    arguments.putString("vm", viewModelKey)
    fragment.arguments = arguments
    builder.sheet.contentFragment = fragment
    val backgroundColor = ThemeUtils.resolveColor(R.attr.a0l, activity)
    builder.sheet.backgroundColor = backgroundColor
    // Dismissal reports back to StickerStorePanelFragment with the same activity.
    builder.sheet.onDismiss = { StickerStorePanelFragment.onPanelDismissed(activity) }
    builder.sheet.show(activity.supportFragmentManager, "sticker_store_panel")
  }

  override fun sendStickerMessage(
    activity: FragmentActivity,
    path: String?,
    photoId: String?,
    isDynamic: Boolean,
    imRequestId: String?,
    horizontalMargin: Int,
    verticalMargin: Int,
    curTime: Long,
    stickerTextList: ArrayList<String>,
    captionEdited: Boolean,
    leads: String?
  ) {
    StickerPageGuard.ensureContext(activity)
    val intent = Bundle().apply {
      putString("page_type", "store_video_sticker_page")
      putString("aid", photoId)
      putString("sticker_file_path", path)
      // Dynamic stickers are typed 3 and static ones 4.
      putInt("sticker_type", if (isDynamic) 3 else 4)
      putString("uid", imRequestId)
      putInt("width", horizontalMargin)
      putInt("height", verticalMargin)
      putLong("total_duration", curTime)
      // has_text is derived from the list, and the full list is stored as well.
      putBoolean("has_text", stickerTextList.isNotEmpty())
      putBoolean("has_crop", captionEdited)
      putStringArrayList("sticker_texts", stickerTextList)

      // entry_method is added only when leads has content.
      if (StringChecks.hasContent(leads)) {
        putString("entry_method", leads)
      }
    }
    startPublishEditPage(activity, intent, 100)
  }

  override fun createStickerFragment(
    sceneStickerType: Int,
    selectType: String?,
    source: String?
  ): Fragment {
    StickerPageGuard.ensureContext(ActivityStack.top()?.activity)
    // Unlike createStickerListFragment, the tab is VIDEO_STICKER and no performance event is
    // tracked.
    return StickerFragmentFactory.createFragment(
      StickerStoreScene.SET_PROFILE.type,
      StickerTabType.VIDEO_STICKER.type,
      sceneStickerType,
      source,
      selectType
    )
  }

  override suspend fun sendStickerWithMenu(
    roomId: String?,
    view: View?,
    messageStickerId: Long,
    imStickerId: String?,
    stickerType: Int,
    sceneType: String?,
    menuHeight: Int?,
    useFullScreenPanel: (Int) -> Unit,
    enableClickAnim: Boolean,
    verticalMargin: Int,
    predefinedTags: Int?,
    leads: String?,
    action: StickerSendAction?
  ) {
    // The scene is fixed to "chat", and useFullScreenPanel is wrapped in StickerFailAdapter before
    // it is passed on.
    StickerStoreHelper.sendStickerMenu(
      "chat",
      roomId,
      view,
      messageStickerId,
      imStickerId,
      stickerType,
      sceneType,
      menuHeight,
      StickerFailAdapter(useFullScreenPanel),
      null,
      enableClickAnim,
      verticalMargin,
      predefinedTags,
      false,
      leads,
      action,
      null
    )
  }

  override fun createPanelAdapter(): PerfTracingEvent? {
    // Returns a new event object on every call.
    return StickerStorePerformanceEvent()
  }

  override fun showStickerCreatedSheet(activity: FragmentActivity, sticker: VideoSticker) {
    val view = ComposeView(activity)
    view.setContent { StickerCreatedSheetContent(view) }
    val sheet = SheetBuilder(false, 0).sheet
    sheet.contentView = view
    // Dismissal reports the created sticker to StickerCreatedSheetTracker.
    sheet.onDismiss = { StickerCreatedSheetTracker.onSheetDismissed(sticker) }
    sheet.show(activity.supportFragmentManager, "StickerCreatedSheet")
  }

  override fun reportStickerSend(
    activity: FragmentActivity,
    stickerId: String?
  ) {
    StickerPageGuard.ensureFragmentActivity(activity)
    // Offline: a toast is shown, a NETWORK_NOT_CONNECT result with zero timings is logged, and the
    // method returns before any dialog exists.
    if (!NetworkUtils.isNetworkAvailable(activity)) {
      val toast = TextToastBuilder(activity)
      toast.setMessageRes(R.string.fdb)
      toast.show()
      IMStickerApi.provide().imStickerAnalytics.logStickerDownloadResult(
        NetworkErrorCode.NETWORK_NOT_CONNECT.status,
        0L, 0L, 0L, stickerId, "chat", "chat", "", ""
      )
      return
    }
    val shimmerEffect = LoadingDialog(activity)
    shimmerEffect.setMessageRes(R.string.suq)
    shimmerEffect.setCancelOnTouchOutside(false)
    shimmerEffect.setCancelable(false)

    // A null or contentless id leaves the dialog built but never shown, and nothing is launched.
    if (stickerId != null && StringChecks.hasContent(stickerId)) {
      shimmerEffect.show()
      // elapsedRealtime is monotonic, so the start time passed on is unaffected by wall clock
      // changes.
      val startTime = SystemClock.elapsedRealtime()
      CoroutineScope(Dispatchers.IO).launch {
        assemblyStickerAnimation(
          stickerId,
          "chat",
          "long_press_panel",
          activity,
          shimmerEffect,
          startTime
        )
      }
    }
  }

  override val stickerPlusIconRes: Int
    get() = R.raw.icon_sticker_plus

  override fun bindUserToFragment(
    fragment: Fragment,
    user: User?
  ) {
    // Only these two fragment types are handled. Any other fragment is ignored.
    if (fragment is StickerSetContentFragment) {
      try {
        // The user is set before the refresh, so the refresh runs for the new user.
        fragment.viewModel.user = user
        fragment.viewModel.manualListRefresh()
      } catch (e: Exception) {
        // Failures are ignored; the list is simply not refreshed.
      }
    } else if (fragment is VideoStickerContentFragment) {
      try {
        fragment.viewModel.user = user
        fragment.viewModel.manualListRefresh()
      } catch (e: Exception) {
        // Failures are ignored; the list is simply not refreshed.
      }
    }
  }

  override suspend fun loadStickersAsync(ids: List<Long>, onError: ((Exception) -> Unit)?): List<StickerItem>? = try {
    val api = StickerApiProvider.provide()
    val params = ids.map {
      // Each id becomes one param with the SocialAvatarStickerType source. An empty id list sends
      // a request with no params.
      GetStickerParam(StickerSourceType.SocialAvatarStickerType.value, it, null)
    }
    val response = api.getStickersByIds(GetStickerRequest(params, StickerRestrictCheckExperiment.isEnabled()))
    // Any exception, including one from checkValid, goes to onError and yields null.
    response.checkValid()
    // stickers may itself be null, so null can also mean a valid but empty response.
    response.stickers
  } catch (e: Exception) {
    onError?.invoke(e)
    null
  }

  override fun isStickerSupported(stickerId: String?): Boolean {
    val stickerSubType: StickerSubType = StickerSubType.parse(stickerId)
    val liveStickerService = pluggableSpi(ILiveOuterService::class.java)
    val input = liveStickerService?.V3()

    // Only CUSTOMIZED with the live service present and enabled is supported. Unlike
    // isStickerBlocked, DEFAULT gives false here.
    if (liveStickerService != null && input?.isEnabled() == true && stickerSubType == StickerSubType.CUSTOMIZED) {
      return true
    }
    return false
  }

  /**
   * Same double-checked init as the cache. The factory result is cast, so a
   * non-IMStickerRepository result throws ClassCastException on first access.
   */
  val stickersRepository: IMStickerRepository
    get() = stickersRepositoryInstance ?: synchronized(this) {
      stickersRepositoryInstance
        ?: (StickerRepositoryFactory.create() as IMStickerRepository).also { stickersRepositoryInstance = it }
    }
}
