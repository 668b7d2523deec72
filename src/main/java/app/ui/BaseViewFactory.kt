/*
 * Adapts a template node to an Android View: it builds the view lazily, binds template data and
 * model parameters, and evaluates braced expressions against one shared variable map.
 * bindTemplateData stores the template, derives viewType, creates the view, sets default layout
 * params, attaches click and long-click handlers and applies layout. dispatchEvent or updateParams
 * then supply model data and rebuild templateVars. dispatchEvent also fires "show" events and
 * reapplies layout, and it reads the template stored by bindTemplateData. getProp, formatText and
 * callAbility all read templateVars, so their results depend on the last refresh. computeBounds
 * and setPadding measure the view and place it for a parent container.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.lambda.ActionRunnable
import app.ui.click2.ClickHandler
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleModelAbility
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.nimblecard.tako.model.Event
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData
import com.ss.android.ugc.tiktok.lite.R

/**
 * Subclasses must supply createView. The view is cached after the first getView call and reused
 * from then on.
 */
abstract class BaseViewFactory<V : View>(
    @JvmField val templateContext: NimbleTemplateContext,
) : NimbleTemplateHost {

    /**
     * Expression scope rebuilt by refreshTemplateVars. getCachedParams hands out this same map, so
     * callers can change it, and callAbility adds entries to it and removes them again.
     */
    @JvmField
    val templateVars = linkedMapOf<String, Any?>()

    @JvmField
    val extraVars = linkedMapOf<String, Any?>()

    /**
     * Replaced by updateParams and dispatchEvent, which turn null into an empty map. It is exposed
     * to expressions under the "data" key.
     */
    @JvmField
    var modelData: Map<String, Any> = emptyMap()

    @JvmField
    var templateData: TemplateData? = null

    @JvmField
    var view: V? = null

    /**
     * Runs from the nodeWrapper initializer while the base constructor is still running. An
     * override therefore must not read subclass fields, which are not yet initialized at that
     * point.
     */
    open fun createModelScope(): StarlightNodeWrapper {
        return NodeHelper.createNode(this, true)
    }

    final override fun getCallback(): NimbleItemData? {
        return bindings
    }

    @JvmField
    var templateKey: String? = null

    @JvmField
    val nodeWrapper: StarlightNodeWrapper = createModelScope()

    @JvmField
    var parentContainer: NimbleContainerNode? = null

    /**
     * Rebuilds the scope from scratch in a fixed order. It sets data first, then the variables of
     * each loop context in list order, so later contexts overwrite earlier keys. After that come
     * model, cache, tracker, global and starlingParams, which means a loop variable named "model"
     * is overwritten.
     */
    fun refreshTemplateVars() {
        templateVars.clear()
        templateVars["data"] = modelData
        bindings?.let { binding ->
            val loopVars = linkedMapOf<String, Any?>()
            for (ctx in binding.loopDataList) {
                loopVars.putAll(variablesOf(ctx))
            }
            templateVars.putAll(loopVars)
        }
        // Each of the three lookups fetches the model ability on its own. Each yields null when
        // the ability is absent.
        templateVars["model"] =
            AbilityRegistry.getAbility(templateContext, INimbleModelAbility::class.java, null)?.getModel()
        templateVars["cache"] =
            AbilityRegistry.getAbility(templateContext, INimbleModelAbility::class.java, null)?.getCache()
        templateVars["tracker"] =
            AbilityRegistry.getAbility(templateContext, INimbleModelAbility::class.java, null)?.getTracker()
        templateVars["global"] = templateContext.runtime.globals
        // Each string value is evaluated by getProp against the variables set above; other values
        // pass through unchanged.
        templateVars["starlingParams"] =
            currentTemplateData()?.props?.starlingParams?.mapValues { resolveValue(it.value) }
        // The id may be an expression, so nodeId is recomputed against the new variables.
        currentTemplateData()?.id?.let { id ->
            nodeId = formatText(id)
        }
    }

    @JvmField
    var bindings: NimbleItemData? = null

    @JvmField
    var nodeId: String? = null

    @JvmField
    var viewType: String? = null

    final override fun getNimbleContext(): NimbleTemplateContext {
        return templateContext
    }

    final override fun getId(): String? {
        return nodeId
    }

    final override fun getTemplateKey(): String? {
        return templateKey
    }

    final override fun getTemplateData(): TemplateData? {
        return templateData
    }

    final override fun getType(): String? {
        return viewType
    }

    final override fun getView(): V {
        view?.let {
            return it
        }

        // With a parent host, the context is wrapped in a ThemedContext. Its style depends on
        // whether TuxResources reports "Dark" for the parent's formatted theme prop.
        var context = templateContext.androidContext
        // Nested views inherit the parent's resolved theme
        templateContext.parentHost?.let { parent ->
            context = ThemedContext(
                context,
                if (TuxResources.getThemeMode(parent.getTemplateData()?.props?.theme?.let {
                        parent.formatText(it)
                    }) == "Dark") {
                    R.style.x2
                } else {
                    R.style.x4
                }
            )
        }
        // Storing the view before returning means later calls skip theming and creation.
        return createView(context).also { view = it }
    }

    override fun bindTemplateData(data: TemplateData?) {
        // A null template is ignored, and the previous binding stays in place.
        if (data == null) {
            return
        }
        templateData = data
        // Inside a container the type joins the container type, this node's child index and the
        // template type, e.g. "row", 2, "text" gives "row_2_text". Outside a container it is just
        // the template type.
        viewType = parentContainer?.let { container ->
            StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                    .append(container.getType())
                    .append('_')
                    .append(container.getChildren()?.indexOf(this))
                    .append('_')
                    .append(data.type)
            )
        } ?: data.type
        // Calling getView here means binding also creates the view. Wrap-content margin params are
        // set only when the view has none.
        if (getView().getLayoutParams() == null) {
            ViewUtils5.setDefaultLayoutParams(getView(), ViewGroup.MarginLayoutParams(-2, -2))
        }
        // The parent is asked to relayout before layout and style are applied with container set
        // to true.
        parentContainer?.invalidateLayout()
        applyTemplateLayout(true)
        LayoutStyleKt.appContext
        // Only events whose action is exactly "click" are collected. One handler for all of them
        // is posted once the view is attached.
        currentTemplateData()?.event?.let { events ->
            val clickEvents = mutableListOf<Event>()
            for (event in events) {
                if (event.action == "click") {
                    clickEvents.add(event)
                }
            }
            if (clickEvents.isNotEmpty()) {
                ViewUtils5.postWhenAttached(ClickHandler(clickEvents, this, 6), getView())
            }
        }
        // Events with action "longClick" share a single long-click listener.
        currentTemplateData()?.event?.let { events ->
            val longClickEvents = mutableListOf<Event>()
            for (event in events) {
                if (event.action == "longClick") {
                    longClickEvents.add(event)
                }
            }
            if (longClickEvents.isNotEmpty()) {
                getView().setOnLongClickListener(LongClickHandler(longClickEvents, this, 8))
            }
        }
        // Evaluated against whatever templateVars holds now, which is an empty map before the
        // first refresh.
        currentTemplateData()?.id?.let { id ->
            nodeId = formatText(id)
        }
    }

    final override fun setTemplateKey(templateKey: String?) {
        this.templateKey = templateKey
    }

    final override fun getCachedParams(): MutableMap<String, Any?> {
        return templateVars
    }

    fun getContext3(): Context {
        return templateContext.androidContext
    }

    final override fun getParams(): Map<String, Any> {
        return modelData
    }

    final override fun getRenderer(): StarlightNodeWrapper {
        return nodeWrapper
    }

    final override fun getExtraVars(): MutableMap<String, Any?> {
        return extraVars
    }

    /**
     * Only strings are treated as possible expressions. Maps, lists and numbers are returned
     * unchanged and are not walked.
     */
    final override fun resolveValue(value: Any?): Any? {
        return when (value) {
            is String -> getProp(value)
            else -> value
        }
    }

    /**
     * Clears bindings, so loop variables drop out of the scope. Unlike dispatchEvent, it fires no
     * events and applies no layout.
     */
    final override fun updateParams(params: Map<String, Any>?) {
        modelData = params.orEmpty()
        bindings = null
        refreshTemplateVars()
    }

    /**
     * A braced key has its inner text evaluated against templateVars; any other key goes to
     * parseLiteral.
     */
    final override fun getProp(key: String): Any? {
        if (isBraced(key)) {
            val result = templateContext.expressionEngine.evaluate(
                stripBraces(key),
                templateVars,
                null,
                expressionOptions,
            )
            NimbleDebugUtils.logCall()
            return result
        }
        return parseLiteral(key)
    }

    /**
     * Text without braces comes back unchanged. Braced text is evaluated and converted with
     * toString.
     */
    final override fun formatText(value: String): String {
        if (!isBraced(value)) {
            return value
        }
        val result = templateContext.expressionEngine.evaluate(
            stripBraces(value),
            templateVars,
            null,
            expressionOptions,
        )
        NimbleDebugUtils.logCall()
        return result.toString()
    }

    final override fun setLayoutListener(container: NimbleContainerNode?) {
        parentContainer = container
    }

    /**
     * container is true when called from bindTemplateData and false when called from
     * dispatchEvent. Layout is applied before style.
     */
    open fun applyTemplateLayout(container: Boolean) {
        LayoutStyleKt.applyLayout(this, currentTemplateData()?.layout, container)
        NimbleStyleApplier.applyStyle(this, currentTemplateData(), container)
    }

    open fun onModelBound(params: Map<String, Any>, data: NimbleItemData?) {
    }

    /**
     * Sets the model and binding and rebuilds the scope. It then runs every "show" event,
     * reapplies layout and finally calls onModelBound.
     */
    override fun dispatchEvent(params: Map<String, Any>?, data: NimbleItemData?) {
        modelData = params.orEmpty()
        bindings = data
        refreshTemplateVars()
        LayoutStyleKt.appContext
        currentTemplateData()?.event?.let { events ->
            val showEvents = mutableListOf<Event>()
            for (event in events) {
                if (event.action == "show") {
                    showEvents.add(event)
                }
            }
            if (showEvents.isNotEmpty()) {
                for (event in showEvents) {
                    // The handler is matched by event name; the first match wins, and the result
                    // is null when none matches.
                    val handler = templateContext.runtime.eventHandlers.firstOrNull {
                        it.getName() == event.eventName
                    }
                    // When the setting equals 1, the event goes to the executor and its condition
                    // and once-flag are not checked here. Otherwise it runs inline, and only when
                    // a handler was found.
                    if ((tagSetting.getValue() as Number).toInt() == 1) {
                        ViewUtils5.getExecutor().execute(
                            ActionRunnable(
                                handler,
                                event,
                                this,
                                6
                            )
                        )
                    } else if (handler != null) {
                        // With no condition the event runs, and with an empty condition it is
                        // skipped. Otherwise getProp must return Boolean true; any other value,
                        // such as the string "true", skips it.
                        val shouldLog = event.condition?.let { condition ->
                            var conditionResult = false
                            if (condition.length > 0) {
                                val resolved = getProp(condition)
                                conditionResult = resolved is Boolean && resolved == true
                            }
                            return@let conditionResult
                        } ?: true
                        // Once-only events are remembered in the model cache
                        if (true == event.isOnce) {
                            val modelAbility = AbilityRegistry.getAbility(
                                templateContext,
                                INimbleModelAbility::class.java,
                                null
                            )
                            val cache = modelAbility?.getCache()
                            // Example key: "impress_show_row_2_text_is_one". The key is marked
                            // before the condition is checked, so an event whose condition was
                            // false once never runs later. Without a cache, the event is not
                            // limited.
                            val key =
                                event.eventName + '_' + event.action + '_' + viewType + "_is_one"
                            if (cache != null) {
                                if (cache[key] == true) {
                                    continue
                                }
                                cache[key] = true
                            }
                        }
                        if (shouldLog) {
                            handler.handle(event.params, this, modelData, bindings)
                        }
                    }
                }
            }
        }

        // Layout is reapplied with container set to false after all show events have run.
        applyTemplateLayout(false)
        onModelBound(params.orEmpty(), data)
    }

    final override fun refresh() {
        // Only detaches from the parent container; the view, variables and bindings stay.
        parentContainer = null
    }

    /**
     * The float sizes become MeasureSpec sizes and the Int arguments are used as modes. Sizes are
     * truncated, e.g. 100.7f becomes 100, and the view's measured size is returned.
     */
    override fun computeBounds(
        minWidth: Float,
        minHeight: Float,
        maxWidth: Int,
        maxHeight: Int
    ): Pair<Float, Float> {
        StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder()
                .append("BaseNimbleViewManager measure ")
                .append(templateData?.type)
                .append("  width:").append(minWidth)
                .append(" height:").append(minHeight)
                .append(" widthMode:").append(maxWidth)
                .append(" heightMode:").append(maxHeight)
        )
        val widthSpec = View.MeasureSpec.makeMeasureSpec(minWidth.toInt(), maxWidth)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(minHeight.toInt(), maxHeight)
        getView().measure(widthSpec, heightSpec)
        StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder()
                .append("view.measuredWidth ")
                .append(getView().getMeasuredWidth())
                .append("  view.measuredHeight:")
                .append(getView().getMeasuredHeight())
        )
        return getView().getMeasuredWidth().toFloat() to getView().getMeasuredHeight().toFloat()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Views with visibility 8 (GONE) are skipped.
        if (getView().getVisibility() == 8) {
            return
        }
        // The view is measured at exactly the given box before layout, e.g. (10, 0, 110, 40) gives
        // 100 by 40.
        getView().measure(
            View.MeasureSpec.makeMeasureSpec(right - left, 1073741824),
            View.MeasureSpec.makeMeasureSpec(bottom - top, 1073741824)
        )
        getView().layout(left, top, right, bottom)
    }

    /**
     * The params stay in templateVars if evaluate throws. On removal, an existing variable with
     * the same key is dropped rather than restored.
     */
    final override fun callAbility(name: String, params: Map<String, Any>): Any? {
        if (isBraced(name)) {
            // Extra variables are visible only while this expression is evaluated
            templateVars.putAll(params)
            val result = templateContext.expressionEngine.evaluate(
                stripBraces(name),
                templateVars,
                null,
                expressionOptions,
            )
            templateVars.keys.removeAll(params.keys)
            NimbleDebugUtils.logCall()
            return result
        }
        return parseLiteral(name)
    }

    /**
     * Open so subclasses can change the template that layout, style, events and ids are read from.
     * The getTemplateData getter still returns the stored field.
     */
    override fun currentTemplateData(): TemplateData? {
        return templateData
    }

    /**
     * Called from getView only while no view is cached, and it receives the possibly themed
     * context.
     */
    abstract fun createView(context: Context): V
}
