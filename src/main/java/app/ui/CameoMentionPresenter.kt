/*
 * Drives the mention input box for cameo creation by wiring the mention list, mention editor,
 * photo album and quota source together and deciding whether input is enabled. onCreate sets up
 * the ellipsis menu, registers LiveData observers and debounced Rx streams, then computes the
 * enabled state once, and several of those observers funnel back into updateInputEnabled.
 * handleAction turns bottom bar events into clears, album start or stop, or a GenerationData
 * posted on userLevelLive. handleMentionSelect either selects a mention or posts a
 * MentionExceptionEvent on cameoStatusLiveData. Rx subscriptions live in disposables until
 * onDestroy, and the popup is dismissed on pause.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.extensions.LIZ
import com.ss.android.ugc.aweme.aiuikit.api.components.input.IMentionEditUiComponent
import com.ss.android.ugc.aweme.aiuikit.api.components.mentionlist.IMentionListUiComponent
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.album.AICreationAlbumApi
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.mob.AICreationMobApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

class CameoMentionPresenter(
    val params: MentionPageBuilder,
    val scene: SceneHost<Nothing>,
    override val diContainer: DiContainer
) : BaseComponent2(), InputBoxEventsApi, DiContainerOwner {
    override val apiComponent: InputBoxEventsApi = this

    val inputMentionListApi: IMentionListUiComponent by viewModel(diContainer, IMentionListUiComponent::class.java, null)
    val choosePhotoApi: AICreationAlbumApi by viewModel(diContainer, AICreationAlbumApi::class.java, null)
    val mentionEditUi: IMentionEditUiComponent by viewModel(diContainer, IMentionEditUiComponent::class.java, null)
    val mobApi: AICreationMobApi by viewModel(diContainer, AICreationMobApi::class.java, null)

    private val disposables = DisposableBag()

    override val userLevelLive: MutableLiveData<GenerationData> = MutableLiveData()

    override val cameoStatusLiveData: MutableLiveData<MentionExceptionEvent> = MutableLiveData()

    /**
     * Looked up once, on first access, in the edit page's control container, and stays null when
     * no such view exists there.
     */
    val menuView: View? by lazy {
        params.editPage.controlContainer.findViewById<View>(R.id.qo)
    }

    /**
     * Holds the latest popup so onPause can dismiss it; each menu click replaces it with a new
     * one.
     */
    var popupWindow: Popup? = null

    private fun updateCameoMenu() {
        val options = params.ellipsisMenuItems
        // With the menu flag off, or with null or empty menu items, the menu view is hidden and
        // gets no click listener.
        if (!params.cameoMenuEnable.create() || options == null || options.isEmpty()) {
            menuView?.let { setViewVisibility(View.GONE, it) }
            return
        }
        menuView?.let {
            setClickListener(View.OnClickListener { anchor ->
                popupWindow = Popup(anchor.context, options).apply { showAsDropDown(anchor) }
            }, it)
        }
    }

    private fun observeViewModels() {
        // Last cameo status seen, so repeated values are ignored
        var lastCameoStatus: Any? = null
        // The tracker starts at null, so a first status of null is ignored as well.
        params.selfCameoStatusLiveData?.observe(this) { status ->
            if (status != lastCameoStatus) {
                lastCameoStatus = status
                updateInputEnabled()
            }
        }

        inputMentionListApi.searchLive.observe(this) { search ->
            mentionEditUi.updateSearch(search)
        }
        inputMentionListApi.loadingLive.observe(this) { loading ->
            if (!loading) {
                mentionEditUi.resetSearch()
            }
        }
        inputMentionListApi.mentionListLive.observe(this) {
            updateInputEnabled()
        }

        mentionEditUi.inputLive?.observe(this) {
            updateInputEnabled()
        }

        // DEFAULT wipes the selection units, mention pairs and search tag and hides the editor;
        // MENTIONING only shows it.
        mentionEditUi.stateLive.observe(this) { state ->
            when (state) {
                InputBoxUiState.DEFAULT -> {
                    mentionEditUi.selectionUnits = emptyList()
                    inputMentionListApi.mentionPairs = emptyList()
                    inputMentionListApi.searchTag = ""
                    mentionEditUi.visibility = View.GONE
                }
                InputBoxUiState.MENTIONING -> {
                    mentionEditUi.visibility = View.VISIBLE
                }
            }
        }

        // The item list passed to the quota listener is ignored; any quota update just recomputes
        // the enabled state.
        params.restQuotaProvider?.create()?.setQuotaListener {
            updateInputEnabled()
        }

        // Typing is debounced by 300 ms, so a burst of keystrokes causes one enabled-state check
        // after input pauses, delivered on the main thread.
        mentionEditUi.textChanges
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(MainSchedulers.mainThread())
            .subscribe {
                updateInputEnabled()
            }.also { disposables.add(it) }

        // Search text is debounced by 200 ms and stored as the tag first; non-empty text then
        // fetches search results, while null or empty text reloads the full mention list.
        mentionEditUi.searchChanges
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(MainSchedulers.mainThread())
            .subscribe { text ->
                inputMentionListApi.searchTag = text
                if (!text.isNullOrEmpty()) {
                    inputMentionListApi.fetchSearchList(text)
                } else {
                    inputMentionListApi.fetchMentionList()
                }
            }.also { disposables.add(it) }

        mentionEditUi.visibilityLive.observe(this) { visibility ->
            inputMentionListApi.isVisible = visibility == View.VISIBLE
        }

        // A null media clears the editor's images, since listOfNotNull yields an empty list.
        choosePhotoApi.mediaLive.observe(this) { media ->
            mentionEditUi.updateInputImages(listOfNotNull(media))
        }
    }

    /**
     * The Runnable is handed to LIZ, and the enabled state is then computed once right away
     * instead of waiting for a first event.
     */
    private fun bindLifecycle() {
        LIZ(Runnable { updateInputEnabled() })
        updateInputEnabled()
    }

    private fun hasMentions(): Boolean {
        return inputMentionListApi.mentionListLive.value.orEmpty().isNotEmpty()
    }

    /**
     * Input is enabled only when satisfyUpload holds or a block of type mention exists, every
     * relevant user passes isBlocked, and quota remains. Example: no input blocks, one mention
     * pair, a mention list of two items that both pass isBlocked, quota 3. satisfyUpload is true
     * through the pair, blocks.all over an empty list is true, the mention list check keeps it
     * true, and input is enabled. With no quota provider, remaining counts as 0 and input stays
     * disabled.
     */
    fun updateInputEnabled() {
        val blocks = mentionEditUi.inputBlocks.orEmpty()
        val satisfyUpload = hasMentions() &&
            (inputMentionListApi.mentionPairs.orEmpty().isNotEmpty() || blocks.isNotEmpty())

        val hasMentionBlock = blocks.any { it.type == "mention" }
        var allChoicesBlocked = blocks.all {
            val user = it.userItem
            user == null || MentionDataItemUtils.isBlocked(user)
        }
        // The mention list is consulted only if every block passes, and an empty mention list
        // leaves the result true.
        if (allChoicesBlocked) {
            val mentionsList = inputMentionListApi.mentionListLive.value.orEmpty()
            if (mentionsList.isNotEmpty()) {
                allChoicesBlocked = mentionsList.all {
                    MentionDataItemUtils.isBlocked(it)
                }
            }
        }

        val hasQuota = (params.restQuotaProvider?.create()?.remaining() ?: 0) > 0
        mentionEditUi.setInputEnabled((satisfyUpload || hasMentionBlock) && allChoicesBlocked && hasQuota)
    }

    fun handleAction(event: BottomBarEvent) {
        when (event) {
            is BottomBarClearEvent -> {
                mentionEditUi.clearInput(event)
                return
            }

            is BottomBarBooleanEvent -> {
                val input = mentionEditUi.inputBlocks.orEmpty()
                // Mentions come from the mention list when it is non-empty, and otherwise from the
                // users attached to input blocks.
                val mentions = if (hasMentions()) {
                    inputMentionListApi.mentionListLive.value?.let {
                        ListUtils.toList(it)
                    }
                } else {
                    ListUtils.toList(input.mapNotNull { it.userItem })
                }
                // Only a media whose path FilePathUtils accepts is sent; otherwise inputImages is
                // empty.
                val selectMedias = choosePhotoApi.mediaLive.value.let {
                    if (it != null && FilePathUtils.isValid(it.path)) listOf(it) else emptyList()
                }
                userLevelLive.value = GenerationData(
                    inputBlocks = input,
                    inputImages = selectMedias,
                    blockUnits = inputMentionListApi.mentionPairs,
                    mentionList = mentions,
                    isFromMentionList = hasMentions(),
                    isAiRegenerate = event.value
                )
                return
            }

            is BottomBarUploadClickEvent -> {
                when (event.type) {
                    ActionType.UPLOAD -> choosePhotoApi.onStart()
                    ActionType.DELETE -> choosePhotoApi.onStop()
                }
                return
            }
        }
    }

    fun handleMentionSelect(mentionEvent: ClickMentionEvent) {
        // MENTION_LIST and any unknown source map to UPON_INPUT; only PANEL maps to AFTER_MENTION.
        val triggerType = when {
            mentionEvent.source == MentionSource.MENTION_LIST.from -> CameoTrigger.UPON_INPUT
            mentionEvent.source == MentionSource.PANEL.from -> CameoTrigger.AFTER_MENTION
            else -> CameoTrigger.UPON_INPUT
        }
        when {
            MentionDataItemUtils.isGenerating(mentionEvent.mentionDataItem) -> {
                val exceptionEvent = MentionExceptionEvent(
                    mention = mentionEvent.mentionDataItem,
                    state = CameoInviteState.GENERATING,
                    scene = triggerType,
                    pos = (mentionEvent.position ?: 0) + 1
                )
                cameoStatusLiveData.value = exceptionEvent
            }

            MentionDataItemUtils.isPureMySelf(mentionEvent.mentionDataItem) -> {
                val exceptionEvent = MentionExceptionEvent(
                    mention = mentionEvent.mentionDataItem,
                    state = CameoInviteState.NO_CAMEO_CAN_INVITE,
                    scene = triggerType,
                    pos = (mentionEvent.position ?: 0) + 1
                )
                cameoStatusLiveData.value = exceptionEvent
            }

            MentionDataItemUtils.isFriendRelation(mentionEvent.mentionDataItem) -> {
                // invited false or null gives NO_CAMEO_CAN_INVITE; only invited == true gives
                // NO_CAMEO_INVITED.
                val exceptionEvent = MentionExceptionEvent(
                    mention = mentionEvent.mentionDataItem,
                    state = if (MentionDataItemUtils.isFriendRelation(mentionEvent.mentionDataItem) && mentionEvent.mentionDataItem.invited != true) {
                        CameoInviteState.NO_CAMEO_CAN_INVITE
                    } else {
                        CameoInviteState.NO_CAMEO_INVITED
                    },
                    scene = triggerType,
                    pos = (mentionEvent.position ?: 0) + 1
                )
                cameoStatusLiveData.value = exceptionEvent
            }

            !MentionDataItemUtils.isBlocked(mentionEvent.mentionDataItem) -> {
                val exceptionEvent = MentionExceptionEvent(
                    mention = mentionEvent.mentionDataItem,
                    state = CameoInviteState.NO_PERMISSION,
                    scene = triggerType,
                    pos = (mentionEvent.position ?: 0) + 1
                )
                cameoStatusLiveData.value = exceptionEvent
            }

            else -> {
                mentionEditUi.selectMention(mentionEvent)
            }
        }
    }

    /**
     * The menu is set up first, then the observers, so that bindLifecycle computes the initial
     * enabled state after all sources are hooked up.
     */
    override fun onCreate() {
        super.onCreate()
        updateCameoMenu()
        observeViewModels()
        bindLifecycle()
    }

    /**
     * Only the Rx subscriptions need disposing here, because the LiveData observers were
     * registered with this component as their lifecycle owner.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Closes any open ellipsis popup so it does not outlive the paused screen.
     */
    override fun onPause() {
        super.onPause()
        popupWindow?.dismiss()
    }
}
