/*
 * Reacts to LiveData emissions by dispatching on an integer type to one of 48 branches (0 to 47),
 * each casting owner to the receiver it expects and value to the payload it expects. One observer
 * class is shared by many screens, so each instance is bound to one owner and one branch. Most
 * branches push the value into a view, adapter or presenter. Some branches also read or update
 * state kept on the owner, such as lastState on the search top bar, hasInitialized and
 * currentPosition on the gallery fragment, and selectedNode on the editor component, so results
 * can depend on earlier emissions. Any other type falls through the when and does nothing.
 */
package Y

import X.CollectionUtils
import X.ViewVisibilityUtils
import X.GradientDrawableBuilder
import X.HighlightsAdapter
import X.StatusModel
import X.EmptyStateHelper
import X.PhotoType
import X.CreateTabChangedKeyUpdater
import X.ConfigSlot08
import X.StoryAbTest
import X.ExperimentHelper5
import X.StringBuilderUtils
import X.DpConverter2
import X.UsageCheckBoxLayout
import X.RtlUtils4
import X.DimensionUtils2
import X.TrackEditPresenter
import X.EventBus5
import X.BottomBarPresenter
import X.EditorProBottomComponent
import X.ClickableSpanMovementMethod
import X.SpanBuilder
import X.DefaultCardStrategy
import X.StoryNoteTextWatcher
import X.SearchTopBarView
import X.UserNameUtils
import X.StoryTryOutShowSuspendLambda
import X.ReviewImageItem2
import X.ParamsBuilder
import X.EditorUtils
import X.TrackUtils
import X.SheetTitle
import X.HandlerPoster
import X.TextToImageEditScene2
import X.PhotoInfoFactory
import X.MediaItemBuilder
import X.EffectTemplateUtils
import X.CoroutineLauncher6
import X.StoryIMServiceDelegate
import X.AttachInfoRecomputeHelper
import X.ThemeAttrResolver2
import X.TuxDialogHelper
import X.ListUtils17
import X.TimeFormatter6
import X.ToastHelper7
import X.SearchCoinFloatingView
import X.CouponCountdownView
import X.EventTracker43
import X.ViewAttachTracker
import X.KeyframeGuideComponent
import X.InterpolatorFactory3
import X.FeatureFlags136

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelKt

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionAdPageActivity
import com.ss.android.ugc.aweme.compliance.api.phl.model.PrivacyHighlightsForTeensDescription
import com.ss.android.ugc.aweme.compliance.api.phl.model.PrivacyHighlightsForTeensVideo
import com.ss.android.ugc.aweme.compliance.business.phl.PhlFragment
import com.ss.android.ugc.aweme.ecommerce.base.common.model.VideoInfo
import com.ss.android.ugc.aweme.ecommerce.base.review.gallery.GalleryViewerFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchContainerFragment
import com.ss.android.ugc.aweme.series.commonfeed.overlay.PaidContentOverlayV1
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.story.feed.guidecard.component.StoryGuideCardComponent
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserFragment
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AwS399S0200000_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.text.a0

/**
 * LiveData observer whose reaction to a new value is chosen by [type].
 */
