/*
 * Registers label providers into ActionRegistry maps and resolves a model's AIGC label from them.
 * Every register method tags its provider with AigcPublishStage.ALL; exif, gc-mark and
 * pass-through keys get a random UUID suffix, so repeated registrations add entries rather than
 * replace them. resolveAigcLabel may first initialise the safety providers, lets the builder
 * register scoped providers, picks the stage, evaluates primary, auto and hint labels, gathers sub
 * labels from secondary providers, writes the results into aigcExtraModel and removes the names
 * the scope recorded.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object FunctionRegistry {
    /**
     * Registering the same key again replaces the earlier provider.
     */
    fun registerSecondaryProvider(key: String, provider: (VideoPublishEditModel) -> List<String>) {
        val stages = setOf(AigcPublishStage.ALL)
        val providerPair = Pair(stages, provider)
        ActionRegistry.secondaryProviders[key] = providerPair
    }

    fun registerExifProvider(provider: (VideoPublishEditModel) -> List<String>) {
        val key = StringBuilder().append("exif_provider_").append(IdGenerator.randomUuid()).toString()
        val providerPair = Pair(setOf(AigcPublishStage.ALL), provider)
        ActionRegistry.exifProviders[key] = providerPair
    }

    fun registerGcMarkProvider(provider: (VideoPublishEditModel) -> List<String>) {
        val key = StringBuilder().append("gc_mark_provider_").append(IdGenerator.randomUuid()).toString()
        val providerPair = Pair(setOf(AigcPublishStage.ALL), provider)
        // With the flag off the provider is not stored at all.
        if (FeatureFlags63.isEnabled()) {
            ActionRegistry.gcMarkProviders[key] = providerPair
        }
    }

    fun registerPassThroughProvider(provider: (VideoPublishEditModel) -> Boolean) {
        val key = StringBuilder().append("pass_through_provider_").append(IdGenerator.randomUuid()).toString()
        ActionRegistry.passThroughProviders[key] = provider
    }

    fun registerNamedLabelProvider(key: String, provider: (VideoPublishEditModel) -> List<String>) {
        val stages = setOf(AigcPublishStage.ALL)
        val providerPair = Pair(stages, provider)
        ActionRegistry.namedProviders[key] = providerPair
    }

    /**
     * Shares namedProviders with registerNamedLabelProvider, so the same key overwrites either
     * kind.
     */
    fun registerFilteredProvider(key: String, provider: (VideoPublishEditModel) -> List<String>) {
        val labelGetter = KeyedLabelProvider(key, provider)
        val providerPair = Pair(setOf(AigcPublishStage.ALL), labelGetter)
        ActionRegistry.namedProviders[key] = providerPair
    }

    fun resolveAigcLabel(model: VideoPublishEditModel, builder: (AigcProviderScope) -> Unit): Triple<AigcLabelType, List<String>, List<String>> {
        val settings = SettingsProvider.getInstance()
        // Defaults to true, so the safety providers are initialised unless the setting turns it
        // off.
        val delayRegister = settings.getBooleanValue(31744, "delay_aigc_safety_provider_register", true, true)
        if (delayRegister) {
            ServiceLocator13.getInstance().ensureInitialized()
            SafetyProviderInitializer.initialize()
        }
        val providerScope = AigcProviderScope()
        builder(providerScope)
        // First stage in declaration order whose predicate matches; null when none does, and that
        // null is passed on as the stage.
        val currentStage = AigcPublishStage.entries.firstOrNull {
            it.predicate(model)
        }
        val isAigc = AigcLazyFactory.evaluate { AigcLabelResolvers.resolvePrimaryLabel(currentStage, model) }
        val secondaryLabels = mutableListOf<String>()
        // Also fills secondaryLabels with provider names that the loop below looks up.
        val isAutoAigc = AigcLazyFactory.evaluate { AigcLabelResolvers.resolveAutoLabel(currentStage, model, secondaryLabels) }
        val isAutoHint = AigcLazyFactory.evaluate { AigcLabelResolvers.resolveHintLabel(currentStage, model) }
        model.creativeModel.aigcExtraModel.aigcEdited = (isAutoAigc == AigcLabelType.AIGC_LABEL_AUTO)
        val passThroughMap = ActionRegistry.passThroughProviders
        // An empty map gives UNKNOWN; otherwise AUTO as soon as any provider returns true.
        val isPassThroughAuto = if (passThroughMap.isEmpty()) {
            AigcLabelType.AIGC_LABEL_UNKNOWN
        } else {
            val passedThrough = passThroughMap.any { entry ->
                entry.value(model)
            }
            if (passedThrough) AigcLabelType.AIGC_LABEL_AUTO else AigcLabelType.AIGC_LABEL_UNKNOWN
        }
        val subLabelGroups = mutableListOf<List<String>>()
        for (providerName in secondaryLabels) {
            val providerEntry = ActionRegistry.secondaryProviders[providerName]
            // Names with no registered secondary provider are skipped.
            if (providerEntry == null) continue
            val stageFilters = providerEntry.first
            val subLabelProvider = providerEntry.second
            // A provider runs when tagged ALL or the current stage.
            val isStageMatched = stageFilters.contains(AigcPublishStage.ALL) || stageFilters.contains(currentStage)
            if (isStageMatched) {
                val subLabel = subLabelProvider(model)
                if (subLabel != null) {
                    subLabelGroups.add(subLabel)
                }
            }
        }
        val aigcLabel = CollectionUtils.flatten(subLabelGroups)
        val creativeModel = model.creativeModel
        val aigcExtraModel = creativeModel.aigcExtraModel
        // Marked acquired even when the resulting list is empty.
        aigcExtraModel.aigcServerTaskIdAcquired = true
        aigcExtraModel.aigcServerTaskIds = aigcLabel
        val finalLabelType = AigcLazyFactory.evaluate {
            AigcLabelResolvers.mergeLabels(isAigc, isAutoAigc, isPassThroughAuto, isAutoHint)
        }
        // Order is merged label type, provider names, then sub labels; canRunAigcFingerprint reads
        // the second.
        val FunctionRegistry = Triple(finalLabelType, secondaryLabels, aigcLabel)
        // Runs after the result is built, so providers the builder registered affect only this
        // call.
        for (namedKey in providerScope.registeredNames) {
            ActionRegistry.namedProviders.remove(namedKey)
        }
        return FunctionRegistry
    }
}
