/*
 * Hosts a screen's content under two overlay layers and builds mask views for it. The init block
 * stacks three full-size children in order: contentView, then overlayCenter, then overlayBottom,
 * so later ones draw on top. addMaskView maps each CtaMarker subtype to one lazily built view
 * factory, fills the new view from the marker's fields and appends it to the ViewGroup passed in.
 * Whenever reportableComponent is assigned, the value is copied onto contentView.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

class MaskContainerLayout(
	context: Context
) : FrameLayout(context, null, 0) {

	/**
	 * Each factory is built only on first use, so a mask kind that is never shown never creates
	 * its factory.
	 */
	private val spinnerMaskFactory by lazy {
		LoadingViewFactory()
	}
	private val wideSafetyMaskFactory by lazy {
		TextBlockViewFactory()
	}
	private val tallSafetyMaskFactory by lazy {
		TextOnlyViewFactory()
	}
	private val tallSafetyMaskWithPlayIconFactory by lazy {
		PlayCellViewFactory()
	}
	private val subscribeProgressCircleFactory by lazy {
		GenericViewFactory()
	}
	private val progressCircleFactory by lazy {
		ProgressViewFactory()
	}
	private val ctaButtonFactory by lazy {
		BottomActionButtonFactory()
	}
	private val playMaskFactory by lazy {
		PlayIconViewFactory()
	}
	private val tiktokPlaceholderFactory by lazy {
		TikTokLogoViewFactory()
	}
	private val grayMaskFactory by lazy {
		SurfaceViewFactory()
	}
	private val tuxIconAndTextViewFactory by lazy {
		PlaceholderViewFactory()
	}
	private val photoSwapSendMaskFactory by lazy {
		PhotoSwapEmptyViewFactory()
	}
	private val photoSwapReceiveMaskFactory by lazy {
		RevealViewFactory()
	}
	private val photoSwapPongAnimationMaskFactory by lazy {
		EmptyViewFactory()
	}

	val contentView = LoaderHolder(context, null, 0)
	val overlayCenter = FrameLayout(context)
	val overlayBottom = FrameLayout(context)

	var reportableComponent: ReportableComponent? = null
		set(value) {
			// Every assignment, null included, is also pushed to contentView, which keeps the two
			// in step.
			field = value
			contentView.reportableComponent = value
		}

	init {
		setBackgroundColor(resolveColorAttr(R.attr.zc, context))
		for (view in listOf<View>(contentView, overlayCenter, overlayBottom)) {
			// MATCH_PARENT in both directions makes every layer cover the whole container.
			addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
		}
	}

	fun setCallback(callback: LoadStateCallback) {
		contentView.setCallback(callback)
	}

	/**
	 * Nothing is removed from into first, so each call appends one more view. Views are built with
	 * this layout's context, not the context of into.
	 */
	fun addMaskView(into: ViewGroup, state: CtaMarker) {
		when (state) {
			is CtaKindEpsilon -> {
				// 不显示
			}

			is ProgressCircleSubscribeCover -> {
				into.addView(subscribeProgressCircleFactory.createView(context).also {
					// The subscribe circle starts with no message uuid.
					it.setMsgUuid(null)
				})
			}

			is ProgressCircleCover -> {
				into.addView(progressCircleFactory.createView(context).also {
					// The circle starts empty, at progress 0.
					it.setProgress(0)
				})
			}

			is CtaKindNone -> {
				into.addView(spinnerMaskFactory.createView(context))
			}

			is CtaKindGamma -> {
				// MediaTypeMask shares this factory, so only the string and icon set afterwards
				// tell the two apart.
				into.addView(tuxIconAndTextViewFactory.createView(context).also {
					it.setText(it.context.getString(R.string.ghg))
					it.setIconRes(R.raw.icon_large_refresh)
				})
			}

			is CtaKindAlpha -> {
				into.addView(playMaskFactory.createView(context))
			}

			is CtaKindDelta -> {
				into.addView(grayMaskFactory.createView(context))
			}

			is CtaKindBeta -> {
				into.addView(tiktokPlaceholderFactory.createView(context))
			}

			is MediaTypeMask -> {
				into.addView(tuxIconAndTextViewFactory.createView(context).also {
					// For example, isVideo true gives the video string and icon, and false gives
					// the photo ones.
					if (state.isVideo) {
						it.setText(it.context.getString(R.string.ghs))
						it.setIconRes(R.raw.icon_large_video)
					} else {
						it.setText(it.context.getString(R.string.ghi))
						it.setIconRes(R.raw.icon_large_photo)
					}
				})
			}

			is WideSafetyMaskItem -> {
				into.addView(wideSafetyMaskFactory.createView(context).also {
					it.setText(state.text)
				})
			}

			is TallSafetyMaskItem -> {
				// isShowPlay picks the factory, and both kinds get the same text.
				into.addView(if (state.isShowPlay) {
					tallSafetyMaskWithPlayIconFactory.createView(context).also {
						it.setText(state.text)
					}
				} else {
					tallSafetyMaskFactory.createView(context).also {
						it.setText(state.text)
					}
				})
			}

			is CtaKindThetaBarItem -> {
				into.addView(ctaButtonFactory.createView(context).also {
					CtaButtonBinder.bind(it, state.ctaType)
				})
			}

			is PhotoSwapReceiveMaskItem -> {
				// The click handler is read from onRevealClick once, when the mask is added.
				into.addView(photoSwapReceiveMaskFactory.createView(context).also { receiveMask ->
					receiveMask.setOnRevealClickListener(state.onRevealClick.value)
					// The reveal layout update goes through HandlerHook.viewPost on
					// revealContainer instead of running inline.
					HandlerHook.viewPost(receiveMask.revealContainer, Runnable {
						receiveMask.updateRevealLayout()
					})
				})
			}

			is NoOpSchoolListener -> {
				into.addView(photoSwapSendMaskFactory.createView(context))
			}

			is PhotoSwapPongAnimationMaskItem -> {
				into.addView(photoSwapPongAnimationMaskFactory.createView(context).also {
					it.setMessageUuid(state.uuid)
				})
			}
		}
	}
}