class TypedObserver(
    @JvmField var owner: Any?,
    @JvmField val type: Int
) : Observer<Any?> {
    /**
     * Called with each new value. The branch depends only on type, so an instance reacts the same
     * way every time. If the owner or value does not match the branch, the cast throws a
     * ClassCastException instead of skipping. Nullable casts such as as String? and as Int? accept
     * null, but plain casts such as as Boolean or as String throw on null.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            // Here owner holds a one-argument function. The cast is not nullable, so the value
            // must be a non-null Boolean.
            0 -> (owner as (Boolean) -> Unit).invoke(value as Boolean)
            1 -> {
                // A null message skips the update. The a0.LJJJ check must also return false before
                // the hint is set. Nothing happens when searchPanel is null.
                val message = value as String?
                if (message != null && !a0.LJJJ(message)) {
                    (owner as DistrictFragment).searchPanel?.setHint(message)
                }
            }
            2 -> {
                // Uses the same guard as branch 1 but writes the hint into the search bar's edit
                // text. requireSearchBar is called only when the guard passes.
                val message = value as String?
                if (message != null && !a0.LJJJ(message)) {
                    (owner as DistrictFragment).requireSearchBar().editTextView.setHint(message)
                }
            }
            3 -> {
                // Only whether the value is null matters: it decides if the action button is
                // enabled. The background and text colour are reapplied on every emission, whether
                // the value is null or not.
                val activity = owner as SubscriptionAdPageActivity
                val button = activity.actionButton
                button.setEnabled(value != null)
                // Builds a new drawable each time from the theme colour attribute and a 10 dp
                // corner radius converted to pixels, against the button's own context.
                val background = GradientDrawableBuilder()
                background.colorAttr = R.attr.dg
                background.cornerRadius = DpConverter2.dpToPx(10)
                button.setBackground(background.build(button.context))
                // resolveColor may return null. In that case the button keeps its current text
                // colour.
                val textColor = ThemeAttrResolver2.resolveColor(R.attr.zy, activity)
                if (textColor != null) {
                    button.setTextColor(textColor)
                }
            }
            4 -> {
                // The cast is not nullable, so null throws. An empty string falls back to the
                // string resource: "" shows the default title, while "Teens" shows "Teens".
                val info = value as String
                val fragment = owner as PhlFragment
                fragment.titleView.setText(if (info.length == 0) fragment.getString(R.string.qd8) else info)
            }
            5 -> {
                // If true, the status view goes to HandlerPoster.setStatusVisibility. If false, a
                // new StatusModel is built with an empty-state action wired back to the fragment
                // and installed on the view. Both paths do nothing when statusView is null.
                if (value as Boolean) {
                    (owner as PhlFragment).statusView?.let {
                        HandlerPoster.setStatusVisibility(it, 8)
                    }
                } else {
                    (owner as PhlFragment).statusView?.let {
                        val status = StatusModel()
                        EmptyStateHelper.configure(status, AwS532S0100000_5(owner as PhlFragment, 92))
                        it.setStatus(status)
                    }
                }
            }
            6 -> {
                val info = value as PrivacyHighlightsForTeensDescription
                val phlfragment = (owner as PhlFragment)
                val linkName = info.linkName
                // The description's name serves as the format pattern, with linkName as its only
                // argument, so the link text ends up inside the formatted sentence.
                val text = HandlerPoster.format(info.name, *arrayOf<Any?>(linkName))
                val spannableString = SpannableStringBuilder(text)
                // a0.LJJIL gives the start index, and end adds linkName's length. For example,
                // index 9 and a six-character link give end 15. The span is applied only if index
                // is non-negative and end stays within the text. Otherwise the text is shown
                // unstyled.
                val index = a0.LJJIL(text, linkName, 0, false, 6)
                val end = linkName.length + index
                if (index >= 0 && end <= text.length) {
                    // The SpanBuilder is used only to produce clickable spans. It gets a font
                    // style, a decoration and a click callback that captures the fragment and the
                    // description. Its built output must be a SpannableStringBuilder for the cast
                    // to succeed.
                    val spanBuilder = SpanBuilder()
                    spanBuilder.setFontStyle(53)
                    spanBuilder.setDecoration(1)
                    spanBuilder.onClick = AwS399S0200000_5(phlfragment, info, 10)
                    val linkText = spanBuilder.build(phlfragment.context) as SpannableStringBuilder
                    // move the clickable spans of the built link onto the link's place in the text
                    for (span in linkText.getSpans(0, linkText.length, ClickableSpan::class.java)) {
                        // A failure from setSpan is swallowed for that span alone. The other spans
                        // and the text itself are still applied.
                        try {
                            spannableString.setSpan(span, index, end, 33)
                        } catch (e: Throwable) {
                            // ignore
                        }
                    }
                }
                (phlfragment.descriptionView)?.apply {
                    // The text is set even when no link was placed. The movement method is what
                    // delivers taps to a ClickableSpan in a TextView.
                    setText(spannableString)
                    movementMethod = ClickableSpanMovementMethod.INSTANCE
                }
            }
            7 -> {
                val info = value as Collection<*>
                // The adapter's item list is replaced in place (clear, then addAll) and then fully
                // refreshed, so the adapter keeps the same list instance. items must really be an
                // ArrayList for these casts to work.
                val adapter = (owner as PhlFragment).adapterLazy.value as HighlightsAdapter
                (adapter.items as ArrayList<Any?>).clear()
                (adapter.items as ArrayList<Any?>).addAll(info)
                adapter.notifyDataSetChanged()
                (owner as PhlFragment).let {
                    // After the refresh, a page-show event is sent with the fragment's enter
                    // source and a video count. The count comes from the view model's videoList,
                    // not from the value just shown, and is null when that LiveData has no value.
                    val params = ParamsBuilder()
                    params.putString("enter_from", it.enterFrom)
                    val videos: List<PrivacyHighlightsForTeensVideo>? = it.phlViewModel().videoList.value
                    params.putNumber(videos?.size, "video_cnt")
                    EventTracker43.onEvent("show_privacy_highlights_teens_page", params.params)
                }
            }
            8 -> {
                val info = value as String?
                (owner as DistrictFragment).requireNavBar().setNavTitle(SheetTitle().apply { this.title = info })
            }
            9 -> {
                // The height is changed only when the value is non-null and differs from the
                // view's current height. For example, with a current height of 300, a value of 300
                // does nothing and 420 sets 420. A null owner makes the let block skip.
                val info = value as Int?
                if (info != null && info != (owner as View?)?.height) {
                    (owner as View?)?.let {
                        // The view's existing layout params object is changed and then passed back
                        // through HandlerPoster.setLayoutParams.
                        val layoutParams = it.layoutParams as ViewGroup.LayoutParams
                        layoutParams.height = info!!
                        HandlerPoster.setLayoutParams(it, layoutParams)
                    }
                }
            }
            10 -> {
                val info = value as Int?
                if (info != null) {
                    // If the value is zero or less, the card's bottom margin is 12 dp plus
                    // FeatureFlags136.bottomOffsetDp. If it is positive, the margin is just 12 dp.
                    // A null value leaves the margin alone. Each dp term is converted to a pixel
                    // size separately and then summed.
                    if (info <= 0) {
                        ((owner as StoryGuideCardComponent).cardViewLazy.value as View?)?.let {
                            RtlUtils4.updateMargins(
                                it,
                                bottom = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(12)) +
                                    DimensionUtils2.toPixelSize(DpConverter2.dpToPx(FeatureFlags136.bottomOffsetDp))
                            )
                        }
                    } else {
                        ((owner as StoryGuideCardComponent).cardViewLazy.value as View?)?.let {
                            RtlUtils4.updateMargins(
                                it,
                                bottom = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(12))
                            )
                        }
                    }
                }
            }
            11 -> {
                val info = value as Int
                // The counter appears from 240 upward. From 240 to 250 it shows plain "n/250".
                // Above 250 it shows the same text with the part before the slash coloured. Below
                // 240 it is hidden. For example, 245 gives "245/250", and 260 gives "260/250" with
                // "260" coloured.
                if (info >= 240) {
                    ViewVisibilityUtils.show((owner as TextToImageEditScene2).counterView)
                    val scene = owner as TextToImageEditScene2
                    scene.counterView?.let { view ->
                        val text = StringBuilderUtils.release(StringBuilderUtils.obtain().append(info).append("/250"))
                        val sequence: CharSequence
                        if (info <= 250) {
                            sequence = StringBuilderUtils.release(StringBuilderUtils.obtain().append(info).append("/250"))
                        } else {
                            // over the limit: colour the count before the slash
                            val spannable = SpannableString(text)
                            sequence = spannable
                            // The colour is a theme attribute resolved against the scene's
                            // activity. If it does not resolve, -65536 is used.
                            val span = ForegroundColorSpan(
                                ThemeAttrResolver2.resolveColor(R.attr.a0v, scene.getSceneActivity()) ?: -65536
                            )
                            // The colour span runs from 0 to the slash position returned by
                            // a0.LJJIJLIJ. Any exception from setSpan is swallowed, and the
                            // uncoloured text is still shown.
                            val slash = a0.LJJIJLIJ(text, '/', 0, false, 6)
                            try {
                                spannable.setSpan(span, 0, slash, 33)
                            } catch (e: Throwable) {
                                // ignore
                            }
                        }
                        view.setText(sequence)
                    }
                } else {
                    ViewVisibilityUtils.hide((owner as TextToImageEditScene2).counterView)
                }
            }
            12 -> {
                // Any non-null value triggers a check of the current editor state. The editor is
                // launched only when that state's config requests an immediate start. A missing
                // loader or state does nothing.
                if (value != null) {
                    ((owner as EditorProBottomComponent).loaderApi()?.editorState()?.value)?.let {
                        if (it.config.needStartEditorProImmediately) {
                            (owner as EditorProBottomComponent).launchEditorPro(it.startParams)
                        }
                    }
                }
            }
            13 -> {
                // Only an exact true launches; false and null are ignored. After the launch, the
                // initFunctionBar task is queued through EventBus5, so function bar setup follows
                // the launch request.
                if (value == true) {
                    ((owner as EditorProBottomComponent).loaderApi()?.editorState()?.value)?.let {
                        (owner as EditorProBottomComponent).launchEditorPro(it.startParams)
                        EventBus5.runTask("initFunctionBar", AwS532S0100000_5(owner as EditorProBottomComponent, 498))
                    }
                }
            }
            14 -> {
                // The value is ignored. The component instead asks the timeline editor for the
                // current slot. Work happens only when that slot's uuid differs from the stored
                // selectedNode, so repeated emissions for the same slot do nothing.
                val component = owner as EditorProBottomComponent
                val slot = component.timelineEditor()?.currentSlotInfo()?.slot
                if (slot != null) {
                    if (slot.uuid != component.selectedNode?.uuid) {
                        component.selectedNode = slot
                        // The magic root item is shown for magic slots and hidden for others, so
                        // moving from a magic slot to a plain one removes it.
                        if (TrackUtils.isMagicSlot(slot)) {
                            component.bottomBar?.showItem("bottom_item_root_magic")
                        } else {
                            component.bottomBar?.hideItem("bottom_item_root_magic")
                        }
                    }
                }
            }
            // Stores the value as-is. Null is accepted.
            15 -> (owner as BottomBarPresenter).currentValue = value as String?
            16 -> {
                (value as Number).toLong()
                (owner as KeyframeGuideComponent).guideMaskView?.let { guide ->
                    guide.anchorView?.let { view ->
                        guide.updateAnchorLocation(view, IntArray(2))
                        // The value is only cast to Number; a non-number throws. The guide
                        // recomputes its anchor location into a new two-element array and then
                        // redraws. Without a mask view or an anchor, nothing happens.
                        guide.invalidate()
                    }
                }
            }
            17 -> (owner as TrackEditPresenter).let {
                // A non-null value acts only as a signal. The presenter applies the loader's
                // current editor state and then refreshes tracks, in that order, so tracks are
                // rebuilt from the applied state.
                if (value != null) {
                    (it.loaderApi()?.editorState()?.value)?.let { state ->
                        it.applyEditorState(state)
                        it.refreshTracks()
                    }
                }
            }
            18 -> {
                // On true, the presenter subscribes to slot selection, play position (delivered
                // only while at least STARTED), track updates, undo and redo, all tied to the
                // presenter's lifecycle. It then binds the models and calls onEditorReady last.
                // False does nothing.
                if (value as Boolean) {
                    val api = (owner as TrackEditPresenter).editorApi()
                    val presenter = owner as TrackEditPresenter
                    api.editor().selectedSlot().observe(presenter, EditorApiObserver(api, 271))
                    api.editor().playPosition().observeAtLeast(presenter, Lifecycle.State.STARTED, AwS570S0100000_8(api, 1034))
                    api.editor().trackUpdate().observe(presenter, EditorApiObserver(api, 272))
                    api.editor().undoEvent().subscribe(presenter, EditorApiCallback(api, 272))
                    api.editor().redoEvent().subscribe(presenter, EditorApiCallback(api, 273))
                    // model is null when the loader, the state or the cutout data is missing.
                    // bindModels also gets null as its second argument when editorContext is null.
                    val model: NLEModel? = (owner as TrackEditPresenter).loaderApi()?.editorState()?.value?.cutoutData?.model
                    (owner as TrackEditPresenter).let {
                        val editorContext = it.editorContext()
                        it.bindModels(model, editorContext?.let { context -> EditorUtils.getNleModel(context) })
                    }
                    (owner as TrackEditPresenter).onEditorReady()
                }
            }
            19 -> {
                // A value of -1 is ignored entirely and does not change lastState. mutate is true
                // whenever the stored lastState is not -1, and it chooses animated transitions
                // over immediate ones. offset is the top bar component's height, or 0 when there
                // is none.
                val info = value as Int?
                if (info != null && info == -1) {
                    return
                }
                val topBar = owner as SearchTopBarView
                val mutate = topBar.lastState != -1
                val offset = topBar.headerViewHelper.topBarComponent?.height ?: 0
                if (info != null) {
                    // State 0 reveals the header. When animated, it fades the header to full
                    // alpha, shifts the content up by the header height and animates it back to 0.
                    // When not animated, it sets alpha 1 and content offset 0 directly. In both
                    // cases the header goes to HandlerPoster.setVisibility, lastState becomes 0,
                    // and the method returns.
                    if (info == 0) {
                        if (mutate) {
                            topBar.header?.let {
                                SearchTopBarView.animateHeaderAlpha(1.0f, it, mutate)
                            }
                            topBar.header?.let { HandlerPoster.setVisibility(0, it) }
                            topBar.setContentOffset(-offset.toFloat())
                            topBar.animateHeader(topBar, 0.0f, HeaderAnimationListener(topBar, 15))
                        } else {
                            topBar.header?.let { HandlerPoster.setVisibility(0, it) }
                            topBar.header?.let { HandlerPoster.setAlpha(it, 1.0f) }
                            topBar.setContentOffset(0.0f)
                        }
                    }
                    if (info == 0) {
                        topBar.lastState = info
                        return
                    }
                }

                // Any other value, including null, that arrives while lastState is 0 collapses the
                // header. With mutate it animates the header out by the header height; otherwise
                // it updates the header directly and resets the content offset. For example, 0
                // followed by 1 animates the header out, while 1 followed by 2 only records 2.
                if (topBar.lastState == 0) {
                    if (mutate) {
                        topBar.header?.let {
                            SearchTopBarView.animateHeaderAlpha(0.0f, it, mutate)
                        }
                        topBar.animateHeader(topBar, -offset.toFloat(), HeaderAnimationListener(topBar, 16))
                    } else {
                        topBar.header?.let { HandlerPoster.setVisibility(8, it) }
                        topBar.setContentOffset(0.0f)
                    }
                }
                // A null value is stored here too. On the next call, mutate treats a null
                // lastState as not -1.
                topBar.lastState = info
            }
            20 -> {
                // The value must be a non-null Boolean, and it maps straight to show or hide.
                if (value as Boolean) {
                    (owner as SearchCoinFloatingView).show()
                } else {
                    (owner as SearchCoinFloatingView).hide()
                }
            }
            21 -> {
                // A null map is passed to updateData. Nothing happens when the overlay has no
                // purchase adapter.
                val info = value as Map<*, *>?
                (owner as PaidContentOverlayV1).purchaseAdapter?.updateData(info)
            }
            // The possibly null value and the image container are both handed to
            // HandlerPoster.applyToLinearLayout.
            22 -> (owner as StoryNotePanelUserFragment).imageContainer?.let { HandlerPoster.applyToLinearLayout(value as Int?, it) }
            23 -> {
                val list = value as List<*>
                val fragment = owner as StoryNotePanelUserFragment
                // When StoryAbTest is off, the list is ignored. Otherwise each entry becomes a 25
                // dp square ImageView appended to the container, with the entry as its content
                // description. Each entry must be a String. Existing child views are not removed
                // first, so another emission appends more images.
                if (StoryAbTest.isEnabled()) {
                    list.forEachIndexed { index, item ->
                        val description = item as String
                        if (index < list.size) {
                            val imageView = ImageView(fragment.imageContainer?.context)
                            // The bitmap comes from the fragment, based on this index and the
                            // whole list. The image view is created with the container's context,
                            // which is null when there is no container.
                            imageView.setImageBitmap(fragment.itemBitmap(index, list))
                            imageView.contentDescription = description
                            val layoutParams = ViewGroup.MarginLayoutParams(
                                DimensionUtils2.toPixelSize(DpConverter2.dpToPx(25)),
                                DimensionUtils2.toPixelSize(DpConverter2.dpToPx(25))
                            )
                            // A 12 dp end margin separates neighbouring images. The click listener
                            // gets the fragment, the view, its index and the full list.
                            layoutParams.marginEnd = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(12))
                            HandlerPoster.setMarginLayoutParams(imageView, layoutParams)
                            HandlerPoster.setOnClickListener(imageView, NoteImageClickListener(fragment, imageView, index, list, 2))
                            fragment.imageContainer?.addView(imageView)
                        }
                    }
                }
            }
            24 -> {
                // On false, the input shows a resource text in the hint colour and every
                // interaction flag is turned off, making it a read-only notice. On true, all flags
                // are restored, the text is cleared, the theme text colour is reapplied and a
                // StoryNoteTextWatcher is attached for the note view model.
                if (!(value as Boolean)) {
                    (owner as StoryNotePanelUserFragment).inputView?.let {
                        it.setText(it.context.getText(R.string.t2p))
                        it.setTextColor(it.currentHintTextColor)
                        it.isEnabled = false
                        it.isFocusable = false
                        it.isFocusableInTouchMode = false
                        it.isClickable = false
                        it.isLongClickable = false
                    }
                } else {
                    (owner as StoryNotePanelUserFragment).inputView?.let {
                        it.isEnabled = true
                        it.isFocusable = true
                        it.isFocusableInTouchMode = true
                        it.isClickable = true
                        it.isLongClickable = true
                        it.setText("")
                        val context = it.context
                        if (context != null) {
                            ThemeAttrResolver2.resolveColor(R.attr.a0r, context)?.also { color -> it.setTextColor(color) }
                        }
                    }
                    (owner as StoryNotePanelUserFragment).inputView?.addTextChangedListener(
                        StoryNoteTextWatcher(
                            (owner as StoryNotePanelUserFragment).noteViewModel()
                        )
                    )
                }
            }
            25 -> {
                // A null message is skipped. The activity is found from the fragment's context.
                // When that context is null, makeToast receives null, and no toast appears if
                // makeToast returns null.
                val message = value as String?
                if (message != null) {
                    val delegate = StoryIMServiceDelegate.INSTANCE
                    val context = (owner as StoryNotePanelUserFragment).context
                    delegate.makeToast(context?.let { TuxDialogHelper.findActivity(it) }, message)?.show()
                }
            }
            26 -> {
                // The pair must hold a User and a Long, and both must be non-null. The time is
                // multiplied by 1000 before formatting, so 1700 becomes 1700000. The subtitle
                // reads as the resource string filled with the display name, then " · ", then the
                // formatted time.
                val info = value as Pair<*, *>
                val user = info.first as User?
                val time = info.second as Long?
                if (user != null && time != null) {
                    val fragment = owner as StoryNotePanelUserFragment
                    fragment.subtitleView?.let {
                        val name = UserNameUtils.getDisplayName(user)
                        val timeText = TimeFormatter6.formatTime(time * 1000L, fragment.context)
                        val title = fragment.context?.getString(R.string.t2z, name)
                        it.text = StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append(title).append(" \u00b7 ").append(timeText)
                        )
                    }
                }
            }
            // Any emission, whatever its value, moves focus to the input.
            27 -> (owner as StoryNotePanelUserFragment).inputView?.requestFocus()
            28 -> {
                // The Boolean sets the try-out view's visibility. Only true also launches
                // StoryTryOutShowSuspendLambda in the note view model's scope, so that work is
                // cancelled when the view model is cleared.
                val visible = value as Boolean
                (owner as StoryNotePanelUserFragment).tryOutView?.let {
                    HandlerPoster.setVisibility(if (visible) View.VISIBLE else View.GONE, it)
                }
                if (value == true) {
                    (owner as StoryNotePanelUserFragment).noteViewModel().let {
                        CoroutineLauncher6.launch(
                            ViewModelKt.getViewModelScope(it),
                            null,
                            null,
                            StoryTryOutShowSuspendLambda(it, null),
                            3
                        )
                    }
                }
            }
            // The cast is not nullable, so null throws.
            29 -> (owner as StoryNotePanelUserFragment).likeIconView?.isSelected = value as Boolean
            30 -> {
                // On true, the send icon scales from 0 to 1 on both axes over 200 ms, but only
                // when its current visibility equals 4. An icon in any other visibility state is
                // left unchanged. On false, View.INVISIBLE is passed to
                // HandlerPoster.setIconVisibility.
                if (value as Boolean) {
                    if (((owner as StoryNotePanelUserFragment).sendIconView)?.visibility == 4) {
                        ((owner as StoryNotePanelUserFragment).sendIconView)?.let {
                            val animator = ObjectAnimator.ofPropertyValuesHolder(
                                it,
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f)
                            )
                            animator.duration = 200L
                            animator.interpolator = InterpolatorFactory3.createInterpolator()
                            // The listener is attached before the animator is started, so it sees
                            // the whole run.
                            animator.addListener(ScaleInAnimatorListener(it, 30))
                            if (!animator.isRunning) {
                                HandlerPoster.startAnimator(animator)
                            }
                        }
                    }
                } else {
                    ((owner as StoryNotePanelUserFragment).sendIconView)?.let {
                        HandlerPoster.setIconVisibility(it, View.INVISIBLE)
                    }
                }
            }
            31 -> (owner as StoryNotePanelUserFragment).bottomContainer?.let {
                // The possibly null value and the bottom container are handed to
                // HandlerPoster.applyToFrameLayout.
                HandlerPoster.applyToFrameLayout(value as Int?, it)
            }
            32 -> {
                // The value must be a CopyOnWriteArrayList, and an empty list does nothing. With a
                // pager adapter and a view model whose dataSubmitted is false, items are converted
                // to media entries. Media type 1 becomes a photo, type 2 becomes a video builder,
                // and items with no media type or another type are dropped.
                val info = value as CopyOnWriteArrayList<*>
                if (CollectionUtils.isNotEmpty(info)) {
                    val fragment = owner as GalleryViewerFragment
                    fragment.pagerAdapter?.let { adapter ->
                        val viewModel = fragment.viewModel
                        if (viewModel != null && !viewModel.dataSubmitted) {
                            val mediaList = ArrayList<Any?>()
                            for (item in info as CopyOnWriteArrayList<ReviewImageItem2>) {
                                val mediaType = item.media?.mediaType ?: continue
                                if (mediaType == 1) {
                                    // url is null when the image, its URL model or its URL list is
                                    // absent. PhotoInfoFactory still receives it, so a photo entry
                                    // is added regardless.
                                    val url = item.media!!.image?.toImageUrlModel()?.urlList?.let {
                                        ListUtils17.getOrNull(0, it) as String?
                                    }
                                    mediaList.add(PhotoInfoFactory.create(url, null, null))
                                    continue
                                }
                                if (mediaType == 2) {
                                    val video = item.media!!.video
                                    val id = video?.id
                                    // The main URL, backup URL, width and height all come from the
                                    // first VideoInfo in urls. The id, postUrl and duration come
                                    // from the video itself. Any missing piece is left null on the
                                    // builder.
                                    val mainUrl = video?.urls?.let { (ListUtils17.getOrNull(0, it) as VideoInfo?)?.mainUrl }
                                    val backupUrl = item.media!!.video?.urls?.let {
                                        (ListUtils17.getOrNull(0, it) as VideoInfo?)?.backupUrl
                                    }
                                    val video2 = item.media!!.video
                                    val postUrl = video2?.postUrl
                                    val duration = video2?.duration
                                    val width = video2?.urls?.let { (ListUtils17.getOrNull(0, it) as VideoInfo?)?.width }
                                    val height = item.media!!.video?.urls?.let {
                                        (ListUtils17.getOrNull(0, it) as VideoInfo?)?.height
                                    }
                                    val builder = MediaItemBuilder(PhotoType.VIDEO)
                                    builder.id = id
                                    builder.mainUrl = mainUrl
                                    builder.backupUrl = backupUrl
                                    builder.postUrl = postUrl
                                    builder.duration = duration
                                    builder.width = width
                                    builder.height = height
                                    mediaList.add(builder)
                                }
                            }
                            // Submitted only when conversion ran. When dataSubmitted is already
                            // true, the existing adapter data stays and only the scroll and page
                            // steps below run.
                            adapter.submitItems(mediaList)
                        }
                        // The first emission only marks the fragment as initialized. Later
                        // emissions set keepPosition on the adapter before scrolling. Both then
                        // scroll to currentPosition and report the page to the view model while
                        // holding the fragment's lock, along with the initial position and enter
                        // source.
                        if (!fragment.hasInitialized) {
                            fragment.hasInitialized = true
                        } else {
                            adapter.keepPosition = true
                        }
                        adapter.scrollTo(fragment.currentPosition, null)
                        val position = fragment.currentPosition
                        val initialPosition = fragment.initialPosition
                        synchronized(fragment) {
                            fragment.viewModel?.onPageSelected(
                                fragment,
                                position,
                                initialPosition,
                                fragment.enterFromLazy.value as String?
                            )
                        }
                    }
                    // The current review is posted only while currentPosition is inside the list.
                    // For example, position 3 with 3 items is skipped. This step also runs when
                    // there is no pager adapter.
                    if (fragment.currentPosition < info.size) {
                        fragment.viewModel?.currentReview?.postValue(
                            (info[fragment.currentPosition] as ReviewImageItem2).reviewInfo
                        )
                    }
                }
            }
            33 -> {
                (owner as GalleryViewerFragment).currentPosition = value as Int
                var currentId: String? = null
                val viewModel = (owner as GalleryViewerFragment).viewModel
                if (viewModel != null) {
                    val data = viewModel.mediaItems
                    if (data != null && data.value != null) {
                        val fragment = owner as GalleryViewerFragment
                        val items = fragment.viewModel?.mediaItems?.value as CopyOnWriteArrayList<*>?
                        if (fragment.currentPosition < (items?.size ?: 0)) {
                            val review = (items?.get(fragment.currentPosition) as ReviewImageItem2?)?.reviewInfo
                            val currentReview = fragment.viewModel?.currentReview
                            val newId = review?.reviewId
                            if (currentReview != null) {
                                currentId = currentReview.value?.reviewId
                            }
                            if (newId != currentId) {
                                fragment.viewModel?.currentReview?.postValue(review)
                            }
                        }
                    }
                }
            }
            34 -> (owner as View).isEnabled = value as Boolean
            // Branches 35 and 37 do the same thing, as do 36 and 38. A null drawable is passed on
            // unchanged.
            35 -> (owner as LiveIconView).setIcon(value as Drawable?)
            36 -> (owner as View).setBackground(value as Drawable?)
            37 -> (owner as LiveIconView).setIcon(value as Drawable?)
            38 -> (owner as View).setBackground(value as Drawable?)
            39 -> {
                (owner as EffectTemplateCategoryFragment).activity?.let {
                    // The value is ignored. Each emission shows a toast with the resource string,
                    // but only while the fragment has an activity.
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.ipj)
                    ToastHelper7.show(it, 3042, builder)
                }
            }
            40 -> {
                // The change is logged first. The value is then force-unwrapped, so a null
                // emission throws after the log line. The tab key is handed to
                // CreateTabChangedKeyUpdater in the bottom-button view model's scope.
                val info = value as StickerTagChangeData?
                EffectTemplateUtils.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("stickerView.onTabChanged, ").append(info)
                    )
                )
                val viewModel = (owner as EffectTemplateCategoryFragment).bottomBtnViewModel()
                val tabKey = info!!.tabKey
                CoroutineLauncher6.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    null,
                    null,
                    CreateTabChangedKeyUpdater(tabKey, viewModel, null),
                    3
                )
            }
            41 -> {
                (owner as SearchContainerFragment).let {
                    // Only true refreshes the guide.
                    if (value as Boolean) {
                        it.guideView.refresh()
                    }
                }
            }
            42 -> {
                (owner as SearchContainerFragment).let {
                    // Only state 2 acts. A collapsed guide is expanded first, undoing its alpha or
                    // its translation depending on the experiment's animation type. Other types
                    // only clear the flag. Two runnables are then posted on the anchor: 97 at once
                    // and 98 after the configured delay, which is truncated to Int before becoming
                    // a Long.
                    if ((value as Int) == 2) {
                        val guide = it.guideView
                        if (guide.collapsed) {
                            guide.collapsed = false
                            if (ExperimentHelper5.getAnimationType() == 2) {
                                ViewAttachTracker.cancelAnimations(guide)
                                guide.alpha = 1.0f
                            } else if (ExperimentHelper5.getAnimationType() == 3) {
                                ViewAttachTracker.cancelAnimations(guide)
                                guide.translationX = 0.0f
                            }
                        }
                        val guideView = it.guideView
                        guideView.anchorView?.let { anchor ->
                            HandlerHook.viewPost(anchor, TypedRunnable(guideView, 97))
                        }
                        guideView.anchorView?.let { anchor ->
                            HandlerHook.viewPostDelay(
                                anchor,
                                TypedRunnable(guideView, 98),
                                (ConfigSlot08.delayLazy.value as Number).toInt().toLong()
                            )
                        }
                    }
                }
            }
            43 -> {
                (owner as UsageCheckBoxLayout).let {
                    // Only true gives VISIBLE; false and null give GONE. The old visibility is
                    // read before the change so that AttachInfoRecomputeHelper receives both the
                    // old and the new value.
                    val visibility = if (value == true) View.VISIBLE else View.GONE
                    val beforeVisibility = it.visibility
                    it.visibility = visibility
                    AttachInfoRecomputeHelper.onVisibilityChanged(beforeVisibility, visibility, it)
                }
            }
            44 -> (owner as UsageCheckBoxLayout).let {
                // False and null uncheck the box.
                it.confirmUsageCheckBoxFromXml.setChecked(value == true)
            }
            45 -> (owner as CouponCountdownView).let {
                val visible = value as Boolean
                // The visibility change is not applied inline. It is wrapped in HostRunnable and
                // handed to HandlerHook.viewPost on the view.
                HandlerHook.viewPost(it, HostRunnable(it, visible, 8))
            }
            46 -> {
                // Any state other than -1, including null, cancels an active strategy's animator.
                // A value of -1 leaves it running.
                val state = value as Int?
                if (state == null || state != -1) {
                    val strategy = owner as DefaultCardStrategy
                    if (strategy.isActive) {
                        strategy.animator?.cancel()
                    }
                }
            }
            47 -> {
                // Only state 0 plays the animation, and only while the strategy is active. Null,
                // -1 and any other value do nothing.
                val state = value as Int?
                if ((state == null || state != -1) && (owner as DefaultCardStrategy).isActive && state != null && state == 0) {
                    (owner as DefaultCardStrategy).playAnimation()
                }
            }
        }
    }
}
