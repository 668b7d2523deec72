/*
 * Wraps one bound element either as its own Android view or, when nested in a flattening group, as
 * a render node drawn inside that group's view, with a Yoga layout node beside it. bindElement
 * runs once per binding cycle and wires listeners and static style, actions and attributes.
 * applyBindData runs per data update: it resolves data bindings, merges them over the static maps
 * and starts or stops named animations. applyStyle compares each style key with its cached raw
 * value and routes only changed values to the layout node, the background drawable or the
 * transform setters. Most setters branch on isNested(): nested elements write to their render node
 * and ask the parent to redraw or relayout, while others act on their own view.
 */
package app.ui

import callbacks.AnimateBoundsRunnable
import callbacks.BindTapListener
import callbacks.TranslateRunnable
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.Toast
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.facebook.yoga.YogaNode
import com.tiktok.myna.render.render.MynaElement
import java.util.Collections

/**
 * Base class for Myna elements, backed either by a view or, when flattened, by a render node.
 *
 * Generic type [V] is the type of the backing view.
 */
abstract class AnimatedElement<V : View>(
    var context: ComponentContext2
) : ViewWrapper, Drawable.Callback {

    /**
     * Last data map accepted by applyBindData. When the element has props, the newly merged props
     * map is compared with it and an equal map ends the bind early. getBindingData exposes it,
     * giving an empty map when it is null.
     */
    var bindData: Map<String, Any?>? = null
    /**
     * Attributes last applied. These are the element's static attributes from bindElement, or
     * those merged with resolved attribute bindings in applyBindData. key reads element_id from
     * here.
     */
    var attrs: Map<String, Any?>? = null
    /**
     * Group hosting this element. It receives layout and redraw requests, handles z-index ordering
     * and decides clipping on software canvases. resetAnimation clears it.
     */
    var parentGroup: FlattenGroup<*>? = null
    var element: MynaElement? = null

    // Background drawable and flags.
    var background: ClippingBackground? = null
    /**
     * Set only when ensureBackground creates a new drawable. The next applyBindData attaches that
     * drawable, as callback target when nested or as view background otherwise, and then clears
     * the flag, so a background created during bindElement is attached only on the following data
     * bind.
     */
    var backgroundDirty = false

    // Raw style values kept to skip redundant updates.
    var visibility: Any? = null
    /**
     * Raw display value. isDisplayNone treats only the exact string none as hidden; every other
     * value, including null, counts as displayed.
     */
    var display: Any? = null
    /**
     * Dimension caches: applyStyle parses the incoming value first and compares the parsed
     * AdjustMode with the cached one, not the raw value.
     */
    var widthDim: AdjustMode? = null
    var heightDim: AdjustMode? = null
    var maxWidthDim: AdjustMode? = null
    var maxHeightDim: AdjustMode? = null
    var minWidthDim: AdjustMode? = null
    var minHeightDim: AdjustMode? = null
    var marginRaw: Any? = null
    var paddingRaw: Any? = null
    var radiusRaw: Any? = null
    var overflowRaw: Any? = null
    /**
     * Unpressed background color. updatePressed restores from this when a press ends, so it must
     * hold the value applyStyle last applied.
     */
    var bgColorRaw: Any? = null
    /**
     * Unpressed background image value, restored by updatePressed on release.
     */
    var backgroundImageRaw: Any? = null
    var borderColorRaw: Any? = null
    var borderWidthDim: AdjustMode? = null
    var borderStyleRaw: Any? = null
    /**
     * Unpressed gradient value, restored by updatePressed on release.
     */
    var bgGradientRaw: Any? = null
    var bgPositionRaw: Any? = null
    var bgSizeRaw: Any? = null
    var flexGrowRaw: Any? = null
    var alignSelfRaw: Any? = null
    var flexBasisRaw: Any? = null
    var flexDirectionRaw: Any? = null
    var alignContentRaw: Any? = null
    var alignItemsRaw: Any? = null
    var justifyContentRaw: Any? = null
    var flexWrapRaw: Any? = null
    var positionRaw: Any? = null
    var leftDim: AdjustMode? = null
    var topDim: AdjustMode? = null
    var rightDim: AdjustMode? = null
    var bottomDim: AdjustMode? = null
    /**
     * Unpressed opacity value. updatePressed restores it on release, and a null value there
     * restores full opacity because applyOpacity maps null to 1.0.
     */
    var opacityRaw: Any? = null
    var zIndexRaw: Any? = null
    var translateRaw: Any? = null
    var scaleRaw: Any? = null
    var rotateRaw: Any? = null
    var transformOriginRaw: Any? = null
    var aspectRatioRaw: Any? = null
    var transitionPropertyRaw: Any? = null
    var transitionDurationRaw: Any? = null
    var transitionTimingRaw: Any? = null
    var transitionDelayRaw: Any? = null
    var animationDelayRaw: Any? = null
    var animationDurationRaw: Any? = null

    // Active/press style cache.
    var activeStyle: Map<String, Any?>? = null
    /**
     * Shadow dimensions after parsing. They are forwarded to the background drawable, and a value
     * that does not resolve to a float becomes 0.
     */
    var shadowOffsetXDim: AdjustMode? = null
    var shadowOffsetYDim: AdjustMode? = null
    var shadowBlurDim: AdjustMode? = null
    var shadowSpreadDim: AdjustMode? = null
    var shadowColorRaw: Any? = null

    // Actions deferred until the next layout pass.
    var pendingActions: ArrayList<Runnable>? = null
    /**
     * Guards bindElement. Once it is set, later calls only replace element, so listeners, layout
     * params, static style and static maps are applied only once until resetAnimation clears the
     * flag.
     */
    var isBound = false
    /**
     * True once the static element style has been applied. With enableStyleMergeOpt, applyBindData
     * then applies only the resolved style bindings; otherwise it first merges them with the
     * static style and applies the merged map.
     */
    var styleApplied = false

    // Action and translation state.
    var action: Map<String, Any?>? = null
    /**
     * Last requested translation per axis. Either axis may be null, which resolves to 0 pixels.
     */
    var translateXDim: AdjustMode? = null
    var translateY: AdjustMode? = null
    /**
     * True when a translation uses a percentage unit (unit 2) and the transition system is not
     * capturing it. onLayout then recomputes pixels from the new layout size.
     */
    var translating = false

    // Animation state.
    var transitionProperties: List<String>? = null
    /**
     * Parsed transition timing lists. Durations and delays are float lists; a scalar style value
     * becomes a single-item list.
     */
    var transitionDurations: List<Float>? = null
    var transitionDelays: List<Float>? = null
    var transitionTimingFunctions: List<String>? = null
    /**
     * Values captured by shouldAnimateProp for transitioned properties. applyBindData posts a
     * replay of every entry through AnimationRegistry handlers.
     */
    var animationValues: MutableMap<String, Any?>? = null
    var animatorState: ViewAnimatorState? = null
    /**
     * Set by changeAnimationName, or when the name recorded globally for this event and key
     * differs from animationName. applyBindData consumes it and clears it.
     */
    var animationDirty = false
    var animationName: String? = null
    /**
     * Name that was active before the last changeAnimationName. It is used only when the name is
     * cleared, to let that animation's actions reset their properties.
     */
    var previousAnimationName: String? = null
    var animationDuration = 0f
    var animationDelay = 0f
    var animationDirection: String? = null
    var animationTimingList: List<Double>? = null
    /**
     * Raw iteration count. startAnimation compares it only with the string infinite to choose
     * between playNamed and startNamed.
     */
    var animationIterationRaw: Any? = null
    var animationFillMode: String? = null
    var animator: AnimationController6? = null

    // Layout and render state.
    var overflowFlag = false
    /**
     * True only when a non-empty activeStyle exists after the latest bind. onTouchEvent and
     * updatePressed do nothing without it.
     */
    var hasActiveStyle = false
    var pressed = false
    /**
     * Backing value for isNested. Nearly every setter chooses between the render node path and the
     * view path from it.
     */
    var nested = false
    /**
     * Group whose view hosts drawing for a nested element. getAttachedView returns that view, and
     * a non-nested element is expected to leave it null.
     */
    var parentView: FlattenGroup<*>? = null
    /**
     * Coalesces redraw requests: a nested invalidateSelf sets it and asks the parent only once,
     * and drawWithCanvas clears it and then re-records the display list instead of reusing it.
     */
    var invalidateScheduled = false
    /**
     * Coalesces layout requests from nested elements so the parent group is asked once.
     * layoutChanged clears it.
     */
    var layoutScheduled = false
    /**
     * Last View visibility constant applied to a nested element; it starts at 0 (View.VISIBLE).
     */
    var visibilityInt = 0
    /**
     * Last bounds seen by layoutChanged. A call with identical bounds does nothing except clear
     * layoutScheduled.
     */
    var layoutLeft = 0
    var layoutTop = 0
    var layoutRight = 0
    var layoutBottom = 0
    /**
     * Render nodes created lazily by getRenderer and getBackgroundRenderer. The background node is
     * recorded separately and drawn into the main one.
     */
    var renderNode: RenderNodeHolder? = null
    var bgRenderNode: RenderNodeHolder? = null
    /**
     * Listener that forwards attach and detach of the hosting view to onViewAttached and
     * onViewDetached. Nested elements register it in bindElement.
     */
    var attachListener: AttachListener? = null
    var viewInstance: V? = null
    /**
     * Shared listener for two users, animation (attachEnabled) and background image loading
     * (bgEnabled). Each user clears only its own flag, and the listener is removed from the view
     * only when the other flag is also off.
     */
    var animationAttachListener: AnimationAttachListener? = null
    /**
     * Per-element listener used for named animations when flatten rendering is off. applyBindData
     * adds it when a name is set and removes it when the name is cleared.
     */
    var detachListener: AttachStateListener21? = null
    /**
     * Result of conditional visibility in applyBindData. When false, isDisplayNone reports true
     * regardless of the display style.
     */
    var visibleFlag = true
    /**
     * Starts at 1.0f rather than null, so an incoming flex_shrink equal to it counts as unchanged
     * and is not pushed to the layout node.
     */
    var flexShrinkRaw: Any? = 1.0f

    /**
     * Built during construction by calling the open createRenderer, so an override runs before
     * subclass property initializers have executed.
     */
    val layoutNode: YogaNode = createRenderer()

    override fun getTemplate(): ComponentContext2 = context

    override fun getBindingData(): Map<String, Any?> = bindData ?: emptyMap()

    /**
     * Only non-nested elements are added to the group as child views, with index -1 passed through
     * unchanged. Nested elements have no view slot and are drawn by their parent.
     */
    open fun addToGroup(v: FlattenGroup<*>) {
        if (!isNested()) {
            v.addChildView(this, -1)
        }
    }

    /**
     * Lays the view out, then runs pendingActions in insertion order and drops the list, so each
     * queued action runs at most once. Finally it re-resolves a percentage translation against the
     * fresh layout size: 50 with unit 2 on a node 200 wide becomes 100 pixels.
     */
    open fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        layoutSelf(left, top, right, bottom)
        val actions = pendingActions
        if (actions != null && actions.isNotEmpty()) {
            val queued = pendingActions
            if (queued != null) {
                for (runnable in queued) {
                    runnable.run()
                }
            }
            pendingActions = null
        }
        if (translating) {
            setTranslation(resolveWidthPx(translateXDim), resolveHeightPx(translateY))
        }
    }

    /**
     * Unknown property names have no registered handler and are silently ignored.
     */
    fun applyAnimatedValue(value: Any?, prop: String) {
        val handler = AnimationRegistry.actions[prop] ?: return
        handler.applyValue(this, value)
    }

    /**
     * Always stores the element; everything else runs only on the first call after a reset. Static
     * style is applied at once unless the element has style bindings, which are deferred to
     * applyBindData unless reuse is enabled and preApplyBoundStyle is set. Active style, actions
     * and attributes come from the element only when they have no bindings; otherwise
     * applyBindData supplies them. onElementBound runs last.
     */
    fun bindElement(element: MynaElement?) {
        if (element == null) return

        this.element = element
        if (isBound) return
        isBound = true
        val actions = element.action
        if (actions != null) {
            val tapAction = actions["bind_tap"]
            if (tapAction != null) {
                val view = getView()
                ViewUtils2.setOnClickListenerSafely(BindTapListener(this, tapAction, 23), view)
            }
        }

        val boundElement = this.element
        if (boundElement != null) {
            val longPressActions = boundElement.action
            if (longPressActions != null) {
                val longPressAction = longPressActions["bind_long_press"]
                // Long press is wired only when a bind_long_press action exists and the view is
                // not an EditText.
                if (longPressAction != null && getView() !is EditText) {
                    getView().setOnLongClickListener(LongClickBinder(this, longPressAction))
                }
            }
        }

        if (!isNested()) {
            // Non-nested views without layout params get MarginLayoutParams with -2
            // (ViewGroup.LayoutParams.WRAP_CONTENT) in both directions.
            if (getView().layoutParams == null) {
                ViewUtils2.setLayoutParamsSafely(getView(), ViewGroup.MarginLayoutParams(-2, -2))
            }

            // Clip children of element wrappers that are not plain views or countdowns.
            if (ImageCacheRegistry.isInitSafe()) {
                val components = ComponentRegistry9.components
                val renderType = element.type
                // Applies only to view groups whose element type is null or is neither view nor
                // x-countdown. Those two types instead get their clip flag stored in the tag by
                // setClipAndOverlap.
                if ((renderType == null || renderType != "view" && renderType != "x-countdown") && getView() is ViewGroup) {
                    val view = getView()
                    if (view is ViewGroup) {
                        view.clipChildren = true
                    }
                    getView().tag = false
                }
            }
        }

        parentGroup?.onChildDetached(this)

        val bindInfo = element.bindInfo
        if (bindInfo != null) {
            // Static style is applied here in two cases: when there is no bind info, and when the
            // style bindings are empty. When bindings exist, it is applied only if both reuse and
            // preApplyBoundStyle are on, and styleApplied records the outcome.
            val styleBindings = bindInfo.styleBindings
            if (styleBindings != null && styleBindings.isNotEmpty()) {
                if (context.reuseEnabled && context.config.preApplyBoundStyle) {
                    applyStyle(this.element?.style)
                    styleApplied = true
                }
            } else {
                applyStyle(this.element?.style)
                styleApplied = true
            }
        } else {
            applyStyle(this.element?.style)
            styleApplied = true
        }

        val activeStyleBindings = bindInfo?.activeStyleBindings
        if (activeStyleBindings == null || activeStyleBindings.isEmpty()) {
            val styleMap = this.element?.activeStyle ?: emptyMap()
            // The active style is replaced only when it differs from the cached one, and an empty
            // map never overwrites an existing cache.
            if (styleMap.isNotEmpty() && activeStyle != styleMap) {
                activeStyle = styleMap
            }
        }

        val actionBindings = bindInfo?.actionBindings
        if (actionBindings == null || actionBindings.isEmpty()) {
            val actionMap = this.element?.action ?: emptyMap()
            // Actions are replaced even by an empty map, but onActionsChanged runs only when some
            // action is present; attributes below follow the same rule.
            action = actionMap
            if (actionMap.isNotEmpty()) {
                onActionsChanged(actionMap)
            }
        }

        val attrBindings = bindInfo?.attrBindings
        if (attrBindings == null || attrBindings.isEmpty()) {
            val attrMap = this.element?.attr ?: emptyMap()
            this.attrs = attrMap
            if (attrMap.isNotEmpty()) {
                onAttrsChanged(attrMap)
            }
        }

        // Nested elements listen on the hosting group's view, since they have no view of their
        // own. The listener object is reused across binds.
        if (isNested()) {
            var listener = attachListener
            if (listener == null) {
                listener = AttachListener()
                attachListener = listener
            }
            getAttachedView()?.addOnAttachStateChangeListener(listener)
        }

        onElementBound(element)
    }

    /**
     * Per-update pass. It first evaluates conditional visibility; a hidden element stores the data
     * and stops. If the element has props, they are resolved into a props map merged with global
     * props, and an unchanged result also stops. Otherwise it resolves each binding category and
     * applies it over the static values, then updates active-style accounting and replays captured
     * animation values. It then starts or stops named animations, calls onDataChanged and attaches
     * a newly created background.
     */
    fun applyBindData(bindData: Map<String, Any?>, options: RenderOptions) {
        var data = bindData
        val currentElement = element
        val bindInfo = if (currentElement != null) {
            val info = currentElement.bindInfo
            options.onBind(currentElement)
            info
        } else {
            null
        }

        // Evaluate the conditional visibility of the element.
        if (bindInfo != null) {
            val config = context.config
            // Visibility evaluation is skipped for elements inside a group when display-none
            // filtering is forced, or is enabled and the context is not destroyed.
            val skipVisibility = parentGroup != null &&
                (config.forceEnableFilterDisplayNone || config.enableFilterDisplayNone && !context.destroyed)
            if (!skipVisibility) {
                val visible = bindInfo.isVisible(context, data, options)
                // updateDisplay runs only when the visibility result flips, so repeated hidden
                // data does not touch layout again.
                if (visibleFlag != visible) {
                    visibleFlag = visible
                    updateDisplay()
                }

                // A hidden element keeps the new data but skips every binding step, and clearing
                // hasActiveStyle stops touches from applying pressed styles.
                if (!visible) {
                    this.bindData = data
                    hasActiveStyle = false
                    // Consistency checks before each exit: a nested element should have no own
                    // view and should have a parent view, while a non-nested one should have none.
                    // The checks only log.
                    if (isNested()) {
                        if (viewInstance != null) {
                            AnimationLogger.log(null, { "flatten element $this should not have its own view" }, emptyMap())
                        }
                        if (parentView == null) {
                            AnimationLogger.log(null, { "flatten element $this has no parent view" }, emptyMap())
                        }
                    } else if (parentView != null) {
                        AnimationLogger.log(null, { "element $this has a parent view but is not flatten" }, emptyMap())
                        return
                    }
                    return
                }
            }
        }

        val propsElement = element
        if (propsElement != null) {
            val props = propsElement.props
            if (props != null && props.isNotEmpty()) {
                // With props, the data passed on to all later bindings is replaced by the merged
                // props map, so the original data reaches them only through props.
                val propsData = context.resolveProps(props, data)
                data = context.mergeGlobalProps(mapOf("props" to propsData))
                // This equality check is the only duplicate-data shortcut, so elements without
                // props rebind fully on every call.
                if (this.bindData == data) {
                    if (isNested()) {
                        if (viewInstance != null) {
                            AnimationLogger.log(null, { "flatten element $this should not have its own view" }, emptyMap())
                        }
                        if (parentView == null) {
                            AnimationLogger.log(null, { "flatten element $this has no parent view" }, emptyMap())
                        }
                    } else if (parentView != null) {
                        AnimationLogger.log(null, { "element $this has a parent view but is not flatten" }, emptyMap())
                        return
                    }
                    return
                }
            }
        }

        this.bindData = data
        if (bindInfo != null) {
            System.currentTimeMillis()
            val styleBindings = bindInfo.styleBindings
            // Each binding category resolves to null when it has no bindings, and a null category
            // leaves the previously applied values untouched.
            val resolvedStyle = if (styleBindings != null && styleBindings.isNotEmpty()) {
                context.resolveStringMap(bindInfo.styleBindings, data)
            } else {
                null
            }

            val activeStyleBindings = bindInfo.activeStyleBindings
            val resolvedActiveStyle = if (activeStyleBindings != null && activeStyleBindings.isNotEmpty()) {
                context.resolveStringMap(bindInfo.activeStyleBindings, data)
            } else {
                null
            }

            val eventBindings = bindInfo.eventBindings
            if (eventBindings != null && eventBindings.isNotEmpty()) {
                context.resolveStringMap(bindInfo.eventBindings, data)
            }

            val actionBindings = bindInfo.actionBindings
            val resolvedActions = if (actionBindings != null && actionBindings.isNotEmpty()) {
                context.resolveStringMap(bindInfo.actionBindings, data)
            } else {
                null
            }

            val attrBindings = bindInfo.attrBindings
            val resolvedAttrs = if (attrBindings != null && attrBindings.isNotEmpty()) {
                context.resolveStringMap(bindInfo.attrBindings, data)
            } else {
                null
            }

            // The time spent applying style, active style, actions and attributes is added to the
            // tracker only when at least one millisecond elapsed.
            val applyStartMs = System.currentTimeMillis()
            // With enableStyleMergeOpt, once the static style is in place only the resolved values
            // are applied, and applyStyle's per-key caches keep the rest; on first use they are
            // merged with the static style. Without the option the merged map is applied every
            // time.
            if (context.config.enableStyleMergeOpt) {
                if (resolvedStyle != null && resolvedStyle.isNotEmpty()) {
                    if (styleApplied) {
                        applyStyle(resolvedStyle)
                    } else {
                        val mergedStyle = ValueParser2.mergeMaps(element?.style, resolvedStyle)
                        applyStyle(mergedStyle)
                        styleApplied = true
                    }
                }
            } else if (resolvedStyle != null && resolvedStyle.isNotEmpty()) {
                val mergedStyle = ValueParser2.mergeMaps(element?.style, resolvedStyle)
                applyStyle(mergedStyle)
            }

            if (resolvedActiveStyle != null && resolvedActiveStyle.isNotEmpty()) {
                val merged = ValueParser2.mergeMaps(element?.activeStyle, resolvedActiveStyle)
                if (merged.isNotEmpty() && activeStyle != merged) {
                    activeStyle = merged
                }
            }

            // Resolved actions and attributes are merged with the element's static maps and stored
            // even when the result is empty; the change hooks fire only for non-empty results.
            if (resolvedActions != null) {
                val mergedActions = ValueParser2.mergeMaps(element?.action, resolvedActions)
                action = mergedActions
                if (mergedActions.isNotEmpty()) {
                    onActionsChanged(mergedActions)
                }
            }

            if (resolvedAttrs != null) {
                val mergedAttrs = ValueParser2.mergeMaps(element?.attr, resolvedAttrs)
                attrs = mergedAttrs
                if (mergedAttrs.isNotEmpty()) {
                    onAttrsChanged(mergedAttrs)
                }
            }

            val applyStyleDelta = System.currentTimeMillis() - applyStartMs
            if (applyStyleDelta > 0L) {
                context.performanceTracker.stats.styleApplyCost += applyStyleDelta
            }
        }

        val currentActiveStyle = activeStyle
        // activeStyleCount grows on every bind that leaves a non-empty active style, including
        // repeated binds of the same element.
        if (currentActiveStyle != null && currentActiveStyle.isNotEmpty()) {
            hasActiveStyle = true
            context.activeStyleCount++
        } else {
            hasActiveStyle = false
        }

        val values = animationValues
        if (values != null) {
            // The replay is posted rather than run inline, and it iterates the map that exists
            // when it runs, not a copy.
            Logger33.post {
                for ((prop, value) in values) {
                    applyAnimatedValue(value, prop)
                }
            }
        }

        // The global string map records the last name played under pendingEvent, an underscore and
        // key; event e1 and key card use e1_card. A mismatch marks the animation dirty so it is
        // played again.
        val currentName = animationName
        if (currentName != null && currentName.isNotEmpty() && !animationDirty) {
            val eventKey = context.pendingEvent
            val modeKey = "${eventKey}_$key"
            if (context.config.globalStrings[modeKey] != animationName) {
                animationDirty = true
            }
        }

        if (animationDirty) {
            animationDirty = false
            val newName = animationName
            val eventKey = context.pendingEvent
            val modeKey = "${eventKey}_$key"
            // For a non-empty name an attach listener is ensured first, so a later attach can
            // restart the animation. A name that differs from the recorded one is recorded and
            // played with playNamed; an unchanged name is restarted with cancelAll and startNamed
            // only while attached.
            if (newName != null && newName.isNotEmpty()) {
                if (!context.config.flattenRenderEnabled) {
                    if (detachListener == null) {
                        val listener = AttachStateListener21(this)
                        val view = getAttachedView()
                        view?.addOnAttachStateChangeListener(listener)
                        detachListener = listener
                    }
                } else {
                    var listener = animationAttachListener
                    if (listener == null) {
                        listener = AnimationAttachListener()
                        animationAttachListener = listener
                        val view = getAttachedView()
                        view?.addOnAttachStateChangeListener(listener)
                    }
                    listener.attachEnabled = true
                }

                if (context.config.globalStrings[modeKey] != newName) {
                    context.config.globalStrings[modeKey] = newName
                    obtainAnimator().playNamed(newName)
                } else if (isAttached) {
                    obtainAnimator().cancelAll(false)
                    obtainAnimator().startNamed(newName)
                }
            } else {
                // For a cleared name, the global entry is removed and each action of the previous
                // animation resets its property on the element. All animations are then cancelled
                // and the listener is removed; the shared one stays while background image loading
                // still uses it.
                context.config.globalStrings.remove(modeKey)
                val previousAnimation = previousAnimationName
                if (previousAnimation != null) {
                    val controller = obtainAnimator()
                    val animationInfo = controller.host.context.getAnimationInfo(previousAnimation)
                    if (animationInfo != null) {
                        for (actionKey in animationInfo.actions) {
                            AnimationRegistry.actions[actionKey]?.onAnimationReset(controller.host)
                        }
                    }
                }

                obtainAnimator().cancelAll(false)
                if (!context.config.flattenRenderEnabled) {
                    val listener = detachListener
                    if (listener != null) {
                        val view = getAttachedView()
                        view?.removeOnAttachStateChangeListener(listener)
                        detachListener = null
                    }
                } else {
                    val listener = animationAttachListener
                    if (listener != null) {
                        listener.attachEnabled = false
                        if (!listener.bgEnabled) {
                            val view = getAttachedView()
                            view?.removeOnAttachStateChangeListener(listener)
                            animationAttachListener = null
                        }
                    }
                }
            }
        }

        // onDataChanged receives the final data, which is the props-merged map when the element
        // has props. The on_data_changed action is dispatched in a posted task.
        onDataChanged(data)
        val dataChangedAction = element?.action?.get("on_data_changed")
        if (dataChangedAction != null) {
            Logger33.post { EventDispatcher.dispatch(this, dataChangedAction) }
        }

        // A newly created background is attached once: a nested element becomes its drawable
        // callback because it has no view, and other elements set it as view background.
        if (backgroundDirty) {
            if (isNested()) {
                background?.callback = this
            } else {
                getView().background = background
            }
            backgroundDirty = false
        }

        if (isNested()) {
            if (viewInstance != null) {
                AnimationLogger.log(null, { "flatten element $this should not have its own view" }, emptyMap())
            }
            if (parentView == null) {
                AnimationLogger.log(null, { "flatten element $this has no parent view" }, emptyMap())
            }
        } else if (parentView != null) {
            AnimationLogger.log(null, { "element $this has a parent view but is not flatten" }, emptyMap())
            return
        }
    }

    open fun isNested(): Boolean = nested

    /**
     * Decides whether a change goes to the transition system instead of being applied directly. It
     * returns false when the property is not listed in transition_property. The first time a
     * property key is seen it records a null entry and returns false, so the initial value is
     * applied immediately. Later it returns true, and stores the value in animationValues, only
     * when AnimationGuard.validate passes and the value differs from the recorded one.
     */
    fun shouldAnimateProp(value: Any?, prop: String): Boolean {
        val animatedProps = transitionProperties ?: return false
        if (!animatedProps.contains(prop)) {
            return false
        }

        val customPropsKey = AnimationGuard.keyFor(this, prop)
        if (!context.config.globalParams.containsKey(customPropsKey)) {
            context.config.globalParams[customPropsKey] = null
            return false
        }

        // In debug mode it shows a toast when the key is missing, or when the key exists but
        // pendingEvent is empty.
        if (AnimationLogger.isDebugMode()) {
            val key = key
            if (key != null && key.isNotEmpty()) {
                val nodeId = context.pendingEvent
                if (nodeId == null || nodeId.isEmpty()) {
                    ViewUtils2.showToast(
                        Toast.makeText(
                            getAppContext(),
                            "The animation is not working, the property $prop: bindData does not have the nodeId parameter.",
                            Toast.LENGTH_SHORT
                        )
                    )
                }
            } else {
                ViewUtils2.showToast(
                    Toast.makeText(
                        getAppContext(),
                        "Animation is not working, property $prop: myna_key is not configured",
                        Toast.LENGTH_SHORT
                    )
                )
            }
        }

        if (AnimationGuard.validate(this) && context.config.globalParams[AnimationGuard.keyFor(this, prop)] != value) {
            var values = animationValues
            if (values == null) {
                values = HashMap()
                animationValues = values
            }
            values[prop] = value
            return true
        }
        return false
    }

    /**
     * Prepares the element for reuse: it clears isBound, so the next bindElement wires everything
     * again, and drops parentGroup. A non-nested element keeps its view and is only asserted to be
     * detached; only nested elements run unbind, dropping display lists and the parent view.
     */
    fun resetAnimation() {
        isBound = false
        parentGroup = null
        if (!isNested()) {
            AnimationLogger.assertWith(
                !isAttached,
                null,
                { "element view is still attached on reset" },
                ErrorContext.of(this)
            )
            return
        }
        unbind()
    }

    /**
     * Hook for subclass content. drawWithCanvas ignores the returned value.
     */
    open fun drawContent(canvas: Canvas): Boolean {
        return false
    }

    /**
     * Press tracking for active styles. Any pointer going down presses; pointer-up, cancel and
     * every other action, including ACTION_UP, release; moves keep the current state.
     */
    open fun onTouchEvent(event: MotionEvent?) {
        if (event != null && hasActiveStyle) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    updatePressed(true)
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    updatePressed(true)
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    updatePressed(false)
                }

                MotionEvent.ACTION_MOVE -> {
                }

                MotionEvent.ACTION_CANCEL -> {
                    updatePressed(false)
                }

                else -> {
                    updatePressed(false)
                }
            }
        }
    }

    /**
     * Switches the four supported keys (bg_img, opacity, bg_color, bg_gradient) between
     * activeStyle values when pressed and the cached raw values when released. Other keys are
     * ignored. It acts only on a change of pressed state, and a key whose active value is null is
     * skipped in both directions, so it is neither applied nor restored.
     */
    fun updatePressed(isPressed: Boolean) {
        if (hasActiveStyle && pressed != isPressed) {
            pressed = isPressed
            val styles = activeStyle ?: return
            for ((styleKey, styleValue) in styles) {
                var value: Any? = styleValue
                if (value == null) {
                    continue
                }
                when (styleKey) {
                    "bg_img" -> {
                        if (!isPressed) {
                            value = backgroundImageRaw
                        }
                        // Same image handling as the bg_img branch of applyStyle, but it does not
                        // update backgroundImageRaw, so a release restores the unpressed image.
                        val url = value as? String
                        val backgroundDrawable = ensureBackground()
                        if (!context.config.flattenRenderEnabled) {
                            ActionDispatcher2.setImage(backgroundDrawable, url, context)
                        } else if (url != null && url.isNotEmpty()) {
                            if (backgroundDrawable.bufferPercent == null) {
                                val config = context.config
                                val appContext = config.context
                                val asyncLoad = config.asyncImageLoad
                                ComponentContext2.tagTemplate(context)
                                var loader = config.imageLoader
                                if (loader == null) {
                                    loader = if (config.debugLoaderEnabled) {
                                        (ImageCacheRegistry.getDebugMap()[config.hostId] as MmkHostBridge?)?.toLoader()
                                    } else {
                                        null
                                    }
                                }
                                val controller = backgroundDrawable.createController(appContext, asyncLoad, null, loader)
                                if (isAttached) {
                                    controller.onAttach()
                                }
                                var listener = animationAttachListener
                                if (listener == null) {
                                    listener = AnimationAttachListener()
                                    animationAttachListener = listener
                                    val view = getAttachedView()
                                    view?.addOnAttachStateChangeListener(listener)
                                }
                                listener.bgEnabled = true
                            }

                            AnimationLogger.assertWith(backgroundDrawable.bufferPercent != null, null, null, emptyMap())
                            backgroundDrawable.bufferPercent?.setUrl(url)
                        } else {
                            val listener = animationAttachListener
                            if (listener != null) {
                                listener.bgEnabled = false
                                if (!listener.attachEnabled) {
                                    val view = getAttachedView()
                                    view?.removeOnAttachStateChangeListener(listener)
                                    animationAttachListener = null
                                }
                            }
                            backgroundDrawable.bufferPercent?.onDetach()
                            backgroundDrawable.bufferPercent?.mContext = null
                            backgroundDrawable.bufferPercent = null
                        }
                    }

                    "opacity" -> {
                        if (!isPressed) {
                            value = opacityRaw
                        }
                        applyOpacity(ValueParser2.toFloatOrNull(value))
                    }

                    "bg_color" -> {
                        if (!isPressed) {
                            value = bgColorRaw
                        }
                        val colorString = value as? String
                        val backgroundDrawable = ensureBackground()
                        val color = ValueParser2.parseColorOrNull(colorString)
                        // A missing or unparseable color becomes 0, a fully transparent ARGB
                        // value, and the paint is synced from it.
                        backgroundDrawable.color = color ?: 0
                        backgroundDrawable.paint().color = backgroundDrawable.color
                        backgroundDrawable.invalidateSelf()
                    }

                    "bg_gradient" -> {
                        if (!isPressed) {
                            value = bgGradientRaw
                        }
                        val gradientMap = value as? Map<*, *>
                        val gradient = DimensionParser.parseGradient(gradientMap)
                        val backgroundDrawable = ensureBackground()
                        backgroundDrawable.gradient = gradient
                        backgroundDrawable.invalidateFlag()
                        backgroundDrawable.invalidateSelf()
                    }
                }
            }
        }
    }

    /**
     * Runs when the hosting view attaches with animation enabled. It skips display-none elements
     * and elements that already have an active named animation; only the string infinite uses
     * playNamed, while every other count uses startNamed.
     */
    fun startAnimation() {
        if (isDisplayNone) {
            return
        }
        val name = animationName
        if (name != null && obtainAnimator().activeNames.isEmpty()) {
            if (animationIterationRaw != "infinite") {
                obtainAnimator().startNamed(name)
                return
            }
            obtainAnimator().playNamed(name)
        }
    }

    open fun drawBackground(canvas: Canvas) {
    }

    /**
     * Creates the background lazily and marks it dirty so that the next applyBindData attaches it.
     * Every style branch that touches the background goes through here.
     */
    fun ensureBackground(): ClippingBackground {
        var backgroundDrawable = background
        if (backgroundDrawable == null) {
            backgroundDrawable = ClippingBackground()
            background = backgroundDrawable
            backgroundDirty = true
        }
        return backgroundDrawable
    }

    /**
     * This base version matches only this element's own key and returns null when the key is
     * absent.
     */
    open fun findMatchingView(nodeId: String): AnimatedElement<*>? {
        val key = key
        if (key != null && nodeId == key) {
            return this
        }
        return null
    }

    /**
     * Drops recorded display lists, detaches the attach listener from the hosting view, then
     * clears parentView; the order matters because getAttachedView reads parentView.
     */
    open fun unbind() {
        discardDisplayLists()
        var listener = attachListener
        if (listener == null) {
            listener = AttachListener()
            attachListener = listener
        }
        getAttachedView()?.removeOnAttachStateChangeListener(listener)
        updateParentView(null)
    }

    /**
     * Draws the element into its parent's canvas. When the registry check passes it clips unless
     * its own overflow is visible; otherwise it clips only if a parent group exists whose overflow
     * is not visible. Hardware canvases draw a recorded render node, while software canvases
     * translate to the layout position and draw directly. The save count is restored in finally,
     * and exceptions are logged, not rethrown.
     */
    fun drawWithCanvas(canvas: Canvas) {
        val checkpoint = canvas.save()

        try {
            val isHardwareCanvas = canvas.isHardwareAccelerated
            var shouldApplyClipping = true
            if (ImageCacheRegistry.isInitSafe()) {
                shouldApplyClipping = overflowRaw != "visible"
            } else {
                val group = parentGroup
                if (group == null || group.overflowRaw == "visible") {
                    shouldApplyClipping = false
                }
            }

            if (isHardwareCanvas) {
                // With no pending invalidation and an existing display list the recording is
                // reused, except that flatten groups re-record their background node and content.
                // Otherwise the node is re-recorded at layout size: background node, then
                // drawBackground, then drawContent.
                val wasInvalidated = invalidateScheduled
                invalidateScheduled = false
                if (!wasInvalidated && getRenderer().hasDisplayList()) {
                    // Only flattened groups re-record their children here.
                    if (this is FlattenGroup<*>) {
                        val recordCanvas = (this.getRenderer() as RenderNodeHolder).displayList.beginRecording(
                            this.layoutWidthPx,
                            this.layoutHeightPx
                        )
                        if (this.background != null && getBackgroundRenderer().hasDisplayList()) {
                            recordCanvas.drawRenderNode((getBackgroundRenderer() as RenderNodeHolder).displayList)
                        }
                        this.drawContent(recordCanvas)
                        (this.getRenderer() as RenderNodeHolder).displayList.endRecording()
                    }
                } else {
                    val recordCanvas = (getRenderer() as RenderNodeHolder).displayList.beginRecording(
                        layoutWidthPx,
                        layoutHeightPx
                    )

                    val bg = background
                    (getRenderer() as RenderNodeHolder).displayList.setClipToBounds(shouldApplyClipping)
                    if (bg != null) {
                        drawIntoRecord(bg, getBackgroundRenderer())
                        if (getBackgroundRenderer().hasDisplayList()) {
                            recordCanvas.drawRenderNode((getBackgroundRenderer() as RenderNodeHolder).displayList)
                        }
                    }

                    drawBackground(recordCanvas)
                    drawContent(recordCanvas)
                    (getRenderer() as RenderNodeHolder).displayList.endRecording()
                }

                if (getRenderer().hasDisplayList()) {
                    canvas.drawRenderNode((getRenderer() as RenderNodeHolder).displayList)
                }
            } else {
                canvas.translate(layoutNode.layoutX, layoutNode.layoutY)
                if (!isIdentityMatrix) {
                    canvas.concat(matrixValue)
                }

                // The render node alpha, set by applyOpacity, is emulated with an offscreen layer;
                // 0.5 gives a layer alpha of 127.
                val elementAlpha = (getRenderer() as RenderNodeHolder).displayList.alpha
                if (elementAlpha < 1.0f) {
                    canvas.saveLayerAlpha(
                        0.0f,
                        0.0f,
                        layoutNode.layoutWidth,
                        layoutNode.layoutHeight,
                        (elementAlpha * 255).toInt()
                    )
                }

                if (shouldApplyClipping) {
                    canvas.clipRect(0, 0, layoutWidthPx, layoutHeightPx)
                }

                background?.draw(canvas)
                drawBackground(canvas)
                drawContent(canvas)
            }
        } catch (e: Exception) {
            AnimationLogger.log(e, null, emptyMap())
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    /**
     * Drawable callbacks react only to this element's own background; other drawables are ignored.
     */
    open fun onBackgroundDrawable(drawable: Drawable): Boolean {
        return background == drawable
    }

    /**
     * Falls back to the current view height when dim is null, the unit is unknown or the parent is
     * not a View. Unit 1 is rounded as is; unit 2 is a percentage of the parent view's height, so
     * 25 of 400 gives 100.
     */
    fun resolveHeightPxInt(dim: AdjustMode?): Int {
        if (dim == null) {
            return getView().height
        }

        return when (dim.unit) {
            1 -> Math.round(dim.value)
            2 -> {
                val parent = getView().parent
                if (parent is View) {
                    Math.round(dim.value / 100 * parent.height)
                } else {
                    getView().height
                }
            }

            else -> getView().height
        }
    }

    /**
     * Unlike the Int variants, the percentage here is of this element's own layout width, and null
     * or an unknown unit yields 0. For example, 50 with unit 2 on a node 300 wide gives 150f.
     */
    fun resolveWidthPx(dim: AdjustMode?): Float {
        if (dim == null) {
            return 0.0f
        }

        return when (dim.unit) {
            1 -> dim.value
            2 -> {
                val ratio = dim.value / 100
                layoutNode.layoutWidth * ratio
            }

            else -> 0.0f
        }
    }

    /**
     * Percentages are of this element's own layout height, and null or an unknown unit yields 0.
     */
    fun resolveHeightPx(dim: AdjustMode?): Float {
        if (dim == null) {
            return 0.0f
        }

        return when (dim.unit) {
            1 -> dim.value
            2 -> layoutNode.layoutHeight * (dim.value / 100)
            else -> 0.0f
        }
    }

    /**
     * Falls back to the current view width; unit 2 uses the parent view's width, so 10 of 320
     * gives 32.
     */
    fun resolveWidthPxInt(dim: AdjustMode?): Int {
        if (dim == null) {
            return getView().width
        }

        return when (dim.unit) {
            1 -> Math.round(dim.value)
            2 -> {
                val parent = getView().parent
                if (parent is View) {
                    Math.round(dim.value / 100 * parent.width)
                } else {
                    getView().width
                }
            }

            else -> getView().width
        }
    }

    /**
     * The controller is created lazily and kept for the element's lifetime, so every animation
     * call shares one instance.
     */
    fun obtainAnimator(): AnimationController6 {
        var controller = animator
        if (controller == null) {
            controller = AnimationController6(this)
            animator = controller
        }
        return controller
    }

    /**
     * A nested element resolves to its parent group's view, and is logged and returns null when no
     * parent is set. Attach listeners and isAttached depend on this result.
     */
    fun getAttachedView(): View? {
        if (isNested()) {
            val parent = parentView
            if (parent != null) {
                return parent.getView()
            }
            AnimationLogger.log(null, { "flatten element has no parent view" }, emptyMap())
            return null
        }
        return getView()
    }

    fun getAttrMap(): Map<String, Any?> = attrs ?: emptyMap()

    /**
     * Lazily creates a separate render node for the background, named after the runtime class plus
     * _bg. The factory singleton is created once under a lock on its class.
     */
    fun getBackgroundRenderer(): RenderNodeBase {
        var holder = bgRenderNode
        if (holder == null) {
            if (RenderNodeFactory.instance == null) {
                synchronized(RenderNodeFactory::class.java) {
                    if (RenderNodeFactory.instance == null) {
                        RenderNodeFactory.instance = RenderNodeFactory()
                    }
                }
            }
            holder = RenderNodeFactory.create(javaClass.simpleName + "_bg")
            bgRenderNode = holder
        }
        return holder
    }

    fun getAppContext(): Context = context.config.context

    val layoutHeightPx: Int
        get() = Math.round(layoutNode.layoutHeight)

    /**
     * Nested elements fill one shared Matrix from the config, so the returned object is
     * overwritten by the next nested call and must be used at once.
     */
    val matrixValue: Matrix
        get() {
            if (isNested()) {
                val matrix = context.config.sharedMatrix.value as Matrix
                (getRenderer() as RenderNodeHolder).displayList.getMatrix(matrix)
                return matrix
            }
            return getView().matrix
        }

    /**
     * Reads alpha from wherever applyOpacity wrote it: the render node for nested elements, the
     * view otherwise.
     */
    fun getAlphaValue(): Float {
        if (isNested()) {
            return (getRenderer() as RenderNodeHolder).displayList.alpha
        }
        return getView().alpha
    }

    fun getRenderer(): RenderNodeBase {
        var holder = renderNode
        if (holder == null) {
            if (RenderNodeFactory.instance == null) {
                synchronized(RenderNodeFactory::class.java) {
                    if (RenderNodeFactory.instance == null) {
                        RenderNodeFactory.instance = RenderNodeFactory()
                    }
                }
            }
            holder = RenderNodeFactory.create(javaClass.simpleName)
            renderNode = holder
        }
        return holder
    }

    open val scrollX: Int
        get() = getView().scrollX

    open val scrollY: Int
        get() = getView().scrollY

    val layoutWidthPx: Int
        get() = Math.round(layoutNode.layoutWidth)

    /**
     * drawWithCanvas skips concatenating the matrix when this is true.
     */
    val isIdentityMatrix: Boolean
        get() {
            if (isNested()) {
                return (getRenderer() as RenderNodeHolder).displayList.hasIdentityMatrix()
            }
            return getView().matrix.isIdentity
        }

    /**
     * A nested element asks its parent once until the next draw clears invalidateScheduled, and
     * does nothing while display is none or visibility is hidden. Other elements invalidate their
     * own view.
     */
    fun invalidateSelf() {
        if (isNested()) {
            if (!isNotVisible && !invalidateScheduled) {
                invalidateScheduled = true
                parentView?.invalidateSelf()
            }
            return
        }
        getView().invalidate()
    }

    val isAttached: Boolean
        get() {
            val view = getAttachedView()
            return view != null && view.isAttachedToWindow
        }

    /**
     * True when conditional visibility hid the element, or when display is exactly the string
     * none.
     */
    val isDisplayNone: Boolean
        get() {
            if (visibleFlag) {
                val value = display
                if (value == null || "none" != value) {
                    return false
                }
            }
            return true
        }

    /**
     * Also true for visibility exactly hidden, which still takes layout space but is not redrawn.
     */
    val isNotVisible: Boolean
        get() {
            if (!isDisplayNone) {
                val value = visibility
                if (value == null || "hidden" != value) {
                    return false
                }
            }
            return true
        }

    /**
     * Rounds the requested sizes, converts the modes with toMeasureMode, measures the view and
     * packs the measured width and height into one Long via MeasureResult.
     */
    open fun measure(
        width: Float,
        widthMode: LayoutValueType,
        height: Float,
        heightMode: LayoutValueType
    ): Long {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(width), toMeasureMode(widthMode))
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(height), toMeasureMode(heightMode))

        val view = getView()
        view.measure(widthMeasureSpec, heightMeasureSpec)
        return MeasureResult.pack(view.measuredWidth, view.measuredHeight)
    }

    open fun onDataChanged(bindData: Map<String, Any?>) {
    }

    /**
     * Called from getView before the view is stored, so viewInstance is still null inside this
     * hook.
     */
    open fun onViewCreated(view: V) {
    }

    open fun onElementBound(element: MynaElement) {
    }

    /**
     * Called lazily from getView with the application context from config.
     */
    abstract fun createView(context: Context): V

    open fun createRenderer(): YogaLayoutNode {
        return YogaLayoutUtils.createNode(this, true)
    }

    open fun onViewAttached() {
    }

    /**
     * Detaching drops recorded display lists, so the next draw records them again.
     */
    open fun onViewDetached() {
        discardDisplayLists()
    }

    /**
     * Counts every layout. When skipSameSizeMeasure is on and the view already measured to the
     * target size, re-measuring is skipped and counted; otherwise the view is measured exactly
     * first, so bounds 10,20,110,70 give 100 by 50.
     */
    open fun layoutSelf(left: Int, top: Int, right: Int, bottom: Int) {
        val newWidth = right - left
        val newHeight = bottom - top

        context.layoutCount++

        if (context.config.skipSameSizeMeasure && getView().measuredWidth == newWidth && getView().measuredHeight == newHeight) {
            context.layoutSkipCount++
        } else {
            getView().measure(
                View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY)
            )
        }

        getView().layout(left, top, right, bottom)
    }

    open fun onActionsChanged(actions: Map<String, Any?>) {
    }

    /**
     * Called only with a non-empty attribute map, from bindElement or applyBindData.
     */
    abstract fun onAttrsChanged(attrs: Map<String, Any?>)

    /**
     * Called at the end of every applyStyle with a non-empty map, receiving the whole input map
     * and not only the changed keys.
     */
    open fun onStyleChanged(style: Map<String, Any?>) {
    }

    /**
     * A nested element propagates the request to parentGroup once until layoutChanged clears
     * layoutScheduled. Other elements call requestLayout unless one is already pending.
     */
    open fun requestLayoutSelf() {
        if (isNested()) {
            if (layoutScheduled) {
                return
            }

            layoutScheduled = true
            parentGroup?.requestLayoutSelf()
        } else if (!getView().isLayoutRequested) {
            getView().requestLayout()
        }
    }

    fun discardDisplayLists() {
        val holder = renderNode
        if (holder != null && holder.hasDisplayList()) {
            holder.displayList?.discardDisplayList()
        }
        val bgHolder = bgRenderNode
        if (bgHolder != null && bgHolder.hasDisplayList()) {
            bgHolder.displayList?.discardDisplayList()
        }
    }

    open fun rebindContext(context: ComponentContext2) {
        this.context = context
    }

    open fun setAlignItems(value: String?) {
        // Unparseable or null values fall back to STRETCH.
        layoutNode.setAlignItems(YogaLayoutUtils.parseAlign(value, AlignValue2.STRETCH))
        requestLayoutSelf()
    }

    /**
     * Only marks the change; the animation starts or stops during the next applyBindData.
     */
    fun changeAnimationName(name: String?) {
        this.previousAnimationName = this.animationName
        this.animationName = name
        this.animationDirty = true
    }

    fun setAspectRatio(ratio: Float) {
        // Non-positive ratios, including the 0 fallback used by applyStyle for unparseable input,
        // become NaN instead of a real ratio.
        val applied = if (ratio <= 0.0f) Float.NaN else ratio
        layoutNode.setAspectRatio(applied)
        requestLayoutSelf()
    }

    fun updateParentView(parent: FlattenGroup<*>?) {
        // Replacing an existing parent without clearing it first is logged but still performed.
        if (parent != null && this.parentView != null) {
            AnimationLogger.log(null, { "parent view is already set" }, emptyMap())
        }

        this.parentView = parent
    }

    open fun setJustifyContent(value: String?) {
        // Unknown or null values fall back to FLEX_START.
        val justify = when (value) {
            "center" -> FlexJustify.CENTER
            "flex-start" -> FlexJustify.FLEX_START
            "space-between" -> FlexJustify.SPACE_BETWEEN
            "flex-end" -> FlexJustify.FLEX_END
            "space-around" -> FlexJustify.SPACE_AROUND
            "space-evenly" -> FlexJustify.SPACE_EVENLY
            else -> FlexJustify.FLEX_START
        }

        layoutNode.setJustifyContent(justify)
        requestLayoutSelf()
    }

    fun applyOpacity(value: Float?) {
        // When the transition system captures the value nothing is set here. Otherwise null means
        // fully opaque, applied to the view or to the render node.
        if (!shouldAnimateProp(value, "opacity")) {
            if (!isNested()) {
                ViewUtils2.setAlphaSafely(getView(), value ?: 1.0f)
                return
            }
            (getRenderer() as RenderNodeHolder).displayList.setAlpha(value ?: 1.0f)
        }
    }

    /**
     * clip is true unless overflow is exactly visible. For view and x-countdown elements, when the
     * registry check passes, the flag goes into the view tag, and into a root parent's tag; other
     * view groups set clipChildren on themselves and on a root parent. On API 24 and above,
     * overlapping rendering is turned off only for visible overflow together with opacity below 1.
     * Nested elements apply this to their render node.
     */
    open fun setClipAndOverlap(overflow: String?, hasOpacity: Boolean) {
        val clip = !(overflow != null && "visible" == overflow)
        if (!isNested()) {
            val view = getView()

            // The labelled run lets return@clipping leave only the clipping step, so the
            // overlapping-rendering step below still runs.
            run clipping@{
                if (ImageCacheRegistry.isInitSafe()) {
                    val components = ComponentRegistry9.components
                    val currentElement = element
                    if (currentElement != null) {
                        val renderType = currentElement.type
                        if (renderType != null && (renderType == "view" || renderType == "x-countdown")) {
                            getView().tag = clip
                            val parent = view.parent
                            if (parent is MynaRootView) {
                                (parent as View).tag = clip
                                return@clipping
                            }
                            if (parent is RootView) {
                                (parent as View).tag = clip
                            }
                            return@clipping
                        }
                    }
                }
                if (view is ViewGroup) {
                    view.clipChildren = clip
                    val parent = view.parent
                    if (parent is MynaRootView) {
                        (parent as ViewGroup).clipChildren = clip
                    } else if (parent is RootView) {
                        (parent as ViewGroup).clipChildren = clip
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= 24) {
                if (clip || !hasOpacity) {
                    view.forceHasOverlappingRendering(true)
                    return
                }
                view.forceHasOverlappingRendering(false)
            }
            return
        }

        if (Build.VERSION.SDK_INT >= 24) {
            if (!clip && hasOpacity) {
                (getRenderer() as RenderNodeHolder).displayList.setHasOverlappingRendering(false)
            } else {
                (getRenderer() as RenderNodeHolder).displayList.setHasOverlappingRendering(true)
            }
        }
        invalidateSelf()
    }

    /**
     * Shorthand like CSS: 1 value for all sides, 2 for vertical then horizontal, 3 for top,
     * horizontal and bottom, 4 or more for top, right, bottom, left, with extras ignored. Only
     * unit-1 entries count and others become 0. Values are truncated, so [4.7] gives 4 on every
     * side, and an empty list clears the padding.
     */
    open fun setPaddingValues(values: List<AdjustMode>) {
        if (values.isEmpty()) {
            getView().setPadding(0, 0, 0, 0)
            return
        }

        val size = values.size

        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    val top = ListProtector.get(values, 0).let {
                        if (it.unit != 1) null else it
                    }
                    val topValue = top?.value?.toInt() ?: 0

                    val right = ListProtector.get(values, 1).let {
                        if (it.unit != 1) null else it
                    }
                    val rightValue = right?.value?.toInt() ?: 0

                    val bottom = ListProtector.get(values, 2).let {
                        if (it.unit != 1) null else it
                    }
                    val bottomValue = bottom?.value?.toInt() ?: 0

                    val left = ListProtector.get(values, 3).let {
                        if (it.unit == 1) it else null
                    }
                    val leftValue = left?.value?.toInt() ?: 0

                    getView().setPadding(leftValue, topValue, rightValue, bottomValue)
                    return
                }

                val top = ListProtector.get(values, 0).let {
                    if (it.unit != 1) null else it
                }
                val topValue = top?.value?.toInt() ?: 0

                val horizontal = ListProtector.get(values, 1).let {
                    if (it.unit != 1) null else it
                }
                val horizontalValue = horizontal?.value?.toInt() ?: 0

                val bottom = ListProtector.get(values, 2).let {
                    if (it.unit == 1) it else null
                }
                val bottomPadding = bottom?.value?.toInt() ?: 0

                getView().setPadding(horizontalValue, topValue, horizontalValue, bottomPadding)
                return
            }

            val vertical = ListProtector.get(values, 0).let {
                if (it.unit != 1) null else it
            }
            val verticalPadding = vertical?.value?.toInt() ?: 0

            val horizontal = ListProtector.get(values, 1)
            val horizontalLocal = if (horizontal.unit == 1) horizontal else null
            val horizontalPadding = horizontalLocal?.value?.toInt() ?: 0

            getView().setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            return
        }

        val padding = ListProtector.get(values, 0)
        val padded = if (padding.unit == 1) padding else null
        val paddingValue = padded?.value?.toInt() ?: 0

        getView().setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
    }

    /**
     * Adds the border width to every padding entry and applies the sums as view padding; units are
     * asserted to be 1 but summed regardless. Padding [8, 4] with border 2 becomes [10, 6].
     * Without padding the border alone is used, so a border of 3 pads every side by 3.
     */
    open fun setMarginValues(base: List<AdjustMode>?, extra: AdjustMode) {
        val result: ArrayList<AdjustMode>
        if (base != null && base.isNotEmpty()) {
            val size = base.size
            result = ArrayList(size)
            for (index in 0 until size) {
                val item = ListProtector.get(base, index)
                val itemUnit = item.unit
                val extraUnit = extra.unit
                AnimationLogger.assertWith(
                    itemUnit == extraUnit && extraUnit == 1,
                    null,
                    { "padding and border width must both be in px" },
                    emptyMap()
                )
                result.add(AdjustMode(item.value + extra.value, item.unit))
            }
        } else {
            result = ArrayList(1)
            result.add(extra)
        }
        setPaddingValues(result)
    }

    /**
     * Writes the radius list into the background's outline parameters. Clipping to the outline
     * happens only when the resulting clip path exists and is enabled and outline clipping is not
     * globally disabled, set on the render node when nested and on the view otherwise.
     */
    open fun applyOutline(values: List<*>?, hasRadius: Boolean) {
        var clipOutline = true
        if (isNested()) {
            val backgroundDrawable = ensureBackground()
            ActionDispatcher2.setOutlineParams(backgroundDrawable, context.getCachedProvider(), values, hasRadius)
            val renderer = getRenderer()
            val clipPath = backgroundDrawable.clipPath
            if (ClippingBackground.disableOutlineClip || clipPath == null || !clipPath.clipEnabled) {
                clipOutline = false
            }
            (renderer as RenderNodeHolder).displayList.setClipToOutline(clipOutline)
            return
        }

        val view = getView()
        val backgroundDrawable = ensureBackground()
        ActionDispatcher2.setOutlineParams(backgroundDrawable, context.getCachedProvider(), values, hasRadius)
        val clipPath = backgroundDrawable.clipPath
        if (ClippingBackground.disableOutlineClip || clipPath == null || !clipPath.clipEnabled) {
            clipOutline = false
        }
        view.clipToOutline = clipOutline
    }

    fun setRotation(value: Float) {
        if (isNested()) {
            (getRenderer() as RenderNodeHolder).displayList.setRotationZ(value)
            return
        }
        ViewUtils2.setRotationSafely(getView(), value)
    }

    fun setScale(scaleX: Float, scaleY: Float) {
        if (isNested()) {
            (getRenderer() as RenderNodeHolder).displayList.setScaleX(scaleX)
            (getRenderer() as RenderNodeHolder).displayList.setScaleY(scaleY)
            return
        }
        ViewUtils2.setScaleXSafely(getView(), scaleX)
        ViewUtils2.setScaleYSafely(getView(), scaleY)
    }

    fun setPivot(pivotX: Float, pivotY: Float) {
        if (isNested()) {
            (getRenderer() as RenderNodeHolder).displayList.setPivotX(pivotX)
            (getRenderer() as RenderNodeHolder).displayList.setPivotY(pivotY)
            return
        }
        getView().pivotX = pivotX
        getView().pivotY = pivotY
    }

    /**
     * Sets the transform origin. When both axes are unit 1 they apply at once as a pivot; if
     * either is a percentage, resolution waits for the attached view's next pre-draw through
     * PreDrawOnceRunner. Without an attached view nothing is set.
     */
    fun animateToBounds(
        widthAdjust: AdjustMode,
        heightAdjust: AdjustMode
    ) {
        if (widthAdjust.unit == 1 && heightAdjust.unit == 1) {
            setPivot(widthAdjust.value, heightAdjust.value)
        } else {
            // Percentage origins are resolved once the view is about to draw.
            val attachedView = getAttachedView()
            if (attachedView != null) {
                val layoutApplier = AnimateBoundsRunnable(attachedView, this, widthAdjust, heightAdjust, 2)
                val preDrawListener = PreDrawOnceRunner(attachedView, layoutApplier)
                ViewUtils2.addPreDrawListener(attachedView.viewTreeObserver, preDrawListener)
                attachedView.addOnAttachStateChangeListener(preDrawListener)
            }
        }
    }

    fun setTranslation(translateX: Float, translateY: Float) {
        if (isNested()) {
            (getRenderer() as RenderNodeHolder).displayList.setTranslationX(translateX)
            (getRenderer() as RenderNodeHolder).displayList.setTranslationY(translateY)
            return
        }
        ViewUtils2.setTranslationXSafely(getView(), translateX)
        ViewUtils2.setTranslationY(getView(), translateY)
    }

    /**
     * Stores the translation and sets translating when either axis is a percentage, so that
     * onLayout reapplies it. If the transition system captures the value nothing is applied now; a
     * percentage translation on a detached element also waits for onLayout.
     */
    fun setTranslateBounds(x: AdjustMode?, y: AdjustMode?) {
        this.translateXDim = x
        this.translateY = y

        val usesDynamicBounds = (x != null && x.unit == 2) || (y != null && y.unit == 2)
        val hasActiveStateDependency = shouldAnimateProp(listOf(x, y), "translate")

        translating = usesDynamicBounds && !hasActiveStateDependency

        if (!hasActiveStateDependency && (!usesDynamicBounds || isAttached)) {
            setTranslation(resolveWidthPx(x), resolveHeightPx(y))
        }
    }

    /**
     * Runs at once when attached; otherwise it is queued for onLayout. The contains check skips
     * queuing a task equal to one already queued, by TranslateRunnable's equality.
     */
    fun setAnimateAction(
        start: AdjustMode?,
        end: AdjustMode?
    ) {
        val task = TranslateRunnable(this, start, end, 10)
        if (isAttached) {
            task.run()
        } else {
            var pendingList = pendingActions
            if (pendingList == null) {
                pendingList = ArrayList()
                pendingActions = pendingList
            }
            if (!pendingList.contains(task)) {
                pendingList.add(task)
            }
        }
    }

    /**
     * Values are View visibility constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE. For nested elements,
     * entering or leaving GONE changes layout and requests it, while a change between visible and
     * invisible only redraws the parent.
     */
    open fun setVisibilityTag(value: Int) {
        if (isNested()) {
            val previous = visibilityInt
            if (previous != value) {
                visibilityInt = value
                if (value == 8 || previous == 8) {
                    requestLayoutSelf()
                    return
                }
                parentGroup?.invalidateSelf()
            }
            return
        }
        ViewUtils2.setVisibilitySafely(value, getView())
    }

    /**
     * When the parent group draws flat and provides a draw-child helper, ordering is kept there.
     * Otherwise the parent view is used, falling back to the group's view in flatten mode when the
     * view has no parent; root parents also get translationZ set to the index on the parent
     * itself.
     */
    fun setZIndex(index: Int) {
        val parent = parentGroup
        if (parent != null && parent.isFlatDrawing() && parent is MynaDrawChildProvider) {
            parent.getMynaDrawChild().addChild(this, index)
        } else {
            var parentViewGroup: ViewParent? = getView().parent
            if (context.config.flattenRenderEnabled && parentViewGroup == null) {
                parentViewGroup = if (parent != null) parent.getView() as ViewGroup else null
            }

            if (parentViewGroup is MynaDrawChildProvider) {
                val drawChild = parentViewGroup.getMynaDrawChild()
                drawChild.addChildView(index, getView())
                drawChild.invalidate()
                if (parentViewGroup is MynaRootView || parentViewGroup is RootView) {
                    (parentViewGroup as View).translationZ = index.toFloat()
                }
            }
        }
    }

    /**
     * Display none gives GONE and a layout display of NONE. Otherwise the layout node goes back to
     * FLEX, with INVISIBLE for visibility hidden and VISIBLE for anything else.
     */
    fun updateDisplay() {
        if (isDisplayNone) {
            setVisibilityTag(8)
            layoutNode.setDisplay(MynaDisplay.NONE)
            return
        }

        val visibilityValue = visibility
        val adjustedVisibility = if (visibilityValue is String && visibilityValue == "hidden") 4 else 0
        layoutNode.setDisplay(MynaDisplay.FLEX)
        setVisibilityTag(adjustedVisibility)
    }

    fun layoutChanged(left: Int, top: Int, right: Int, bottom: Int) {
        val previousLeft = layoutLeft
        // Moving from 0,0,100,50 to 10,0,110,50 keeps the size and only redraws the parent. A size
        // change resizes the background and, when clipping to the outline, refreshes it from a
        // shared Outline; it then invalidates.
        if (previousLeft != left || layoutTop != top || layoutRight != right || layoutBottom != bottom) {
            val previousWidth = layoutRight - previousLeft
            val previousHeight = layoutBottom - layoutTop
            val newWidth = right - left
            val newHeight = bottom - top

            layoutLeft = left
            layoutTop = top
            layoutRight = right
            layoutBottom = bottom

            (getRenderer() as RenderNodeHolder).displayList.setPosition(left, top, right, bottom)

            if (previousWidth == newWidth && previousHeight == newHeight) {
                parentGroup?.invalidateSelf()
            } else {
                val background = background
                if (background != null) {
                    background.setBounds(0, 0, newWidth, newHeight)
                    if ((getRenderer() as RenderNodeHolder).displayList.clipToOutline) {
                        val outline = context.config.sharedOutline.value as Outline
                        outline.setEmpty()
                        outline.alpha = 1.0f
                        background.getOutline(outline)
                        (getRenderer() as RenderNodeHolder).displayList.setOutline(outline)
                    }
                }
                invalidateSelf()
            }
        }

        // Always cleared, even for unchanged bounds, so later requestLayoutSelf calls propagate
        // again.
        layoutScheduled = false
    }

    /**
     * Applies a style map key by key; each branch compares with its cache first, so only changes
     * reach the layout node, the drawable or the transform setters, and layout keys request
     * layout. Padding and border, display and visibility, and radius with overflow and opacity are
     * only flagged here and handled once after the loop, reading their final values. Unknown keys
     * are ignored, and an empty or null map returns before onStyleChanged.
     */
    fun applyStyle(style: Map<String, Any?>?) {
        if (style == null || style.isEmpty()) {
            return
        }

        var updateDisplay = false
        var updatePadding = false
        var updateRadius = false

        val cachedProvider = context.getCachedProvider()
        val styleIterator = style.entries.iterator()

        while (styleIterator.hasNext()) {
            val entry = styleIterator.next()
            val styleKey = entry.key
            val entryValue = entry.value
            when (styleKey) {
                "transition_duration" -> {
                    // A list is converted entry by entry, a scalar becomes a one-item list with 0
                    // on parse failure, and null clears the durations.
                    if (transitionDurationRaw != entryValue) {
                        transitionDurationRaw = entryValue
                        transitionDurations = if (entryValue != null) {
                            if (entryValue is List<*>) {
                                ValueParser2.toList(entryValue)
                            } else {
                                Collections.singletonList(ValueParser2.toFloatOrDefault(0.0f, entryValue))
                            }
                        } else {
                            null
                        }
                    }
                }

                "animation_delay" -> {
                    if (animationDelayRaw != entryValue) {
                        animationDelayRaw = entryValue
                        animationDelay = ValueParser2.toFloatOrDefault(0.0f, entryValue)
                    }
                }

                "flex_grow" -> {
                    if (flexGrowRaw != entryValue) {
                        flexGrowRaw = entryValue
                        val growValue = ValueParser2.toFloatOrDefault(0.0f, entryValue)
                        layoutNode.setFlexGrow(growValue)
                        requestLayoutSelf()
                    }
                }

                "flex_wrap" -> {
                    if (flexWrapRaw != entryValue) {
                        flexWrapRaw = entryValue
                        YogaLayoutUtils.applyFlexWrap(layoutNode, entryValue as? String)
                        requestLayoutSelf()
                    }
                }

                "transform_origin" -> {
                    // Axes that are missing or unparseable default to 50 with unit 2, a centered
                    // percentage; a list with fewer than two entries centers both axes.
                    if (transformOriginRaw != entryValue) {
                        transformOriginRaw = entryValue
                        val transformList = entryValue as? List<*>
                        if (transformList != null && transformList.isNotEmpty() && transformList.size >= 2) {
                            var xAdjust = DimensionParser.parseAdjust(context, ListProtector.get(transformList, 0))
                            if (xAdjust == null) {
                                xAdjust = AdjustMode(50.0f, 2)
                            }
                            var yAdjust = DimensionParser.parseAdjust(context, ListProtector.get(transformList, 1))
                            if (yAdjust == null) {
                                yAdjust = AdjustMode(50.0f, 2)
                            }
                            animateToBounds(xAdjust, yAdjust)
                        } else {
                            val fallback = AdjustMode(50.0f, 2)
                            animateToBounds(fallback, fallback)
                        }
                    }
                }

                "animation_name" -> {
                    if (animationName != entryValue) {
                        changeAnimationName(entryValue as? String)
                    }
                }

                "bg_img" -> {
                    // Without flatten rendering, the image goes through
                    // ActionDispatcher2.setImage. With it, a non-empty URL lazily creates the
                    // image controller, attaches it at once if the element is attached, and
                    // enables background handling on the shared attach listener. A null or empty
                    // URL detaches and drops the controller and removes the listener if animation
                    // no longer needs it.
                    if (backgroundImageRaw != entryValue) {
                        backgroundImageRaw = entryValue
                        val url = entryValue as? String
                        val backgroundDrawable = ensureBackground()
                        if (!context.config.flattenRenderEnabled) {
                            ActionDispatcher2.setImage(backgroundDrawable, url, context)
                        } else if (url != null && url.isNotEmpty()) {
                            if (backgroundDrawable.bufferPercent == null) {
                                val config = context.config
                                val appContext = config.context
                                val asyncLoad = config.asyncImageLoad
                                ComponentContext2.tagTemplate(context)
                                var loader = config.imageLoader
                                if (loader == null) {
                                    loader = if (config.debugLoaderEnabled) {
                                        (ImageCacheRegistry.getDebugMap()[config.hostId] as MmkHostBridge?)?.toLoader()
                                    } else {
                                        null
                                    }
                                }
                                val controllerResult = backgroundDrawable.createController(appContext, asyncLoad, null, loader)
                                if (isAttached) {
                                    controllerResult.onAttach()
                                }
                                var listener = animationAttachListener
                                if (listener == null) {
                                    listener = AnimationAttachListener()
                                    animationAttachListener = listener
                                    val view = getAttachedView()
                                    view?.addOnAttachStateChangeListener(listener)
                                }
                                listener.bgEnabled = true
                            }

                            AnimationLogger.assertWith(backgroundDrawable.bufferPercent != null, null, null, emptyMap())
                            backgroundDrawable.bufferPercent?.setUrl(url)
                        } else {
                            val listener = animationAttachListener
                            if (listener != null) {
                                listener.bgEnabled = false
                                if (!listener.attachEnabled) {
                                    val view = getAttachedView()
                                    view?.removeOnAttachStateChangeListener(listener)
                                    animationAttachListener = null
                                }
                            }
                            backgroundDrawable.bufferPercent?.onDetach()
                            backgroundDrawable.bufferPercent?.mContext = null
                            backgroundDrawable.bufferPercent = null
                        }
                    }
                }

                "bottom" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (bottomDim != adjust) {
                        bottomDim = adjust
                        YogaLayoutUtils.applyPosition(layoutNode, context.getCachedProvider(), Edge.BOTTOM, adjust)
                        requestLayoutSelf()
                    }
                }

                "opacity" -> {
                    // Also sets updateRadius, because the overlapping-rendering choice in
                    // setClipAndOverlap reads the current alpha.
                    if (opacityRaw != entryValue) {
                        opacityRaw = entryValue
                        applyOpacity(ValueParser2.toFloatOrNull(entryValue))
                        updateRadius = true
                    }
                }

                "bg_color" -> {
                    if (bgColorRaw != entryValue) {
                        bgColorRaw = entryValue
                        val colorString = entryValue as? String
                        val backgroundDrawable = ensureBackground()
                        val color = ValueParser2.parseColorOrNull(colorString)
                        backgroundDrawable.color = color ?: 0
                        backgroundDrawable.paint().color = backgroundDrawable.color
                        backgroundDrawable.invalidateSelf()
                    }
                }

                "shadow_color" -> {
                    if (shadowColorRaw != entryValue) {
                        shadowColorRaw = entryValue
                        val backgroundDrawable = ensureBackground()
                        val colorString = entryValue as? String
                        val color = ValueParser2.parseColorOrNull(colorString)
                        backgroundDrawable.setShadowColor(color ?: 0)
                    }
                }

                "height" -> {
                    // Width and height are handed to ActionDispatcher2 with the parsed value,
                    // which may be null.
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (heightDim != adjust) {
                        heightDim = adjust
                        ActionDispatcher2.setHeight(this, adjust)
                    }
                }

                "margin" -> {
                    // The value is split into entries, and each entry that cannot be parsed
                    // becomes 0 with unit 1.
                    if (marginRaw != entryValue) {
                        marginRaw = entryValue
                        val marginValues = DimensionParser.splitToList(entryValue)
                        val margins = marginValues?.map { rawValue ->
                            DimensionParser.parseAdjust(context, rawValue) ?: AdjustMode(0.0f, 1)
                        }
                        ActionDispatcher2.setMargin(this, margins)
                    }
                }

                "transition_delay" -> {
                    if (transitionDelayRaw != entryValue) {
                        transitionDelayRaw = entryValue
                        transitionDelays = if (entryValue != null) {
                            if (entryValue is List<*>) {
                                ValueParser2.toList(entryValue)
                            } else {
                                Collections.singletonList(ValueParser2.toFloatOrDefault(0.0f, entryValue))
                            }
                        } else {
                            null
                        }
                    }
                }

                "align_self" -> {
                    if (alignSelfRaw != entryValue) {
                        alignSelfRaw = entryValue
                        layoutNode.setAlignSelf(YogaLayoutUtils.parseAlign(entryValue as? String, AlignValue2.AUTO))
                        requestLayoutSelf()
                    }
                }

                "transition_property" -> {
                    if (transitionPropertyRaw != entryValue) {
                        transitionPropertyRaw = entryValue
                        transitionProperties = DimensionParser.toStringList(entryValue)
                    }
                }

                "radius" -> {
                    // Only flagged here; the whole radius list is re-parsed and applied after the
                    // loop.
                    if (radiusRaw != entryValue) {
                        radiusRaw = entryValue
                        updateRadius = true
                    }
                }

                "rotate" -> {
                    if (rotateRaw != entryValue) {
                        rotateRaw = entryValue
                        setRotation(ValueParser2.toFloatOrDefault(0.0f, entryValue))
                    }
                }

                "shadow_blur_radius" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (shadowBlurDim != adjust) {
                        shadowBlurDim = adjust
                        val backgroundDrawable = ensureBackground()
                        val blurRadius = ValueParser2.toFloatOrNull(adjust)
                        backgroundDrawable.setShadowBlur(blurRadius ?: 0.0f)
                    }
                }

                "min_height" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (minHeightDim != adjust) {
                        minHeightDim = adjust
                        YogaLayoutUtils.applyMinHeight(layoutNode, context.getCachedProvider(), adjust)
                        requestLayoutSelf()
                    }
                }

                "padding" -> {
                    if (paddingRaw != entryValue) {
                        paddingRaw = entryValue
                        updatePadding = true
                    }
                }

                "animation_duration" -> {
                    if (animationDurationRaw != entryValue) {
                        animationDurationRaw = entryValue
                        animationDuration = ValueParser2.toFloatOrDefault(0.0f, entryValue)
                    }
                }

                "animation_iteration_count" -> {
                    // Only stored; startAnimation reads it when an animation starts.
                    if (animationIterationRaw != entryValue) {
                        animationIterationRaw = entryValue
                    }
                }

                "z_index" -> {
                    if (zIndexRaw != entryValue) {
                        zIndexRaw = entryValue
                        // An unparseable index becomes 0.
                        setZIndex(ValueParser2.toIntOrDefault(0, entryValue))
                    }
                }

                "flex_direction" -> {
                    if (flexDirectionRaw != entryValue) {
                        flexDirectionRaw = entryValue
                        YogaLayoutUtils.applyFlexDirection(layoutNode, entryValue as? String)
                        requestLayoutSelf()
                    }
                }

                "max_width" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (maxWidthDim != adjust) {
                        maxWidthDim = adjust
                        YogaLayoutUtils.applyMaxWidth(layoutNode, context.getCachedProvider(), adjust)
                        requestLayoutSelf()
                    }
                }

                "background_position" -> {
                    if (bgPositionRaw != entryValue) {
                        bgPositionRaw = entryValue
                        ensureBackground().setPosition(entryValue as? String)
                    }
                }

                "aspect_ratio" -> {
                    if (aspectRatioRaw != entryValue) {
                        aspectRatioRaw = entryValue
                        setAspectRatio(ValueParser2.toFloatOrDefault(0.0f, entryValue))
                    }
                }

                "flex_shrink" -> {
                    if (flexShrinkRaw != entryValue) {
                        flexShrinkRaw = entryValue
                        // An unparseable value becomes 0, not the initial 1.0f.
                        val resolvedShrink = ValueParser2.toFloatOrDefault(0.0f, entryValue)
                        layoutNode.setFlexShrink(resolvedShrink)
                        requestLayoutSelf()
                    }
                }

                "top" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (topDim != adjust) {
                        topDim = adjust
                        YogaLayoutUtils.applyPosition(layoutNode, context.getCachedProvider(), Edge.TOP, adjust)
                        requestLayoutSelf()
                    }
                }

                "left" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (leftDim != adjust) {
                        leftDim = adjust
                        YogaLayoutUtils.applyPosition(layoutNode, context.getCachedProvider(), Edge.LEFT, adjust)
                        requestLayoutSelf()
                    }
                }

                "right" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (rightDim != adjust) {
                        rightDim = adjust
                        YogaLayoutUtils.applyPosition(layoutNode, context.getCachedProvider(), Edge.RIGHT, adjust)
                        requestLayoutSelf()
                    }
                }

                "scale" -> {
                    if (scaleRaw != entryValue) {
                        scaleRaw = entryValue
                        // The first list entry sets scale x and the second sets scale y, with
                        // parseValueAt given 1.0 as its default.
                        val scaleList = entryValue as? List<*>
                        setScale(DimensionParser.parseFirstValue(scaleList), DimensionParser.parseValueAt(1.0f, scaleList))
                    }
                }

                "width" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (widthDim != adjust) {
                        widthDim = adjust
                        ActionDispatcher2.setWidth(this, adjust)
                    }
                }

                "overflow" -> {
                    if (overflowRaw != entryValue) {
                        overflowRaw = entryValue
                        // Once any overflow value has been seen this flag stays true, so later
                        // radius or opacity changes also rerun setClipAndOverlap.
                        overflowFlag = true
                        updateRadius = true
                    }
                }

                "min_width" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (minWidthDim != adjust) {
                        minWidthDim = adjust
                        YogaLayoutUtils.applyMinWidth(layoutNode, context.getCachedProvider(), adjust)
                        requestLayoutSelf()
                    }
                }

                "position" -> {
                    if (positionRaw != entryValue) {
                        positionRaw = entryValue
                        YogaLayoutUtils.applyPositionType(layoutNode, entryValue as? String)
                        requestLayoutSelf()
                    }
                }

                "max_height" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (maxHeightDim != adjust) {
                        maxHeightDim = adjust
                        YogaLayoutUtils.applyMaxHeight(layoutNode, context.getCachedProvider(), adjust)
                        requestLayoutSelf()
                    }
                }

                "translate" -> {
                    if (translateRaw != entryValue) {
                        translateRaw = entryValue
                        var translateXAdjust: AdjustMode? = null
                        var translateYAdjust: AdjustMode? = null
                        val translateList = entryValue as? List<*>
                        // A missing y entry leaves it null, which resolves to 0 pixels; a non-list
                        // value clears both axes.
                        if (translateList != null && translateList.size > 0) {
                            translateXAdjust = DimensionParser.parseAdjust(context, translateList.getOrNull(0))
                            if (translateList.size > 1) {
                                translateYAdjust = DimensionParser.parseAdjust(context, translateList.getOrNull(1))
                            }
                        }
                        setTranslateBounds(translateXAdjust, translateYAdjust)
                    }
                }

                "transition_timing_function" -> {
                    if (transitionTimingRaw != entryValue) {
                        transitionTimingRaw = entryValue
                        transitionTimingFunctions = DimensionParser.toStringList(entryValue)
                    }
                }

                "background_size" -> {
                    if (bgSizeRaw != entryValue) {
                        bgSizeRaw = entryValue
                        ensureBackground().setSize(cachedProvider, entryValue as? String)
                    }
                }

                "justify_content" -> {
                    if (justifyContentRaw != entryValue) {
                        justifyContentRaw = entryValue
                        setJustifyContent(entryValue as? String)
                    }
                }

                "flex_basis" -> {
                    if (flexBasisRaw != entryValue) {
                        flexBasisRaw = entryValue
                        YogaLayoutUtils.applyFlexBasis(layoutNode, context.getCachedProvider(), entryValue)
                        requestLayoutSelf()
                    }
                }

                "bg_gradient" -> {
                    if (bgGradientRaw != entryValue) {
                        bgGradientRaw = entryValue
                        val gradientMap = entryValue as? Map<*, *>
                        val gradient = DimensionParser.parseGradient(gradientMap)
                        val backgroundDrawable = ensureBackground()
                        backgroundDrawable.gradient = gradient
                        backgroundDrawable.invalidateFlag()
                        backgroundDrawable.invalidateSelf()
                    }
                }

                "shadow_spread_radius" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (shadowSpreadDim != adjust) {
                        shadowSpreadDim = adjust
                        val backgroundDrawable = ensureBackground()
                        val spreadRadius = ValueParser2.toFloatOrNull(adjust)
                        backgroundDrawable.setShadowSpread(spreadRadius ?: 0.0f)
                    }
                }

                "display" -> {
                    if (display != entryValue) {
                        display = entryValue
                        updateDisplay = true
                    }
                }

                "border_color" -> {
                    if (borderColorRaw != entryValue) {
                        borderColorRaw = entryValue
                        val colorString = entryValue as? String
                        val backgroundDrawable = ensureBackground()
                        val color = ValueParser2.parseColorOrNull(colorString)
                        backgroundDrawable.setBorderColor(color ?: 0)
                    }
                }

                "border_style" -> {
                    if (borderStyleRaw != entryValue) {
                        borderStyleRaw = entryValue
                        ActionDispatcher2.setBorderStyle(this, cachedProvider, entryValue as? String)
                    }
                }

                "border_width" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    // Only unit-1 widths reach the drawable and other units draw 0; every change
                    // still triggers the padding recombination below.
                    if (borderWidthDim != adjust) {
                        borderWidthDim = adjust
                        val widthValue = if (adjust != null && adjust.unit == 1) adjust.value else 0.0f
                        ensureBackground().setBorderWidth(widthValue)
                        updatePadding = true
                    }
                }

                "animation_timing_function" -> {
                    if (animationTimingList != entryValue) {
                        @Suppress("UNCHECKED_CAST")
                        animationTimingList = entryValue as? List<Double>
                    }
                }

                "animation_fill_mode" -> {
                    if (animationFillMode != entryValue) {
                        animationFillMode = entryValue as? String
                    }
                }

                "visibility" -> {
                    if (visibility != entryValue) {
                        visibility = entryValue
                        updateDisplay = true
                    }
                }

                "align_content" -> {
                    if (alignContentRaw != entryValue) {
                        alignContentRaw = entryValue
                        YogaLayoutUtils.applyAlignContent(layoutNode, entryValue as? String)
                        requestLayoutSelf()
                    }
                }

                "shadow_offset_x" -> {
                    if (shadowOffsetXDim != entryValue) {
                        val adjust = DimensionParser.parseAdjust(context, entryValue)
                        shadowOffsetXDim = adjust
                        val backgroundDrawable = ensureBackground()
                        val offsetX = ValueParser2.toFloatOrNull(adjust)
                        backgroundDrawable.setShadowOffsetX(offsetX ?: 0.0f)
                    }
                }

                "shadow_offset_y" -> {
                    val adjust = DimensionParser.parseAdjust(context, entryValue)
                    if (shadowOffsetYDim != adjust) {
                        shadowOffsetYDim = adjust
                        val backgroundDrawable = ensureBackground()
                        val offsetY = ValueParser2.toFloatOrNull(adjust)
                        backgroundDrawable.setShadowOffsetY(offsetY ?: 0.0f)
                    }
                }

                "align_items" -> {
                    if (alignItemsRaw != entryValue) {
                        alignItemsRaw = entryValue
                        setAlignItems(entryValue as? String)
                    }
                }

                "animation_direction" -> {
                    if (animationDirection != entryValue) {
                        animationDirection = entryValue as? String
                    }
                }
            }
        }

        // Runs once after the loop, so display and visibility set in the same map are combined in
        // a single update.
        if (updateDisplay) {
            this.updateDisplay()
        }

        // Padding and border are recombined even if only one changed: padding 4 8 with a 1 px
        // border gives 5 vertical and 9 horizontal.
        if (updatePadding) {
            val paddingList = DimensionParser.splitToList(paddingRaw)?.map { rawValue ->
                DimensionParser.parseAdjust(context, rawValue) ?: AdjustMode(0.0f, 1)
            }

            val borderValue = borderWidthDim ?: AdjustMode(0.0f, 1)

            setMarginValues(paddingList, borderValue)
        }

        // The outline clips unless overflow is visible, and overlap handling runs only after some
        // overflow value has been set.
        if (updateRadius) {
            val radiusList = DimensionParser.splitToList(radiusRaw)
            val overflowValue = ValueParser2.toStringOrNull(overflowRaw)
            val alpha = getAlphaValue()
            applyOutline(radiusList, !(overflowValue != null && "visible" == overflowValue))
            if (overflowFlag) {
                setClipAndOverlap(overflowValue, alpha < 1.0f)
            }
        }

        onStyleChanged(style)
    }

    /**
     * Read from the element_id attribute on every access and null when that attribute is absent;
     * animation keys and findMatchingView depend on it.
     */
    override val key: String?
        get() {
            val data = attrs
            return ValueParser2.toStringOrNull(data?.get("element_id"))
        }

    /**
     * Creates the view lazily. When the registry check passes, child clipping is turned off for
     * view groups. onViewCreated runs before the view is stored, then the consistency checks log.
     */
    override fun getView(): V {
        var view = viewInstance
        if (view == null) {
            view = createView(getAppContext())
            if (ImageCacheRegistry.isInitSafe() && view is ViewGroup) {
                view.clipChildren = false
            }

            onViewCreated(view)
            viewInstance = view
            if (isNested()) {
                if (viewInstance != null) {
                    AnimationLogger.log(null, { "flatten element $this should not have its own view" }, emptyMap())
                }
                if (parentView == null) {
                    AnimationLogger.log(null, { "flatten element $this has no parent view" }, emptyMap())
                }
            } else if (parentView != null) {
                AnimationLogger.log(null, { "element $this has a parent view but is not flatten" }, emptyMap())
                return view
            }
        }
        return view
    }

    override fun invalidateDrawable(drawable: Drawable) {
        if (onBackgroundDrawable(drawable)) invalidateSelf()
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, time: Long) {
        // The drawable is used as the handler token, so unscheduleDrawable removes only runnables
        // posted for it.
        if (onBackgroundDrawable(drawable)) ViewUtils2.postAtTimeSafely(Logger33.mainHandler, runnable, drawable, time)
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        if (onBackgroundDrawable(drawable)) Logger33.mainHandler.removeCallbacks(runnable, drawable)
    }

    companion object {
        /**
         * Records the background at its own bounds size. Translating by minus left and top makes
         * drawing at the bounds land at 0,0, and the node is then positioned at the bounds.
         * endRecording sits in finally so that a drawing failure does not leave the recording
         * open.
         */
        fun drawIntoRecord(background: ClippingBackground, vi: RenderNodeBase) {
            val bounds = background.bounds

            val width = bounds.width()
            val height = bounds.height()

            val holder = vi as RenderNodeHolder
            val canvas = holder.displayList.beginRecording(width, height)
            canvas.translate(-bounds.left.toFloat(), -bounds.top.toFloat())
            try {
                background.draw(canvas)
            } finally {
                holder.displayList.endRecording()
            }

            holder.displayList.setPosition(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom
            )
        }

        /**
         * The returned ints equal View.MeasureSpec.AT_MOST (Int.MIN_VALUE) and EXACTLY (1 shl 30);
         * any other type maps to 0, which is UNSPECIFIED.
         */
        fun toMeasureMode(type: LayoutValueType): Int {
            return when (type) {
                LayoutValueType.AT_MOST -> Int.MIN_VALUE
                LayoutValueType.EXACTLY -> 1073741824
                else -> 0
            }
        }
    }

    inner class AttachListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            this@AnimatedElement.onViewAttached()
        }

        override fun onViewDetachedFromWindow(v: View) {
            this@AnimatedElement.onViewDetached()
        }
    }

    /**
     * Each flag is owned by one user, animation for attachEnabled and background image loading for
     * bgEnabled, and the listener acts only on the parts whose flag is set.
     */
    inner class AnimationAttachListener : View.OnAttachStateChangeListener {
        var attachEnabled: Boolean = false
        var bgEnabled: Boolean = false

        /**
         * On attach it restarts the named animation if enabled and reattaches the background image
         * controller if one exists.
         */
        override fun onViewAttachedToWindow(view: View) {
            if (attachEnabled) {
                this@AnimatedElement.startAnimation()
            }
            if (bgEnabled) {
                this@AnimatedElement.ensureBackground().bufferPercent?.onAttach()
            }
        }

        /**
         * On detach it cancels running animations only while a name is set, and detaches the image
         * controller so loading follows the view's lifetime.
         */
        override fun onViewDetachedFromWindow(view: View) {
            if (attachEnabled && this@AnimatedElement.animationName != null) {
                this@AnimatedElement.obtainAnimator().cancelAll(true)
            }
            if (bgEnabled) {
                this@AnimatedElement.ensureBackground().bufferPercent?.onDetach()
            }
        }
    }
}
