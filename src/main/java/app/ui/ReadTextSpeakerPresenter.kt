/*
 * Gates a text-to-speech speaker feature in the text sticker editor behind a settings value and a
 * login or music-service check in onCreate, then dismisses the popup whenever the text, the
 * preview state or the text input state changes. Speaker effects arrive through setReadEffects,
 * which stores them and calls buildLockKeywordMap to map lowercase lock keywords to the IDs of
 * speakers still locked for the current user. A non-empty map turns readingEnabled on and creates
 * the UnLockTTSModel. Changes to the selected or unlocked speaker ID lists are matched against the
 * stored effects and pushed to the speaker panel, and the unlock action runs a voice-effect fetch
 * on the IO dispatcher.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.bytedance.als.StateHolder
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import com.ss.android.ugc.gamora.editor.sticker.read.SpeakerCenter
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The presenter that handle the reading text speaker.
 * 1. Update the read text effects.
 * 2. Listen to input text change.
 * 3. Check if the provides effect is locked.
 * 4. Update the speaker list.
 */
class ReadTextSpeakerPresenter(
    override val diContainer: DiContainer,
    val host: ComponentHost
) : BaseComponent(), TtsReadState, DiContainerOwner {

    /**
     * Resolved lazily from the activity of this component on first access; videoPublishEditModel
     * below reads through it.
     */
    val editViewModel: EditViewModel by lazy { EditViewModel.of(ComponentContexts.getActivity(this)) }
    val videoPublishEditModel: VideoPublishEditModel by lazy { editViewModel.model }
    private val editPreviewApi: EditPreviewApi by DiInjection.inject(diContainer, EditPreviewApi::class.java, null)
    private val editTextAdapterApi: StickerEditContract by DiInjection.inject(diContainer, StickerEditContract::class.java, null)
    val textInputLayout: BaseTextStickerView by DiInjection.inject(diContainer, BaseTextStickerView::class.java, null)

    /**
     * dismissDialog does nothing while this is null.
     */
    private var dialog: Popup? = null
    /**
     * Used to look up effects by speaker ID; once it holds anything, setReadEffects ignores later
     * lists instead of replacing or merging them.
     */
    private val readEffects = arrayListOf<ReadTextEffectBean>()
    private var unlockTtsModel: UnLockTTSModel? = null
    /**
     * Starts false, and only buildLockKeywordMap sets it to true, when at least one locked speaker
     * has keywords.
     */
    private val readingEnabled = StateHolder<Boolean>(false)
    private val selectedSpeakers: MutableEvent<List<String>> = MutableEvent()
    private val unlockedSpeakers: MutableEvent<List<String>> = MutableEvent()
    val speakerPanel: TextReadingView? by ApiLookup.lazyApi(this, TextReadingView::class.java)
    private val taskScheduler: TaskScheduler? by DiInjection.injectOptional(diContainer, TaskScheduler::class.java, null)
    /**
     * Accepts every category.
     */
    val categoryFilter: (EffectCategoryModel) -> Boolean = { true }

    /**
     * Create text watcher ready to add to the Editor.
     */
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Once user make any update to the text, dismiss the dialog.
                dismissDialog()
            }
        }
    }

    /**
     * Called with either speaker list observed in addPropertyObserver; IDs without a stored effect
     * are dropped, so the panel receives only known speakers, in the order given.
     */
    fun updateSpeakerPanel(changedSpeakers: List<String>) {
        val readEffects = filterSpeakerEffects(changedSpeakers)
        speakerPanel?.updateReadEffects(readEffects)
    }

    private fun filterSpeakerEffects(changedSpeakers: List<String>): List<ReadTextEffectBean> {
        // Linear search for each ID: for IDs [b, x, a] with effects stored for a and b, the result
        // is [effect b, effect a].
        return changedSpeakers.mapNotNull { speakerID -> readEffects.find { it.mSpeaker.speakreID == speakerID } }
    }


    /**
     * update the effect bean list
     */
    override fun setReadEffects(readEffects: List<ReadTextEffectBean>) {
        // Returns early while the feature flag is false, and the next check keeps only the first
        // non-empty batch.
        if (readingEnabled.value == false) {
            return
        }

        if (this.readEffects.isNotEmpty()) {
            return
        }
        this.readEffects.addAll(readEffects)
        buildLockKeywordMap(readEffects)
    }

    fun buildLockKeywordMap(readEffects: List<ReadTextEffectBean>) {
        val keva: Keva = SpeakerCenter.keva
        val currentUserID = ServiceLocator.getInstance().accountService.currentUserID
        // Speaker IDs already unlocked for this user, read from the SpeakerCenter key-value store
        // under a per-user key; a missing key yields an empty list.
        val unlockSpeakerSet = keva.getStringArray(SpeakerUnlockKeys.keyOf(currentUserID), arrayOf()).toList()
        val lockKeywordsSpeakerMap = mutableMapOf<String, String>()
        readEffects.forEach {
            // skip the unlocked speaker
            if (unlockSpeakerSet.contains(it.mSpeaker.speakreID)) {
                return@forEach
            }

            // Skip the not locked speaker
            if (it.mSpeaker.lockEasterEgg != 1) {
                return@forEach
            }

            // Read & convert lockKeywords appended to current speaker
            it.mSpeaker.lockKeywordsEasterEgg
                ?.takeIf { keywords -> keywords.isNotBlank() }
                ?.split(",")?.forEach { keyword ->
                    val lowerKeyword = keyword.lowercase(Locale.getDefault())
                    // When two locked speakers share a keyword, the later one in readEffects
                    // overwrites the earlier mapping.
                    lockKeywordsSpeakerMap[lowerKeyword] = it.mSpeaker.speakreID
                }
        }

        // With no keywords, neither the flag nor the model is touched, so earlier values stay in
        // place.
        if (lockKeywordsSpeakerMap.isNotEmpty()) {
            // Set feature enabled
            this.readingEnabled.value = true
            // update dynamic data
            this.unlockTtsModel = UnLockTTSModel(lockKeywordsSpeakerMap, ArrayList(unlockSpeakerSet))
        }
    }


    /**
     * Initialize the presenter.
     */
    override fun onCreate() {
        super.onCreate()

        // Continues only when the setting equals 1 or 3; any other value, including the default 0,
        // leaves the watchers unregistered.
        if (SettingsManager.getInstance().getConfigInt(31744, 0, "text_reader_allowing_choose_sound_effects", true) != 1
            && SettingsManager.getInstance().getConfigInt(31744, 0, "text_reader_allowing_choose_sound_effects", true) != 3
        ) {
            return
        }

        // If the voice effect is unlocked
        if (isVoiceEffectUnlocked()) {
            return
        }

        // Reached only when the setting allows it and neither unlock condition holds; from then
        // on, any text edit or preview state emission closes the popup.
        editTextAdapterApi.addTextWatcher(createTextWatcher())
        editPreviewApi.getPreviewStateLiveData().observe(this) { dismissDialog() }
    }

    /**
     * True when the user is logged in or the music service from ServiceManager reports
     * isAvailable, and false otherwise.
     */
    private fun isVoiceEffectUnlocked(): Boolean {
        // if the user is login, the voice effect is unlocked.
        if (ServiceLocator.getInstance().accountService.isLoggedIn) {
            return true
        }

        val musicService = ServiceManager.get().getService(ICommerceToolsMusicService::class.java)

        if (musicService.isAvailable) {
            return true
        }
        return false
    }

    /**
     * Both speaker lists feed the same panel update; when the text input state is null, only that
     * observer is skipped.
     */
    fun addPropertyObserver() {
        this.selectedSpeakers.observe(this, ::updateSpeakerPanel)
        this.unlockedSpeakers.observe(this, ::updateSpeakerPanel)
        editTextAdapterApi.getTextInputState()?.observe(this) {
            dismissDialog()
        }
    }

    /**
     * Normalize the keyword, remove all the spaces and new lines and lowercase.
     */
    fun normalizeKeyword(word: String): String {
        // Drops only '\n' and ' ' characters, so tabs and other whitespace stay; for example "He
        // Llo\n" becomes "hello".
        val charArray = word.toCharArray()
        val keyword = StringBuilder()
        charArray.forEach {
            if (it != '\n' && it != ' ') {
                keyword.append(it.toString().lowercase())
            }
        }
        return keyword.toString()
    }

    /**
     * Get speaker tip text.
     * @return speakerTip: String
     */
    fun getSpeakerTipText(changedSpeakers: List<String>): String {
        // With exactly one ID the tip names that speaker, and first() throws if no stored effect
        // matches it; zero or several IDs use the generic string.
        if (changedSpeakers.size == 1) {
            val changedSpeaker = filterSpeakerEffects(changedSpeakers).first().mSpeaker.speakerName
            return ComponentContexts.getActivity(this).resources.getString(R.string.yov, changedSpeaker)
        }
        return ComponentContexts.getActivity(this).resources.getString(R.string.yow)
    }

    fun onUnlockClicked() {
        // The loading indicator is dismissed before the fetch is queued or started.
        speakerPanel?.dismissTtsLoading()

        // With a scheduler, the fetch runs as a flexible task named UnlockFetchVoiceEffectTask;
        // without one, it starts at once.
        if (taskScheduler != null) {
            taskScheduler?.scheduleFlexibleTask(
                ScheduledTask("UnlockFetchVoiceEffectTask") { launchUnlockTask() }
            )
        } else {
            launchUnlockTask()
        }
    }

    fun launchUnlockTask() {
        // Each call creates a new scope on the IO dispatcher, and the returned job is not kept.
        CoroutineScope(Dispatchers.IO).launch {
            FetchVoiceEffectHelper.fetchVoiceEffectForUnlock(
                this@ReadTextSpeakerPresenter,
                editPreviewApi,
                videoPublishEditModel
            )
        }
    }

    /**
     * Calls self() and discards its result before returning this component.
     */
    override fun getApiComponent(): ApiComponent {
        self()
        return this
    }

    override fun self(): TtsReadState {
        return this
    }

    /**
     * Reads the current StateHolder value, which stays false until buildLockKeywordMap finds
     * keywords.
     */
    override val isReadingEnabled: Boolean
        get() = readingEnabled.value

    /**
     * False when the speaker panel cannot be looked up.
     */
    override val isTtsPlaying: Boolean
        get() = speakerPanel?.isTtsEnabled() ?: false

    fun dismissDialog() {
        dialog?.dismiss()
    }

    companion object
}
