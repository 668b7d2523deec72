/*
 * Builds the Add Yours sticker's edit view, adds it to the container, and routes its input,
 * delete-key, keyboard-action and text-change events back to this holder. The view's config comes
 * from the abilityContainer's editActions, and the view is bound to the shared
 * stickerModelLiveData. For the two small variants, fitTextToWidth shrinks the font until the text
 * fits the width from getMaxTextWidth, then writes that size to both the sticker model and the
 * view state.
 */
package app.ui

import Y.ARunnableS18S0101000_8
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AwS4S0000001_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS604S0100000_8

class AddYoursStickerEditHolder(val container: ViewGroup, val abilityContainer: AbilityContainer) : BaseTextHandler(abilityContainer) {
    var lastSelectionStart: Int = 0
    var lastSelectionEnd: Int = 0
    val stickerModelLiveData = abilityContainer.stickerModelLiveData
    val horizontalPadding = ButtonDimenTokens.dimenToken488()
    val editViewLazy = lazy(AwS535S0100000_8(this, 262))
    lateinit var stickerView: AddYoursStickerView
    private val editView: AddYoursStickerView
        get() = stickerView

    init {
        val viewConfig = abilityContainer.editActions.produceViewConfig.invoke()
        val view = AddYoursStickerView(container.context, viewConfig)
        view.bind(abilityContainer.lifecycleOwner, stickerModelLiveData)
        // Must be assigned before any editView access below, because editView reads this lateinit
        // property and would throw while it is unset.
        stickerView = view
        container.addView(editView)
        editView.contentEditText.inputConnectionWrappers.add(AwS604S0100000_8(this, 0))
        editView.contentEditText.deleteKeyHandlers.add(AwS604S0100000_8(this, 1))
        // Gives the keyboard a Done action, which the editor action listener set next handles.
        editView.contentEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        editView.contentEditText.setOnEditorActionListener(AddYoursEditorActionListener(editView.contentEditText, this))
        editView.contentEditText.addTextChangedListener(DispatchingTextWatcher(this, 6))

        // Reacts to scale changes only while the lifecycle owner is at least STARTED.
        stickerModelLiveData.select { it.scale }.watch(StickerScaleProperty).observeWithState(
            abilityContainer.lifecycleOwner,
            Lifecycle.State.STARTED, AwS570S0100000_8(this, 7)
        )
    }

    fun fitTextToWidth() {
        // Only SMALL_BLUE and SMALL_YELLOW get their font fitted; other types keep their size.
        if (abilityContainer.addYoursType != AddYoursType.SMALL_BLUE &&  abilityContainer.addYoursType != AddYoursType.SMALL_YELLOW) {
            return
        }
        val editText = editView.contentEditText
        // Stops if the view is not yet inside a ViewGroup, since no width is available then.
        val maxWidth = getMaxTextWidth() ?: return
        val fullText = java.lang.String.valueOf(
            ProxyCall.call(
                editText,
                CallDescriptor("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZg5EKSXAW4Hbwlm35A==", null)
            )
        )
        // If the text already fits at 14, 14 goes to the model and the view state, a further model
        // update with 1f follows, and the method returns.
        if (StickerGeometry.measureTextWidth(
                editText.context,
                fullText,
                14f
            ) <= maxWidth
        ) {
            // 默认字号下文本宽度未超出最大宽度
            abilityContainer.stickerModelLiveData.update(
                AwS4S0000001_8(14f, 0),
                needModify = true
            )
            abilityContainer.viewStateLiveData.update(AwS4S0000001_8(14f, 1), needModify = true)
            abilityContainer.stickerModelLiveData.update(AwS4S0000001_8(1f, 2), needModify = true)
            return
        }
        // Starts from 14 or the EditText's current textSize, whichever is smaller.
        var textSize = 14f.coerceAtMost(editText.textSize)
        val measuredText = java.lang.String.valueOf(
            ProxyCall.call(
                editText,
                CallDescriptor("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZg5EKSXAW4Hbwlm35A==", null)
            )
        )
        var textWidth = StickerGeometry.measureTextWidth(
            editText.context,
            measuredText,
            textSize
        )
        if (textWidth > maxWidth) {
            // 逐步缩小字号直到文本放得下，最小 6
            while (textWidth > maxWidth && textSize > 6f) {
                textSize -= 2f
                textWidth = StickerGeometry.measureTextWidth(
                    editText.context,
                    measuredText,
                    textSize
                )
            }
        }
        abilityContainer.stickerModelLiveData.update(AwS4S0000001_8(textSize, 0), needModify = true)
        abilityContainer.viewStateLiveData.update(AwS4S0000001_8(textSize, 1), needModify = true)
        // The last step waits for the edit view's next pre-draw and is given maxWidth.
        ViewTreeUtils.awaitPreDraw(editView, ARunnableS18S0101000_8(maxWidth, this, 4))
    }

    fun getMaxTextWidth(): Int? {
        return if (abilityContainer.addYoursType == AddYoursType.SMALL_BLUE || abilityContainer.addYoursType == AddYoursType.SMALL_YELLOW) {
            if (editView.parent !is ViewGroup) {
                return null
            }
           // Screen width minus horizontalPadding on both sides minus dimenToken498, e.g. 1080 −
           // 2×48 − 100 = 884.
           return MonitorUtils.getScreenWidth(editView.context) - horizontalPadding * 2 - ButtonDimenTokens.dimenToken498()
        } else {
            (editView.contentEditText.width )
        }
    }

    /**
     * A missing topic text or enter method is sent as an empty string; nothing is sent when
     * abilityState is null.
     */
    override fun pushTopicToSticker() {
        abilityContainer.abilityState?.updateTopic(
            stickerModelLiveData.value.topicText ?: "",
            stickerModelLiveData.value.addYoursEnterMethod ?: "", AddYoursStickerEditView.addYoursText
        )
    }

    override fun clear() {
    }
}
