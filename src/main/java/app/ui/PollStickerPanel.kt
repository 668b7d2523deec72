/*
 * Builds a centered poll sticker view with a title field and two option fields, all inflated from
 * one layout. There are two ways to fill it. The bind method attaches text watchers, a key
 * listener and the option styling, then observes six properties of the shared state holder, each
 * with its own callback index. The bindStruct method fills the fields once from a stored poll
 * structure and locks them read-only. The setEditTextEditable method toggles all three fields
 * together, and applyOptionStyles is reapplied after each fill.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.sticker.data.PollStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS570S0100000_8

class PollStickerPanel(context: Context) : StickerView<PollStickerModel>(context) {
    /**
     * Set only by bind, so it stays null until bind has run.
     */
    var observableState: ObservableState3<PollStickerModel>? = null
        private set
    var lifecycleOwner: LifecycleOwner? = null
        private set
    lateinit var pollStickerOptionFirstEditText: ModeLockedEditText
    lateinit var pollStickerOptionSecondText: ModeLockedEditText
    lateinit var pollStickerTitleEditText: ModeLockedEditText

    val pollRootView: View

    init {
        // In FrameLayout.LayoutParams, -2 is WRAP_CONTENT and gravity 17 is CENTER, so the panel
        // sizes to its content and sits centered in its parent.
        val params = FrameLayout.LayoutParams(-2, -2).apply { gravity = 17 }
        ViewSetup.prepare(this)
        layoutParams = params
        // The layout is inflated with attach set to true, so the lookups that follow search the
        // inflated tree under this view.
        val root = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.i89, this, true)
        pollStickerTitleEditText = root.findViewById<ModeLockedEditText>(R.id.gzp)
        pollStickerOptionFirstEditText = root.findViewById<ModeLockedEditText>(R.id.gzn)
        pollStickerOptionSecondText = root.findViewById<ModeLockedEditText>(R.id.gzo)
        pollRootView = root.findViewById<View>(R.id.lwx)
    }

    /**
     * Both option fields get identical arguments. Each theme attribute falls back to 0 when it
     * does not resolve, and the 22 and 4 values go through the dp conversion before being turned
     * into pixels.
     */
    fun applyOptionStyles() {
        StickerStyleApplier.applyStyle(
            ThemeAttrResolver2.resolveAttr(R.attr.e5, context) ?: 0,
            DimensionUtils2.toPx(DpConverter2.toDp(22.0)),
            ThemeAttrResolver2.resolveAttr(R.attr.o9, context) ?: 0,
            DimensionUtils2.toPx(DpConverter2.toDp(4.0)),
            pollStickerOptionFirstEditText
        )
        StickerStyleApplier.applyStyle(
            ThemeAttrResolver2.resolveAttr(R.attr.e5, context) ?: 0,
            DimensionUtils2.toPx(DpConverter2.toDp(22.0)),
            ThemeAttrResolver2.resolveAttr(R.attr.o9, context) ?: 0,
            DimensionUtils2.toPx(DpConverter2.toDp(4.0)),
            pollStickerOptionSecondText
        )
    }

    /**
     * Stores both arguments before any observer is registered, because the registrations below
     * read observableState through a non-null assertion.
     */
    fun bind(lifecycleOwner: LifecycleOwner, state: ObservableState3<PollStickerModel>) {
        this.observableState = state
        this.lifecycleOwner = lifecycleOwner
        pollStickerTitleEditText.also { titleEditText ->
            titleEditText.addTextChangedListener(EditTextLengthWatcher(titleEditText))
        }
        // The first option's watcher also receives the second option field, while the second
        // option's watcher receives null.
        pollStickerOptionFirstEditText.addTextChangedListener(
            NewlineStripWatcher(pollStickerOptionFirstEditText, pollStickerOptionSecondText)
        )
        pollStickerOptionSecondText.addTextChangedListener(NewlineStripWatcher(pollStickerOptionSecondText, null))
        // The title uses 10.0 and both options use 20.0. bindStruct repeats the same values, so
        // both paths lay out hints alike.
        StickerGeometry.centerHint(pollStickerTitleEditText, 10.0)
        StickerGeometry.centerHint(pollStickerOptionFirstEditText, 20.0)
        StickerGeometry.centerHint(pollStickerOptionSecondText, 20.0)
        applyOptionStyles()
        pollStickerTitleEditText.setOnKeyListener(TitleKeyListener.INSTANCE)
        // Each observer dispatches on its own index into the shared callback class.
        observableState!!.selectLive(PollVisibleProperty.INSTANCE).observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 744)
        )
        observableState!!.selectLive(PollEditableProperty.INSTANCE).observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 745)
        )
        observableState!!.selectLive(PollClickableProperty.INSTANCE).observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 746)
        )
        observableState!!.selectLive(PollQuestionProperty.INSTANCE).observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 747)
        )
        observableState!!.selectLive(PollOption1Property.INSTANCE).observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 742)
        )
        observableState!!.selectLive(PollOption2Property.INSTANCE).observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 743)
        )
    }

    /**
     * Stores the struct even when it has no poll data. In that case the method returns early and
     * leaves the fields as they were.
     */
    override fun bindStruct(stickerStruct: InteractStickerStruct, model: StickerModel) {
        interactStickerStruct = stickerStruct
        val pollStruct = stickerStruct.pollStruct
        if (pollStruct == null) {
            return
        }
        // Disables and unfocuses all three fields before text is set, so a struct-bound sticker
        // shows read-only content.
        setEditTextEditable(false)
        pollStickerTitleEditText.setMode(true)
        pollStickerOptionFirstEditText.setMode(true)
        pollStickerOptionSecondText.setMode(true)
        // An empty question hides the title field instead of showing it blank.
        if (pollStruct.question.length > 0) {
            pollStickerTitleEditText.setText(pollStruct.question)
        } else {
            ViewUtils5.setVisibility(pollStickerTitleEditText, 8)
        }
        // Options are read by position with getOrNull. For example, a list with a single option
        // fills the first field and sets the second to an empty string.
        pollStickerOptionFirstEditText.setText(
            (ListUtils17.getOrNull(0, pollStruct.options) as PollStruct.OptionsBean?)?.optionText ?: ""
        )
        pollStickerOptionSecondText.setText(
            (ListUtils17.getOrNull(1, pollStruct.options) as PollStruct.OptionsBean?)?.optionText ?: ""
        )
        // Hint centering and option styles are reapplied after the new text is set.
        StickerGeometry.centerHint(pollStickerTitleEditText, 10.0)
        StickerGeometry.centerHint(pollStickerOptionFirstEditText, 20.0)
        StickerGeometry.centerHint(pollStickerOptionSecondText, 20.0)
        applyOptionStyles()
    }

    /**
     * Enabled, focusable and focusable-in-touch-mode are set to the same value on every field, so
     * the three fields always share one state.
     */
    fun setEditTextEditable(enabled: Boolean) {
        pollStickerTitleEditText.isEnabled = enabled
        pollStickerTitleEditText.isFocusable = enabled
        pollStickerTitleEditText.isFocusableInTouchMode = enabled
        pollStickerOptionFirstEditText.isEnabled = enabled
        pollStickerOptionFirstEditText.isFocusable = enabled
        pollStickerOptionFirstEditText.isFocusableInTouchMode = enabled
        pollStickerOptionSecondText.isEnabled = enabled
        pollStickerOptionSecondText.isFocusable = enabled
        pollStickerOptionSecondText.isFocusableInTouchMode = enabled
    }
}
