package Y

import app.ui.AwemeTagMatcher
import app.ui.ButtonMarginHelper
import app.ui.ButtonVisibilityHelper
import app.ui.CaptionGate
import app.ui.ComponentViewHelper
import app.ui.DescriptionData
import app.ui.EventTracker
import app.ui.ExceptionFilter
import app.ui.LineHeightTextView
import app.ui.LongTextComponents
import app.ui.MainHandlerHolder
import app.ui.MarginConfigHelper
import app.ui.ParamsBuilder
import app.ui.PostModeDescriptionComponent
import app.ui.RemoveSpansAction
import app.ui.SpanGroupWrapper
import app.ui.TextExtraFactory
import app.ui.TraceLogger
import app.ui.ViewGroupSequence

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getPhotoDescTextComponents
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.feed.platform.ab.ComponentMarginConfig
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB
import com.ss.android.ugc.feed.platform.ab.UnifyComponentsMarginConfig
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS1S1320000_11
import kotlin.jvm.internal.AwS573S0100000_11

class ARunnableS1S1400000_11(
	@JvmField var holder: Any?,
	@JvmField var aweme: Any?,
	@JvmField var enterFrom: String?,
	@JvmField var positions: Any?,
	@JvmField var pairsByView: Any?,
	@JvmField val kind: Int,
) : Runnable {
	constructor(
		totalSubtypeNum: Int?,
		topicId: Long?,
		subtabPosition: Int?,
		endPosition: Int?,
		kind: Int,
	) : this(totalSubtypeNum, topicId, "homepage_explore", subtabPosition, endPosition, kind)

	override fun run() {
		when (kind) {
			0 -> runLogTopicManagerReorder(this)
			1 -> runCheckAndTrySendAsync(this)
			2 -> runInitViewForMarkup(this)
		}
	}

	override fun toString(): String {
		return kind.toString() + "_" + super.toString()
	}

	fun logTopicManagerReorder() {
		val builder = ParamsBuilder()
		builder.putNumber(holder as Int?, "total_subtype_num")
		builder.put("enter_from", enterFrom)
		builder.putNumber(aweme as Long?, "explore_topic_id")
		builder.putNumber(positions as Int?, "subtab_position")
		builder.putNumber(pairsByView as Int?, "end_position")
		EventTracker.logEvent("ttexp_topic_manage_reorder", builder.map)
	}

	fun checkAndTrySendAsync() {
		val context = holder as Context?
		val scene = enterFrom
		val currentAweme = aweme as Aweme?
		val defaultConfig = MarginConfigHelper.defaultConfig
		var marginConfig = defaultConfig.value as UnifyComponentsMarginConfig?
		if (ButtonVisibilityHelper.isEnabled(context, currentAweme, scene)) {
			marginConfig = ButtonVisibilityHelper.marginConfig ?: defaultConfig.value as UnifyComponentsMarginConfig?
		} else if (CaptionGate.isEnabled(context, currentAweme, scene)) {
			marginConfig = MarginConfigHelper.alternateConfig.value as UnifyComponentsMarginConfig?
		}
		val isAwemeCanShareAuth = ButtonVisibilityHelper.isEnabled(context, currentAweme, scene)
		val isPostArticleCapability = CaptionGate.isEnabled(context, currentAweme, scene)
		val views = positions as List<*>
		var lastVisited: View? = null
		var size = views.size - 1
		var prev: View? = null
		// Walk the component views from the last one to the first
		while (-1 < size) {
			val component = ListProtector.get(views, size) as View
			var needEndPadding = false
			if (lastVisited == null && marginConfig!!.unifyLastComponent == true) {
				needEndPadding = true
			}
			if (component.id == R.id.ebn) {
				if (component is ViewGroup) {
					@Suppress("UNCHECKED_CAST")
					val pairs = pairsByView as Map<Any?, Any?>?
					// Each visible child of the container gets its own margin
					for (child in ViewGroupSequence(component)) {
						if (child.isShown) {
							val childView = ComponentViewHelper.resolveChildView(child)
							if (childView != null) {
								val componentData = ComponentViewHelper.getComponentData(child)
								val componentConfig = MarginConfigHelper.resolveMarginConfig(componentData, marginConfig, needEndPadding)
								if (componentConfig != null) {
									var modifiedConfig = MarginConfigHelper.adjustForView(componentConfig, child, isPostArticleCapability)
									if ((isPostArticleCapability && !isAwemeCanShareAuth || LowScreenOptimizeAB.getConfig().openAB && LowScreenOptimizeAB.isEnabled()) &&
										prev != null
									) {
										if (prev.id == R.id.eav) {
											modifiedConfig = ComponentMarginConfig(
												MarginConfigHelper.toMargin(ButtonMarginHelper.buttonMargin),
												0f
											)
										}
									}
									val param = pairs!![childView.hashCode()] as Pair<*, *>?
									if (param != null) {
										MarginConfigHelper.applyMargin(
											param,
											modifiedConfig,
											AwS1S1320000_11(
												currentAweme,
												scene,
												componentConfig,
												componentData,
												isAwemeCanShareAuth,
												needEndPadding,
												0
											),
										)
									}
								}
							}
						}
					}
				}
			} else {
				val childView = ComponentViewHelper.resolveChildView(component)
				if (childView != null) {
					@Suppress("UNCHECKED_CAST")
					val pairs = pairsByView as Map<Any?, Any?>?
					val componentData = ComponentViewHelper.getComponentData(component)
					val componentConfig = MarginConfigHelper.resolveMarginConfig(componentData, marginConfig, needEndPadding)
					if (componentConfig != null) {
						var modifiedConfig = MarginConfigHelper.adjustForView(componentConfig, component, isPostArticleCapability)
						if (
							(isPostArticleCapability && !isAwemeCanShareAuth || LowScreenOptimizeAB.getConfig().openAB && LowScreenOptimizeAB.isEnabled()) &&
							prev != null && prev.id == R.id.eav
						) {
							modifiedConfig = ComponentMarginConfig(
								MarginConfigHelper.toMargin(ButtonMarginHelper.buttonMargin),
								0f
							)
						}
						val param = pairs!![childView.hashCode()] as Pair<*, *>?
						if (param != null) {
							MarginConfigHelper.applyMargin(
								param,
								modifiedConfig,
								AwS1S1320000_11(currentAweme, scene, componentConfig, componentData, isAwemeCanShareAuth, needEndPadding,
									1),
							)
						}
					}
				}
			}
			size--
			lastVisited = component
			prev = component
		}
	}

	fun initViewForMarkup() {
		val components = holder as PostModeDescriptionComponent
		val entry = components.model.aweme
		val textComponents = if (entry != null) {
			entry.getPhotoDescTextComponents()
		} else {
			null
		}
		// Photo description components take precedence over the plain text and its extras
		val textComponent = if (textComponents is Iterable<*>) {
			LongTextComponents(textComponents)
		} else {
			@Suppress("UNCHECKED_CAST")
			TextExtraFactory.create(enterFrom, aweme as List<TextExtraStruct>?)
		}
		val desc = positions as DescriptionData?
		val adjustedComponents = if (desc != null && desc.isTranslated) {
			val clientText = desc.clientText
			if (clientText != null) {
				val entry2 = components.model.aweme
				val textComponents2 = if (entry2 != null) {
					entry2.getPhotoDescTextComponents()
				} else {
					null
				}
				if (textComponents2 is Iterable<*>) {
					LongTextComponents(textComponents2)
				} else {
					val markupText = clientText.markupText ?: ""
					val extras = clientText.textExtra ?: emptyList()
					TextExtraFactory.create(markupText, extras)
				}
			} else {
				val translatedText = desc.translatedText ?: ""
				PostModeDescriptionComponent.applyTranslation(textComponent, translatedText)
			}
		} else {
			textComponent
		}
		adjustedComponents.addAction(
			AwS573S0100000_11(components, 522),
		)
		val savedTextColor = (pairsByView as LineHeightTextView).currentTextColor
		val model = components.model
		val postAweme = model.aweme
		if (postAweme != null) {
			val context = model.getContext()
			adjustedComponents.addAction(
				SpanGroupWrapper(
					Collections.singletonList(
						AwemeTagMatcher(components, postAweme, context, savedTextColor),
					),
				),
			)
		}
		adjustedComponents.addAction(RemoveSpansAction(AFwS234S0000000_11.`get$arr$`(817)))
		val localText = LongTextComponents.build(adjustedComponents)
		components.textExtras = adjustedComponents.collectTextExtras()
		MainHandlerHolder.post(
			ARunnableS19S0400000_11(components, pairsByView as LineHeightTextView, localText, positions as DescriptionData?, 2),
		)
	}

	companion object {
		@JvmStatic
		fun runLogTopicManagerReorder(`$this`: ARunnableS1S1400000_11) {
			TraceLogger.begin("ExploreMobUtils@18af.logTopicManagerReorder$1")
			try {
				`$this`.logTopicManagerReorder()
			} catch (anyError: Throwable) {
				if (!ExceptionFilter.isHandled(anyError)) {
					throw anyError
				}
			}
			TraceLogger.end("ExploreMobUtils@18af.logTopicManagerReorder$1")
		}

		@JvmStatic
		fun runCheckAndTrySendAsync(`$this`: ARunnableS1S1400000_11) {
			TraceLogger.begin("UnifyComponentMarginMobUtil@962f.checkAndTrySendAsync$2")
			try {
				`$this`.checkAndTrySendAsync()
			} catch (anyError: Throwable) {
				if (!ExceptionFilter.isHandled(anyError)) {
					throw anyError
				}
			}
			TraceLogger.end("UnifyComponentMarginMobUtil@962f.checkAndTrySendAsync$2")
		}

		@JvmStatic
		fun runInitViewForMarkup(`$this`: ARunnableS1S1400000_11) {
			TraceLogger.begin("PostModeDescriptionComponent@bdef.initViewForMarkup$1")
			try {
				`$this`.initViewForMarkup()
			} catch (anyError: Throwable) {
				if (!ExceptionFilter.isHandled(anyError)) {
					throw anyError
				}
			}
			TraceLogger.end("PostModeDescriptionComponent@bdef.initViewForMarkup$1")
		}
	}
}
