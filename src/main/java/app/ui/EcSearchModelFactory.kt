package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.ability.ISearchSuggestContextAbilityNew
import kotlin.jvm.internal.AFwS183S0000000_9
import org.json.JSONObject

object EcSearchModelFactory {
    fun buildModel(
        param: SearchEnterParam?,
        suggestAbility: ISearchSuggestContextAbilityNew?,
        hintWordInTop: Boolean,
        extraParams: Map<String, Any?>?,
        requestSource: String?
    ): EcSearchRequest {
        val guessEnabled = suggestAbility?.let { !it.isSuggestDisabled() } ?: false
        val positionValid = SearchPositionChecker.isPositionValid(param)

        val enterFrom = if (positionValid) {
            val currentWord = suggestAbility?.getSuggestWord(suggestAbility.getSuggestIndex())
            SearchEntranceReporter.resolveEnterFrom(param, currentWord)
        } else if (suggestAbility != null) {
            // Index -1 means no suggest word is selected
            if (suggestAbility.getSuggestIndex() == -1) {
                param?.enterSearchFrom ?: ""
            } else {
                suggestAbility.getSuggestWord(suggestAbility.getSuggestIndex()) ?: ""
            }
        } else {
            ""
        }

        val groupId = param?.groupId
        val guessSignalModel = suggestAbility?.getGuessSignal(groupId)
        val trafficDiversionInfo = if (FeatureSetting60.isFeatureEnabled()) {
            resolveTrafficDiversionInfo(suggestAbility?.getEcommerceModel())
        } else {
            EventTracker27.getString(EventTracker27.instance, null, "{}")?.let { json ->
                runCatching { JSONObject(json) }.getOrNull()?.optString("traffic_diversion_info")
            }
        }

        val isNonPersonalized = extraParams?.get("isNonPersonalized") as? Int
        val dsaConsent = PersonalizedConsentHelper.resolveConsent(isNonPersonalized, ConsentType.TT_DSA_SEARCH_CONSENT)
        val dmaConsent = PersonalizedConsentHelper.resolveConsent(param?.dmaConsentStatus, ConsentType.TT_DMA_CONSENT)
        val ecEntranceType = param?.ecSearchEntranceValue ?: EcEntranceType.DEFAULT.value
        val enterMethod = resolveEnterMethod(false, hintWordInTop, guessEnabled, requestSource, suggestAbility)

        return EcSearchRequest().apply {
            val entranceData = param?.ecSearchEntranceData
            guessBusinessId = entranceData?.getStringStrategy("middle_guess_business_id") ?: "100011"
            this.groupId = groupId
            suggestWordsMode = SuggestSearchWordsFlag.resolveSuggestWordsMode(
                AFwS183S0000000_9.`get$arr$`(700),
                AFwS183S0000000_9.`get$arr$`(701)
            )
            requestSourceParam = entranceData?.getStringStrategy("middle_req_source") ?: ""
            srcMaterialId = if (param != null) {
                if (entranceData?.getBooleanStrategy("entrance_hint_word_in_top_once") == true && hintWordInTop) {
                    this.searchHint = param.searchHint
                }
                param.srcMaterialId ?: ""
            } else {
                ""
            }
            srcAnchorProductId = param?.srcAnchorProductId ?: ""
            this.enterFrom = enterFrom ?: ""
            backFromSearch = guessSignalModel?.backFromSearch
            lastSuggestWords = guessSignalModel?.lastSuggestWords
            lastSearchSource = guessSignalModel?.lastSearchSource
            lastGroupId = guessSignalModel?.lastGroupId
            hasEffectiveClick = guessSignalModel?.hasEffectiveClick
            totalPlayTime = guessSignalModel?.totalPlayTime
            lastSearchQuery = guessSignalModel?.lastSearchQuery
            ecUserActions = param?.ecUserActions ?: ""
            refreshTime = param?.refreshTime
            roomId = param?.roomId
            authorId = param?.authorId
            this.guessEnabled = guessEnabled
            this.guessApiParams = EcSearchParamUtils.getEnterParamValues(param, arrayOf("middle_guess_api_params"))
            this.dsaConsent = dsaConsent
            this.dmaConsent = dmaConsent
            this.trafficDiversionInfo = trafficDiversionInfo
            this.ecEntranceType = ecEntranceType
            this.hintWordInTop = if (hintWordInTop) 1 else 0
            requestPayload = enterMethod
        }
    }

    fun resolveEnterMethod(
        isParamNull: Boolean,
        hintWordInTop: Boolean,
        guessEnabled: Boolean,
        requestSource: String?,
        suggestAbility: ISearchSuggestContextAbilityNew?
    ): String {
        if (isParamNull) {
            return ""
        }
        // Any failure while reading the enter method yields an empty string
        return runCatching {
            if (!guessEnabled) {
                ""
            } else if (!hintWordInTop) {
                requestSource
            } else {
                suggestAbility?.getSearchResultParam()?.enterMethod
            }
        }.getOrNull() ?: ""
    }

    fun resolveTrafficDiversionInfo(model: SearchEcommerceModel?): String {
        return model?.trafficDiversionInfo?.takeIf { StringUtils3.isNotEmpty(it) }
            ?: EventTracker27.getString(EventTracker27.instance, null, "{}")
                ?.let { json ->
                    runCatching { JSONObject(json) }.getOrNull()?.optString("traffic_diversion_info")
                }
            ?: ""
    }
}
