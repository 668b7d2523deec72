/*
 * Keeps the shared bridge registry and expression environment for card templates, looks up card
 * data in TemplateStore by template id or file name, starts template downloads, and renders a card
 * into a NimbleTemplateContext. TemplateStore.templateIds maps each CardData to a collection of
 * template ids, and bindTemplateId adds an id to the entry whose file name matches. renderTemplate
 * gives each card its own environment, fills its variables, creates and binds the view, and
 * reports timings on NimbleReporter's async runner.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.geckox.settings.model.MatchRule
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.II18nService
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.nimblecard.tako.model.CardData
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData
import com.tiktok.geckox.ng.model.Event
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object NimbleTemplates2 {
    var initialized = false
    val bridgeRegistry = NimbleBridgeRegistry()
    val defaultStrings: Lazy<List<String>> = LazyFactory2 { emptyList<String>() }
    val starlingDataByLocale: Map<String, Any?> = bridgeRegistry.commonParams

    /**
     * Built once on first use and returned by getEnvironment. renderTemplate does not use it and
     * builds a separate environment for each card, so variables set during a render stay out of
     * this shared one.
     */
    val renderer: Lazy<ExpressionEngine> = LazyFactory2 {
        createEnvironment()
    }

    // Each environment starts with a copy of the globally registered bindings.
    fun createEnvironment(): ExpressionEngine {
        val environment = ExpressionEngine(0)
        // Bindings added to DefaultBindings after this loop runs do not reach an environment that
        // was already built.
        for ((key, value) in DefaultBindings.bindings) {
            environment.bindings[key] = value
        }
        return environment
    }

    fun getEnvironment(): ExpressionEngine =
        renderer.value

    fun triggerGeckoUpdate() {
        try {
            GeckoTriggerHub.instance.onEventTrigger(
                Event("tako_nimble_templates_gecko", null, null, MatchRule.MATCH_ONE, null, TriggerPriority.NORMAL)
            )
        } catch (error: Exception) {
            // The failure is reported rather than thrown, so callers never see an exception from
            // this method.
            NimbleReporter.reportError("", null, error.message ?: "", 26)
        }
    }

    fun addComponents(extras: List<NimbleEventHandler>) {
        val registry = bridgeRegistry
        try {
            // Only names already in the registry are checked, not repeats inside extras. With
            // registry ["a"] and extras ["a", "b", "b"], both "b" handlers are added.
            val seenNames = registry.eventHandlers.mapTo(HashSet()) { it.name }
            val toAdd = extras.filter { it.name !in seenNames }
            if (toAdd.isNotEmpty()) {
                registry.eventHandlers.addAll(toAdd)
            }
        } catch (error: Exception) {
            NimbleReporter.reportError("", "add_component_or_action_list", error.message ?: "", 24)
        }
    }

    fun addViewFactories(extras: List<NimbleViewFactory>) {
        val registry = bridgeRegistry
        try {
            // Deduplication is by runtime class. An extra whose class is already registered is
            // dropped, but two new instances of the same class are both added.
            val seenClasses = registry.viewFactories.mapTo(HashSet()) { it::class.java }
            val toAdd = extras.filter { it::class.java !in seenClasses }
            if (toAdd.isNotEmpty()) {
                registry.viewFactories.addAll(toAdd)
            }
        } catch (error: Exception) {
            NimbleReporter.reportError("", "add_component_or_action_list", error.message ?: "", 24)
        }
    }

    /**
     * Returns the dslJson of the first entry, in map iteration order, whose id collection contains
     * the id. A null id or no match gives null.
     */
    fun getDslJsonByTemplateId(templateId: Int?): TemplateData? =
        templateId?.let { id ->
            TemplateStore.templateIds.entries
                .find { id in it.value }
                ?.key
                ?.dslJson
        }

    fun getCardDataByTemplateId(templateId: Int?): CardData? =
        templateId?.let { id ->
            TemplateStore.templateIds.entries
                .find { id in it.value }
                ?.key
        }

    /**
     * Needs an exact match on fileName and returns the first matching entry.
     */
    fun getCardDataByFileName(fileName: String): CardData? =
        TemplateStore.templateIds.entries
            .find { it.key.fileName == fileName }
            ?.key

    fun getFileNameByTemplateId(templateId: Int?): String? =
        templateId?.let { id ->
            TemplateStore.templateIds.entries
                .find { id in it.value }
                ?.key
                ?.fileName
        }

    fun getCardVersionByTemplateId(templateId: Int?): String? =
        templateId?.let { id ->
            TemplateStore.templateIds.entries
                .find { id in it.value }
                ?.key
                ?.cardVersion
        }

    /**
     * A braced expression has its braces stripped and is evaluated in the shared environment. Any
     * other text is parsed as a literal.
     */
    fun resolveValue(expression: String, variables: Map<String, Any>?): Any? =
        if (ValueParser.isBraced(expression)) {
            getEnvironment().evaluate(ValueParser.stripBraces(expression), variables, null, ValueParser.emptyArray)
        } else {
            ValueParser.parseLiteral(expression)
        }

    /**
     * Does nothing if either argument is null or no entry has this file name. An id already
     * present is not added a second time.
     */
    fun bindTemplateId(templateId: Int?, fileName: String?) {
        if (fileName == null) return
        if (templateId == null) return
        val key = templateId.toInt()
        TemplateStore.templateIds.entries
            .find { it.key.fileName == fileName }
            ?.value
            ?.let { if (key !in it) it.add(key) }
    }

    fun fillVariables(starlingDataMap: Map<String, Any?>?, templateContext: NimbleTemplateContext?, environment: ExpressionEngine?) {
        if (environment == null) return
        if (starlingDataMap != null) {
            val localeService = pluggableSpi(II18nService::class.java)
            // The i18n service's locale key wins. Without that service, the default JVM locale's
            // tag is used.
            val localeKey = localeService?.getLocaleKey() ?: CommonUtils.localeTag(Locale.getDefault())
            val selectedStarlingData = starlingDataMap[localeKey]
            // If the map has no data for this locale, any earlier starlingData value stays in the
            // environment.
            if (selectedStarlingData != null) {
                environment.variables["starlingData"] = selectedStarlingData
            }
        }
        // Always overwritten, so passing null clears an earlier context.
        environment.variables["templateContext"] = templateContext
    }

    fun downloadTemplateFiles(fileName: String?, templateIds: List<Int>?, starlingDataMap: Map<String, Any?>?) {
        if (templateIds == null) return
        if (fileName == null) return
        // Passed to the loader, and to updateTemplateData on failure, so the download's duration
        // can be measured from here.
        val startMillis = System.currentTimeMillis()
        try {
            // For fileName "card" this gives "/card/index.json", built with the platform
            // separator.
            val file = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append(File.separator).append(fileName).append(File.separator).append("index.json")
            )
            val cdnPrefix = TemplateConfigProvider.templateConfigLazy.value.cdnPrefix ?: ""
            // For prefix P and fileName "card" this gives P +
            // "tako_nimble_templates/card/index.json". A missing cdnPrefix leaves a path with no
            // host part.
            val remoteUrl = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append(cdnPrefix).append("tako_nimble_templates").append(File.separator)
                    .append(fileName).append(File.separator).append("index.json")
            )
            val loader = CardDataLoader(startMillis, fileName, templateIds, starlingDataMap)
            val forest = GeckoFetcher(TemplateStore.forestLazy.value)
            val isComplete = AtomicBoolean(false)
            // The fetch runs on the IO dispatcher, so this method returns before anything is
            // downloaded. Only errors thrown while setting up reach the catch below.
            CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher).launch {
                forest.fetch(
                    loader,
                    cacheFile = file,
                    targetUrl = remoteUrl,
                    channel = "tako_nimble_templates",
                    isComplete = isComplete
                )
            }
        } catch (error: Exception) {
            // Records the failure with null data and the error text for these template ids.
            TemplateStore.updateTemplateData(templateIds, fileName, null, starlingDataMap, startMillis, error.toString())
        }
    }

    fun renderTemplate(
        cardData: CardData?,
        androidContext: Context,
        starlingDataMap: Map<String, Any?>?,
        lifecycleOwner: LifecycleOwner?,
        isBonus: Boolean
    ): NimbleTemplateContext? {
        if (cardData == null) return null
        // Nothing is rendered without card data and its DSL.
        val dslJson = cardData.dslJson ?: return null
        val startMillis = System.currentTimeMillis()
        // Each render gets a fresh environment and a random UUID, so two renders of the same card
        // share no variables.
        val templateContext = NimbleTemplateContext(bridgeRegistry, androidContext, createEnvironment(), UUID.randomUUID().toString()).apply {
            starlingDataMapsByLocale = starlingDataMap
            lifecycleOwner?.let { this.lifecycleOwner = it }
            if (isBonus) {
                this.isBonus = true
            }
            // Fills the new context's own environment, not the shared renderer.
            fillVariables(cardData.starlingData, this, environment)
            templateJson = dslJson
        }
        val uiView = templateContext.createView(dslJson.type)
        // Covers context setup as well as createView, because timing starts before the context is
        // built.
        val componentCreationMs = System.currentTimeMillis() - startMillis
        NimbleReporter.runAsync {
            NimbleReporter.reportCreateDuration(templateContext, componentCreationMs, starlingDataMap)
        }
        // Bind timing starts only after the creation and start reports have been queued.
        val bindStartMillis = System.currentTimeMillis()
        NimbleReporter.runAsync {
            NimbleReporter.reportRenderStart(templateContext, starlingDataMap)
        }
        uiView.bindTemplateData(dslJson)
        // Set only after binding succeeds, so an exception in bindTemplateData leaves uiView
        // unassigned and no context is returned.
        templateContext.uiView = uiView
        NimbleDebugUtils.reset()
        val bindDurationMs = System.currentTimeMillis() - bindStartMillis
        NimbleReporter.runAsync {
            NimbleReporter.reportBindDuration(templateContext, bindDurationMs, starlingDataMap)
        }
        return templateContext
    }
}
