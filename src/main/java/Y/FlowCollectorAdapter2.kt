/*
 * Turns values from Kotlin flows into UI updates for chat input buttons, popups, fetch pages and
 * long-press menus, using one collector class whose integer tag picks the behaviour. The
 * constructor stores two untyped slots, primary and secondary, and emit casts them to whatever the
 * chosen branch needs, so each tag only works with the matching pair of objects. Some branches
 * change views directly. Tags 9 and 10 instead write new immutable state into a ValueHolder7 with
 * a compare-and-set loop, and the UI branches read that state back through
 * AssemConfigAccessor.getState.
 */
package Y

import X.AccessibilityBinder
import X.AccessibilityInfoBuilder
import X.AccessibilityRole
import X.AppContextHolder4
import X.AssemConfigAccessor
import X.BubbleAttrs
import X.ChatRecordKeys
import X.CircleOptions2
import X.CircleOptionsBuilder
import X.DpConverter2
import X.EmojiButtonDisabled
import X.EmojiButtonHidden
import X.EmojiButtonVisible
import X.EmojiPanelType
import X.Failure5
import X.FeatureFlags89
import X.FlowCollector
import X.GradientDrawableBuilder
import X.IconDrawableBuilder
import X.ImageRequestFactory4
import X.ImageRequestHelper3
import X.ImageStudioApiHolder
import X.InputButtonState
import X.IntAnimators
import X.InterpolatorFactory3
import X.LayoutConfig4
import X.Loading2
import X.PaddingUtils
import X.RoundingUtils
import X.ScalingInputBtnUiState
import X.StickerEvent
import X.StickerIconConfig
import X.StickerStyle
import X.Success6
import X.ToggleIconVisibilityListener
import X.ValueBox
import X.ValueHolder7
import X.ValueHolder9
import X.ViewGroupSequence
import X.ViewUtils5
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.CommonFetchFragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMImageBtnViewAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMPlaceholderViewAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IStickerFeatureIconAbility
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.base.BaseInputView
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl
import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment
import kotlin.jvm.internal.AwS567S0100000_5

/**
 * Which types primary and secondary must have depends on tag; a mismatched pairing fails with a
 * ClassCastException when emit runs, not at construction.
 */
