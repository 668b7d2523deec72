/*
 * Sets up template cards once: it requests downloads of configured templates and of default "tako"
 * templates the config lacks, then registers view factories and component providers with
 * NimbleTemplates. getCardList separately maps configured card type ids to cell types.
 */
package app.ui

/**
 * desc:模板卡初始化入口
 */
object NimbleCardInitializer {
    var initialized = false

    fun getCardList(): List<Int> {
        val cardList = TakoNimbleConfigHolder.cardTypeIds
        cardList.iLog { "cardList:$it" }
        // Each id is resolved with an empty second argument; the result keeps the input order and
        // size.
        return cardList.map { cardType ->
            NimbleCardRegistry.getCellType(cardType, "")
        }
    }

    fun initNimble(templateParams: Map<String, Any>) {
        // The flag is set before any work, so a later call returns at once even if a download step
        // throws.
        if (initialized) return
        initialized = true
        NimbleTemplates.triggerGeckoEvent()
        TakoNimbleConfigHolder.configData.configList?.forEach { config ->
            NimbleTemplates.downloadTemplateFiles(config.templateKey, config.cardType, templateParams);
        }

        iLog { "initNimble:  ${AppContextHolder.appVersionCode()} " }
        // A default is requested only when its key is absent from the config list and its
        // minVersion is reached; for example, minVersion 200 is skipped on app version 150. A null
        // minVersion counts as 0, and a null config list skips every default.
        NimbleTemplateDefaults.config.items?.filter { it.scene == "tako" && it.key != null }?.forEach {
            iLog { "initNimble: ${it.key}" }
            val configList = TakoNimbleConfigHolder.configData.configList ?: return@forEach
            if (configList.any { config -> config.templateKey == it.key }) {
                return@forEach
            }
            if ((it.minVersion ?: 0L) > AppContextHolder.appVersionCode()) {
                return@forEach
            }
            NimbleTemplates
                .downloadTemplateFiles(it.key, emptyList(), templateParams)
        }

        NimbleTemplates.registerViewFactories(
            arrayListOf(
                MarkdownTextTemplateHandler(),
                LightMarkdownTextTemplateHandler(),
                InteractionTemplateHandler(),
                BubbleViewTemplateHandler(),
                TakoLinkFlowComponentSpec(),
                TakoContainerSugComponentSpec(),
                TakoBotMarketComponentSpec(),
                TakoSourceReferenceComponentSpec(),
                AwemeSourceReferenceTemplateHandler(),
                LynxTemplateHandler(),
                MessageDisclaimerTemplateHandler()
            )
        )
        NimbleTemplates.addComponents(
            arrayListOf(
                NimbleCardProvider(),
                NimbleCardAuxProvider(),
                MediaClickMobAction(),
                VideoAnchorBinder(),
                TakoRefreshAction(),
                TakoOpenExperienceVideoAction(),
                ExperienceCardShow(),
                GetExperientialVideosAbility(),
                ProsConsClickHandler(),
                TakoOpenNimbleVideoAction(),
                OpenInspirationsAbility(),
                SendMessageToTakoAbility()
            )
        )
    }
}
