/*
 * Holds the text-input panel's state as TextInputProStates and serves the TextStickerView6 calls
 * by dispatching copies of that state with one field changed. The scene factory creates the
 * LiveComponentApi fragment and keeps it in view, so setTextChangeListener and dismiss reach the
 * fragment only after the scene exists. Keyboard reports come back through the
 * KeyboardCallbackHolder built here into keyboardState, which getStateFlow exposes. show8 saves
 * the window's soft input mode once and restoreSoftInputMode puts it back and clears it, so the
 * two are meant to be called in pairs.
 */
package app.ui

import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.tools.sticker.core.text.ITextStickerMobService
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import ui.slot.UISlotComponent

/**
 * isFromCloseTracking decides whether onClose sends the close event.
 */
class AsyncTask2(
    host: SceneHost6,
    override val diContainer: DiContainer,
    val isFromCloseTracking: Boolean
) : UISlotComponent<TextStickerView6, LiveComponentApi, TextInputProStates, KeyboardCallbackHolder>(host),
    DiContainerOwner,
    TextStickerView6 {

    var view: LiveComponentApi? = null
        set(value) {
            field = value
        }
    /**
     * Returns the constructor reference, so each call of the provider yields a fresh default
     * TextInputProStates.
     */
    override fun getStateProvider(): () -> TextInputProStates {
        return ::TextInputProStates
    }

    override fun getActionsProvider(): () -> KeyboardCallbackHolder {
        return {
            // Only onKeyboardState and onTextChanged write state; onTextChanged copies the nested
            // sticker model so its other fields stay and only textStr is replaced.
            KeyboardCallbackHolder(
                onKeyboardState = { keyboardState: KeyboardState ->
                    dispatch({ oldState: TextInputProStates ->
                        oldState.copy(keyboardState = keyboardState)
                    })
                },
                onFocusChanged = { _: Boolean -> },
                onTextChanged = { textStickerModel: String ->
                    dispatch({ oldState: TextInputProStates ->
                        oldState.copy(textStickerModel = (oldState.textStickerModel
                            .copy(
                                textStr = textStickerModel
                            )))
                    })
                },
                onAction = { _: Unit -> }
            )
        }
    }

    /**
     * Holds the model last given to bindStickerModel; onClose reads the copy kept in state
     * instead.
     */
    var textStickerModel: TextStickerModel? = null
    val textMobService by DiProvider.provideLazy<ITextStickerMobService>(diContainer)
    /**
     * Null means nothing is saved; non-null means show8 has changed the window mode and
     * restoreSoftInputMode must put this value back.
     */
    var savedSoftInputMode: Int? = null
    private val keyboardStateFlow =
        observable(TextInputProStates::keyboardState)
    /**
     * Starts with a null value and is what getVisibleState returns.
     */
    private val openFlow = StateHolder<Boolean>(null)
    override fun getSceneFactory(): () -> LiveComponentApi {
        return {
            // Keeps the created fragment in view so later calls can reach it.
            LiveComponentApi().also { view = it }
        }
    }

    override fun getStateFlow(): LiveDataSourceAdapter<KeyboardState> {
        return keyboardStateFlow
    }

    override fun getVisibleState(): LiveDataSourceAdapter<Boolean> {
        return openFlow
    }

    /**
     * The null check makes only the first call save the mode, so a repeated show keeps the
     * original value rather than the one set below; activity!! throws if no activity is attached.
     */
    override fun show8() {
        if (savedSoftInputMode == null) {
            val window = activity!!.window
            val softInputMode = window?.attributes?.softInputMode
            this.savedSoftInputMode = softInputMode
            // 16 = SOFT_INPUT_ADJUST_RESIZE while the input is shown
            this.activity!!.window?.setSoftInputMode(16)
        }
        dispatch { oldState: TextInputProStates ->
            oldState.copy(showState = VisibilityMode.SHOW)
        }
    }

    override fun setTextChangeListener(cb: FourArgCallback<in CharSequence, in Int, in Int, in Int, Boolean>) {
        this.view?.textChangeListener = cb
    }

    override fun bindStickerModel(model: TextStickerModel) {
        this.textStickerModel = model
        dispatch { oldState: TextInputProStates ->
            oldState.copy(textStickerModel = model)
        }
    }

    override fun onClose() {
        dispatch { oldState: TextInputProStates ->
            oldState.copy(showState = VisibilityMode.HIDE_AND_CANCEL)
        }
        // The event is sent only for a component built with isFromCloseTracking and when the last
        // keyboard report was SHOW; the length is the character count, so "abc" sends 3.
        if (this.isFromCloseTracking && (this.currentState as TextInputProStates).keyboardState?.showState == VisibilityMode.SHOW) {
            textMobService?.onLayerChanged(
                "close",
                (this.currentState as TextInputProStates).textStickerModel,
                (this.currentState as TextInputProStates).textStickerModel.textStr.length
            )
        }
    }

    override fun setText(text: String) {
        dispatch { oldState: TextInputProStates ->
            oldState.copy(text = text)
        }
    }

    override fun setHint(hint: String) {
        dispatch { oldState: TextInputProStates ->
            oldState.copy(textHint = hint)
        }
    }

    override fun dismiss() {
        // Restores the window mode first, then detaches the listener so the fragment stops
        // forwarding text changes.
        restoreSoftInputMode()
        dispatch { oldState: TextInputProStates ->
            oldState.copy(showState = VisibilityMode.HIDE_AND_CANCEL)
        }
        this.view?.textChangeListener = null
    }

    override fun setUiConfig(uiConfig: TextInputUiConfig) {
        dispatch { oldState: TextInputProStates ->
            oldState.copy(uiConfig = uiConfig)
        }
    }

    override fun onHide() {
        dispatch { oldState: TextInputProStates ->
            oldState.copy(showState = VisibilityMode.HIDE)
        }
    }

    override fun addTextWatcher(watcher: TextChangeListener) {
        // Builds a new collection instead of changing the old one, so the copied state differs
        // from the previous state.
        dispatch { oldState: TextInputProStates ->
            oldState.copy(textWatchers = oldState.textWatchers + watcher)
        }
    }

    override fun removeTextWatcher(watcher: TextChangeListener) {
        dispatch { oldState: TextInputProStates ->
            oldState.copy(textWatchers = oldState.textWatchers - watcher)
        }
    }

    override fun restoreSoftInputMode() {
        val softInputMode = this.savedSoftInputMode
        if (softInputMode != null) {
            val softInputModeValue: Int = softInputMode
            activity!!.window?.setSoftInputMode(softInputModeValue)
        }
        // Cleared even when nothing was saved, so the next show8 saves the current mode again.
        this.savedSoftInputMode = null
        dispatch { oldState: TextInputProStates ->
            oldState.copy(showState = VisibilityMode.HIDE_AND_CANCEL)
        }
    }

    override fun showAndFocus() {
        // Runs the base show, then show8 to save and change the soft input mode and mark the state
        // SHOW.
        show()
        this.show8()
        dispatch { oldState: TextInputProStates ->
            oldState.copy(showState = VisibilityMode.SHOW)
        }
    }
}