class FlowCollectorAdapter2(
	var primary: Any?,
	var secondary: Any?,
	val tag: Int,
) : FlowCollector<Any?> {

	// Tags 6 and 8 keep the icon view first; all others keep the button first.
	constructor(target: TuxIconView, source: InputIconBtn, source2: Int) : this(
		if (source2 == 6 || source2 == 8) target else source,
		if (source2 == 6 || source2 == 8) source else target,
		source2,
	)

	/**
	 * Every branch returns after handling one value; a tag outside 0 to 10 leaves the value
	 * unhandled without error.
	 */
	override suspend fun emit(value: Any?) {
		when (tag) {
			0 -> {
				val visible = value as Boolean
				// A missing confirm button drops the value, so no animator is created or
				// cancelled.
				val confirm = (primary as BaseInputView).confirmButton ?: return
				val hiding = !visible
				((secondary as ValueBox).element as ValueAnimator?)?.cancel()
				(secondary as ValueBox).element = if (hiding) {
					IntAnimators.createIntAnimator(
						confirm.getHeight(),
						RoundingUtils.roundToInt(DpConverter2.dpToPx(36)),
						confirm,
					)
				} else {
					IntAnimators.createIntAnimator(confirm.getHeight(), 0, confirm)
				}
				((secondary as ValueBox).element as ValueAnimator?)?.start()
				return
			}

			1 -> {
				value as MotionEvent
				val action = value.actionMasked
				// Without an option container the event is ignored; otherwise each child is tested
				// against the event's raw screen coordinates.
				val container = (primary as LongPressAwemeFragment).optionContainer ?: return
				val visitor = ViewGroupSequence(container)
				// This one Rect is reused for every child and every event, and
				// getGlobalVisibleRect overwrites it each time, so it must not be shared with
				// other code that reads it concurrently.
				val bounds = secondary as Rect
				val iter = visitor.iterator()
				while (iter.hasNext()) {
					val child = iter.next()
					child.getGlobalVisibleRect(bounds)
					val inside = bounds.contains(value.rawX.toInt(), value.rawY.toInt())
					when (action) {
						// Only the child under the finger receives the release, so a drag that
						// ends on another option activates that option; ACTION_MOVE just updates
						// the pressed highlight of every child, and other actions change nothing.
						MotionEvent.ACTION_UP -> if (inside) child.dispatchTouchEvent(value)
						MotionEvent.ACTION_MOVE -> child.isPressed = inside
					}
				}
				return
			}

			2 -> {
				value as ValueHolder9
				// The three load states map to different showState codes; only Success6 also
				// passes its data to the fragment, after the state is shown.
				when (value) {
					is Loading2 -> {
						val page = secondary as CommonFetchFragment
						val load = page.getViewBinding()
						load?.showState(1, null)
					}

					is Success6 -> {
						val page = secondary as CommonFetchFragment
						val load = page.getViewBinding()
						load?.showState(3, null)
						(secondary as CommonFetchFragment).onDataLoaded(value.data)
					}

					is Failure5 -> {
						val page = secondary as CommonFetchFragment
						val load = page.getViewBinding()
						// The failure state gets a callback object built around the same fragment,
						// unlike the loading and success states, which pass null.
						load?.showState(2, AwS567S0100000_5(secondary as CommonFetchFragment, 108))
					}
				}
				return
			}

			3 -> {
				value as GradientDrawableBuilder
				(primary as View).background =
					value.build((secondary as IMPlaceholderViewAssem).getContext() ?: throw IllegalArgumentException("Required value was null."))
				return
			}

			4 -> {
				value as Boolean
				// Showing the entry also reports it to the image studio API and to the optional
				// entrance control; hiding reports nothing.
				ViewUtils5.setVisibility(if (value) View.VISIBLE else View.GONE, primary as View)
				if (value) {
					ImageStudioApiHolder.getImageStudioApi()
						?.openImageEditor(StickerEvent.MIX_STUDIO_NEW, "show")
					(secondary as MixStudioEntranceControl?)?.notifyShown()
				}
				return
			}

			5 -> {
				value as String?
				if ((primary as IMImageBtnViewAssem).colorIndex == 0) {
					(primary as IMImageBtnViewAssem).colorIndex =
						(AssemConfigAccessor.getState(primary as IMImageBtnViewAssem)
							.getValue() as InputButtonState)
							.colorIndex
				}
				// A null URL hides the image and skips the request entirely.
				if (value == null) {
					ViewUtils5.updateVisibility(View.GONE, secondary as SmartImageView)
					return
				}
				// A positive size adds a circular processor whose ratio is that size converted
				// from dp; a size of 0 or less loads the image unprocessed.
				val processor = if ((AssemConfigAccessor.getState(
						primary as IMImageBtnViewAssem,
					).getValue() as InputButtonState).size > 0
				) {
					val builder = CircleOptionsBuilder()
					builder.ratio = DpConverter2.dpToPx(
						(AssemConfigAccessor.getState(
							primary as IMImageBtnViewAssem,
						).getValue() as InputButtonState).size,
					)
					builder.color = (primary as IMImageBtnViewAssem).colorIndex
					CircleOptions2(builder)
				} else {
					null
				}
				// The visible flag only selects the padding: LayoutConfig4.columnCount converted
				// from dp on every side, or a fixed 7.5 dp.
				if ((AssemConfigAccessor.getState(
						primary as IMImageBtnViewAssem,
					).getValue() as InputButtonState).visible
				) {
					val view = secondary as SmartImageView
					val p = LayoutConfig4.columnCount
					PaddingUtils.setPadding(
						view,
						RoundingUtils.roundToInt(DpConverter2.dpToPx(p)),
						RoundingUtils.roundToInt(DpConverter2.dpToPx(p)),
						RoundingUtils.roundToInt(DpConverter2.dpToPx(p)),
						RoundingUtils.roundToInt(DpConverter2.dpToPx(p)),
					)
				} else {
					val view = secondary as SmartImageView
					val p = RoundingUtils.roundToInt(DpConverter2.dpToPx(7.5))
					PaddingUtils.setPadding(view, p, p, p, p)
				}
				// The request is submitted before the background colour is set and the view is
				// shown; the view is made visible even though the load is still running.
				val req = ImageRequestFactory4.create(value)
				req.target = secondary as SmartImageView
				ImageRequestHelper3.setStickerStyle(req, StickerStyle.STABLE_STICKER)
				req.processor = processor
				req.bitmapConfig = Bitmap.Config.ARGB_8888
				ViewUtils5.submitRequest(req)
				(secondary as SmartImageView).setBackgroundColor((primary as IMImageBtnViewAssem).colorIndex)
				ViewUtils5.updateVisibility(View.VISIBLE, secondary as SmartImageView)
				return
			}

			// The emitted value is unused; every emission simply re-reads icon and label from the
			// button's current ScalingInputBtnUiState.
			6 -> {
				(primary as TuxIconView).setTuxIcon(
					(AssemConfigAccessor.getState(secondary as InputIconBtn)
						.getValue() as ScalingInputBtnUiState)
						.icon,
				)
				(primary as TuxIconView).setLabel(
					(AssemConfigAccessor.getState(secondary as InputIconBtn)
						.getValue() as ScalingInputBtnUiState)
						.label,
				)
				AccessibilityBinder.bind(
					primary as TuxIconView,
					AccessibilityInfoBuilder().apply {
						role = AccessibilityRole.BUTTON
						subtitle = null
					}.build(),
				)
				return
			}

			7 -> {
				value as Boolean
				(primary as InputIconBtn).animator?.cancel()
				val view = primary as InputIconBtn
				val anim = ValueAnimator.ofFloat(
					(secondary as TuxIconView).alpha,
					if (value) 1.0f else 0.0f,
				)
				val owner = primary as InputIconBtn
				val icon = secondary as TuxIconView
				anim.setDuration(0L)
				anim.addUpdateListener(AlphaUpdateListener(owner, 115))
				anim.setInterpolator(InterpolatorFactory3.createInterpolator())
				anim.addListener(ToggleIconVisibilityListener(value, icon, value, icon))
				anim.start()
				// The animator is kept on the button so that the next emission can cancel it.
				view.animator = anim
				return
			}

			8 -> {
				value as GradientDrawableBuilder?
				(primary as TuxIconView).background =
					value?.build((secondary as InputIconBtn).getContext() ?: throw IllegalArgumentException("Required value was null."))
				return
			}

			9 -> {
				// Only the AI_SELF visible value fills the state from the sticker feature icon;
				// every other value falls through to the reset loop below.
				if (value == EmojiButtonVisible(EmojiPanelType.AI_SELF)) {
					val holder = primary as ValueHolder7
					val svc = secondary as IStickerFeatureIconAbility
					// Retry until the state is swapped without a concurrent change.
					while (true) {
						val cur = holder.value as InputButtonState
						val icon = svc.getStickerFeatureIcon().value as StickerIconConfig?
						val next = InputButtonState(
							AppContextHolder4.resolveThemeColor(BubbleAttrs.rightAttr),
							(svc.getStickerFeatureIcon().value as StickerIconConfig?)?.let { it.iconSize } ?: 0,
							icon?.iconUrl,
							true,
							(svc.getStickerFeatureIcon().value as StickerIconConfig?)?.let { it.enabled } == true,
						)
						// If another writer changed the holder between the read and this call,
						// compareAndSet fails and the state is rebuilt from the fresh value.
						if (holder.compareAndSet(cur, next)) break
					}
					return
				}

				val holder = primary as ValueHolder7
				while (true) {
					val cur = holder.value as InputButtonState
					// The reset keeps the current colour and size and clears the URL.
					val next = InputButtonState(
						cur.colorIndex,
						cur.size,
						null,
						false,
						cur.visible,
					)
					if (holder.compareAndSet(cur, next)) break
				}
				return
			}

			10 -> {
				if (value == EmojiButtonHidden) {
					val holder = primary as ValueHolder7
					while (true) {
						val cur = holder.value as ScalingInputBtnUiState
						// Hidden only flips visibility; icon and all other fields are kept.
						val next = cur.copy(visible = false)
						if (holder.compareAndSet(cur, next)) break
					}
					return
				}

				if (value == EmojiButtonDisabled) {
					val holder = primary as ValueHolder7
					while (true) {
						val cur = holder.value as ScalingInputBtnUiState
						// The feature flag is read on every retry, so the icon chosen always
						// matches the flag at the time of the successful swap.
						val iconValue = if (FeatureFlags89.isEnabled()) {
							ChatRecordKeys.iconOn.value as IconDrawableBuilder
						} else {
							ChatRecordKeys.iconOff.value as IconDrawableBuilder
						}
						val next = cur.copy(icon = iconValue, visible = true)
						if (holder.compareAndSet(cur, next)) break
					}
					return
				}

				val holder = primary as ValueHolder7
				while (true) {
					val cur = holder.value as ScalingInputBtnUiState
					// Any other value shows the icon passed in as secondary, so for this tag
					// secondary must be an IconDrawableBuilder.
					val next = cur.copy(icon = secondary as IconDrawableBuilder, visible = true)
					if (holder.compareAndSet(cur, next)) break
				}
				return
			}
		}
	}
}
