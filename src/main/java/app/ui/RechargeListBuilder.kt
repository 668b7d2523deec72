package app.ui

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.WalletExchange
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.profit.IapListResult

/**
 * Turns a WalletPackageParams request into the ordered list of recharge panel entries, and builds
 * the banner, error and exchange entries that convert inserts into that list. It keeps no state of
 * its own: wallet data is read from walletService each time a step needs it, so two calls in one
 * convert can see different values.
 */
class RechargeListBuilder(val walletService: IWalletService) : RechargeActionFactory {
    /**
     * The result always holds freshly built package and channel entries for request.panelChannel.
     * Other entries are added only if none of their kind is present, and this happens only when
     * the tab did not change. The voucher and error entries are replaced, one package is marked
     * selected, and the list then goes through filterRechargeList.
     */
    override fun convert(request: WalletPackageParams): WalletFullPackageResult {
        val list = request.productList.toMutableList()
        // Both removals run before the current channel's packages are appended. Packages left from
        // another channel or an earlier call therefore never survive, and the new packages keep
        // the order they have in productsByChannel.
        list.removeAll { it is RechargeItem }
        list.removeAll { it is PaymentChannelItem }
        // If productsByChannel has no key for panelChannel, the lookup gives null, modules is
        // empty, and the list carries no packages at all.
        val assemEvents = request.productsByChannel[request.panelChannel]
        val modules = assemEvents?.map { e ->
            toRechargeItem(e);
        } ?: emptyList()
        list += modules
        // Because && binds tighter than ||, the custom option flag in resultExtra is enough on its
        // own. The isCustomV3Supported flag only counts when the panel is on the hard-coded
        // channel literal. In both cases request.error must be null.
        if (request.error == null && (request.isCustomV3Supported && request.panelChannel == "tiktok" || request.resultExtra?.iapCustomData?.enableCustomOption == true)) {
            list += PaymentChannelItem(request.panelChannel)
        }
        // On a tab change, every other entry already in the list is kept exactly as it was,
        // including the voucher and error entries. Only packages, the channel entry and selection
        // are rebuilt.
        if (!request.isTabChanges) {
            // When loading failed with NoPackagesException, the extra carried by the exception
            // replaces the missing request.resultExtra. A custom banner can then still be built.
            // Only buildCustomBanner uses this fallback; the later steps read request.resultExtra
            // directly.
            val listResultExtra = request.resultExtra
                ?: (request.error as? NoPackagesException)?.resultExtra
            val firstEvent = request.productsByChannel[request.panelChannel]?.firstOrNull()
            // Each none { ... } check makes its step idempotent. An entry kept from a previous
            // convert on the same list is neither duplicated nor rebuilt.
            if (list.none { it is PopupModule } && request.error == null && request.shouldShowTab) {
                list.add(PopupModule(request.panelChannel))
            }
            // firstEvent is the first package of the current channel. It is null when the channel
            // has none, and buildCustomBanner then uses the discount-rate form.
            if (list.none { it is RechargeSuccessEvent2 }) {
                buildCustomBanner(listResultExtra, firstEvent)?.let { customBanner ->
                    list.add(customBanner)
                }
            }
            val retryCount = request.rechargeDialogConfig.retryCount
            // getPromotionType decides both whether this entry exists and which form it takes. It
            // reads the wallet center again on every call.
            if (list.none { it is CoinHeaderItem }) {
                buildExchangeItem(
                    promotionType = getPromotionType(request),
                    retryCount = retryCount,
                    ab = request.rechargeDialogConfig,
                    flag = request.shouldShowKycIncentiveFooterView
                )?.let { rechargeFooterItem ->
                    list.add(rechargeFooterItem)
                }
            }
            // The activity info passed in can be null. Whether that can happen after
            // hasKycIncentiveBanner returns true depends on that function.
            if (list.none { it is WalletActivityBannerItemData } && hasKycIncentiveBanner(
                    request.resultExtra?.activityInfo
                )
            ) {
                list.add(WalletActivityBannerItemData(request.resultExtra?.activityInfo))
            }
            // The voucher entry and the error entry are rebuilt from the current request
            list.removeAll { it is ConfigModule }
            // isNullOrEmpty treats a missing channel key and an empty voucher list the same way:
            // in both cases no voucher entry is added.
            if (!request.voucherLists[request.panelChannel].isNullOrEmpty()) {
                list.add(ConfigModule())
            }
            list.removeAll { it is RechargeErrorEvent }
            // buildFailureEntrance returns null when request.error is null. So a successful reload
            // clears an earlier error entry through the removal just above.
            val errorEvent = buildFailureEntrance(
                throwable = request.error,
                listResultExtra = request.resultExtra,
                ab = request.rechargeDialogConfig
            )
            if (errorEvent != null) {
                list.add(errorEvent)
            }
            if (isRechargePanelRefactored()) {
                if (list.none { it is FirstRechargeDescData }) {
                    if (isEnableSan(countryCode = request.rechargeDialogConfig.countryCode)) {
                        list.add(FirstRechargeDescData(getString(R.string.ora)))
                    }
                }
                if (list.none { it is WalletBalanceInfoData }) {
                    // The balance value from Ll0 and the struct from Jy1 are read once here. Both
                    // the deposit flags and the displayed coin balance come from them.
                    val walletCenter = walletService.walletCenter()
                    val totalDiamond = walletCenter.Ll0()
                    val walletStruct = walletCenter.Jy1()
                    // Example: totalDiamond 100 with frozenDiamond 0 gives false. The same balance
                    // with frozenDiamond 5 gives true. isDeposit, by contrast, reflects only the
                    // frozen part.
                    var hasPendingDeposit =
                        totalDiamond < 0 || walletStruct.frozenDiamond > 0L
                    val isRechargeBlocked =
                        isRechargeBlocked(
                            ab = request.rechargeDialogConfig,
                            hasKycIncentive = request.shouldShowKycIncentiveFooterView,
                            walletService = walletService,
                            promotionType = getPromotionType(request)
                        )
                    val endTimeSeconds = request.rechargeDialogConfig.endTime
                    // The tip appears only when endTime is positive and recharge is not blocked.
                    // The value is cast to Int to pick the plural form, and every "{number}" is
                    // replaced by its decimal text. For example, endTime 3 picks the form for 3
                    // and inserts "3".
                    val ruleTip: String? = if (endTimeSeconds > 0 && !isRechargeBlocked(
                            ab = request.rechargeDialogConfig,
                            hasKycIncentive = request.shouldShowKycIncentiveFooterView,
                            walletService = walletService,
                            promotionType = getPromotionType(request)
                        )
                    ) {
                        getQuantityString2(R.plurals.lm, endTimeSeconds.toInt())
                            .replace("{number}", endTimeSeconds.toString())
                    } else {
                        null
                    }
                    // coinBalance is the plain toString of totalDiamond, so a negative value is
                    // shown with its minus sign.
                    list.add(
                        WalletBalanceInfoData(
                            coinBalance = totalDiamond.toString(),
                            ruleTip = ruleTip,
                            showCoinRule = hasPendingDeposit,
                            isDeposit = walletStruct.frozenDiamond > 0L,
                            isRechargeBlocked = isRechargeBlocked
                        )
                    )
                }
            }
        }
        // prevItem comes from toRechargeItem, so its flags start unset. Only its count, isTiktok,
        // originalLocalPrice and localCurrency are compared below.
        val prevItem = request.prevDiamond?.let { d ->
            toRechargeItem(
                d
            )
        }
        // DiamondSelector chooses the selection when walletService reports it is not valid for V3
        // or when there is no previous package. Otherwise the previous choice is matched first.
        val updatedList = if (!walletService.isValidForRechargeV3() || request.prevDiamond == null) {
            val productEvents =
                request.productsByChannel[request.panelChannel] ?: emptyList()
            // Recommended and recently purchased ids are converted to Int and stay null when
            // absent. If selectDiamond returns null, fallbackDiamond picks from the same list. If
            // that is also null, items are compared with a null id.
            val diamonds = productEvents.map(AssemEvent::legacyDiamond)
            val recommendedId = request.recommendedPacketIds[request.panelChannel]?.toInt()
            val recentlyPurchasedPacketId = request.recentlyPurchasedPacketId?.toInt()
            val selected = DiamondSelector.selectDiamond(
                diamonds,
                recommendedId,
                recentlyPurchasedPacketId,
                request.rechargeDialogConfig,
            ) ?: DiamondSelector.fallbackDiamond(diamonds)
            // Only RechargeItem entries are copied, and withSelected and withInit both get the
            // match result. Items whose iapId equals the selected one are highlighted, every other
            // package is cleared, and all other entry kinds pass through unchanged.
            list.map { e ->
                (e as? RechargeItem)?.let { ri ->
                    val highlight = ri.iapId == selected?.iapId;
                    ri.copy(
                        withSelected = highlight,
                        withInit = highlight,

                        )
                } ?: e
            }
        } else {
            // Keep the previously chosen package selected when the new list has a matching one
            list.indexOfFirst { e ->
                val ri = e as? RechargeItem ?: return@indexOfFirst false
                // The first package wins if it has the same count as prevItem and a different
                // isTiktok flag. Example: prevItem has count 100 and isTiktok true, and index 2
                // holds count 100 with isTiktok false, so idx is 2. With no match, takeIf yields
                // null and the run block below is used.
                if (prevItem != null) ri.count == prevItem.count && prevItem.isTiktok != ri.isTiktok else false
            }.takeIf { it != -1 }?.let { idx ->
                list.mapIndexed { i, e ->
                    val ri = e as? RechargeItem ?: return@mapIndexed e
                    // The other packages are returned untouched. They were rebuilt earlier with
                    // unset flags, so only the item at idx ends up selected.
                    if (i == idx) {
                        // prevItem is attached as withPrevSelect only when, on top of the index
                        // match, the original local price differs and the currency is the same.
                        // Example: 100 coins in the same currency at a new original price gets
                        // prevItem; an identical price gets null.
                        val select = prevItem.takeIf { p ->
                            if (p != null) {
                                ri.count == p.count && p.isTiktok != ri.isTiktok && p.originalLocalPrice != ri.originalLocalPrice && p.localCurrency == ri.localCurrency
                            } else {
                                false
                            }
                        };
                        ri.copy(
                            withSelected = true, withInit = true, withPrevSelect = select

                        )
                    } else {
                        ri
                    }
                }
            } ?: run {
                // No package matched the previous choice, so selection falls back to the same
                // DiamondSelector path as the first branch.
                val productEvents =
                    request.productsByChannel[request.panelChannel] ?: emptyList()
                val diamonds = productEvents.map(AssemEvent::legacyDiamond)
                val recommendedId = request.recommendedPacketIds[request.panelChannel]?.toInt()
                val recentlyPurchasedPacketId = request.recentlyPurchasedPacketId?.toInt()
                val selected = DiamondSelector.selectDiamond(
                    diamonds,
                    recommendedId,
                    recentlyPurchasedPacketId,
                    request.rechargeDialogConfig
                ) ?: DiamondSelector.fallbackDiamond(diamonds)
                list.map { e ->
                    (e as? RechargeItem)?.let { ri ->
                        val highlight =
                            ri.iapId == selected?.iapId; ri.copy(
                            withSelected = highlight,
                            withInit = highlight,
                        )
                    } ?: e
                }
            }
        }
        // Filtering runs after selection. A selected package removed by filterRechargeList leaves
        // no selected package in the result.
        val finalList = filterRechargeList(updatedList);
        // NO_SWITCH_OPTION is used when shouldShowTab.isFalse() holds. Otherwise the result is
        // DEFAULT for the hard-coded channel literal and NON_DEFAULT for any other channel.
        val result = if (request.shouldShowTab.isFalse()) {
            RechargeInfo2.NO_SWITCH_OPTION
        } else {
            val isTiktokChannel = request.panelChannel == "tiktok";
            if ((isTiktokChannel)) {
                RechargeInfo2.DEFAULT
            } else {
                RechargeInfo2.NON_DEFAULT
            }
        };
        return WalletFullPackageResult(
            filteredList = finalList,
            purchaseFlowLogicPathInfo = result
        )
    }

    /**
     * Returns 0 when the shouldShowBanner result is false or the KYC footer is shown. Otherwise it
     * returns 3 when hasKycIncentiveBanner holds, and rechargeDialogConfig.rechargeCount if not.
     * Example: the banner is shown with no KYC banner and rechargeCount 2, giving 2.
     */
    fun getPromotionType(request: WalletPackageParams): Int {
        val isActivityPlatform =
            walletService.walletCenter().Ie2(request.rechargeDialogConfig.countryCode)
        val activityInfo = request.resultExtra?.activityInfo
        val shouldShowFlag = shouldShowBanner(isActivityPlatform, activityInfo)
        if (!shouldShowFlag.isFalse() && !request.shouldShowKycIncentiveFooterView) {
            return if (hasKycIncentiveBanner(
                    request.resultExtra?.activityInfo
                )
            ) 3 else request.rechargeDialogConfig.rechargeCount
        }
        return 0
    }


    /**
     * Returns null unless the custom option is enabled and tryNowIntermediateUrl has text. With an
     * entrance banner config and a usable subtitle, it builds a StrengthenWebBannerGuideData.
     * Otherwise it builds a WebBannerGuideData: with the package's count and converted price if
     * isMatchingPair holds, or with the discount text and zero count if not.
     */
    override fun buildCustomBanner(
        listResultExtra: IapListResult.ListResultExtra?,
        assemEvent: AssemEvent?
    ): RechargeSuccessEvent2? {
        val iapCustomData = listResultExtra?.iapCustomData
        if (iapCustomData == null || !iapCustomData.enableCustomOption) return null
        if (!iapCustomData.tryNowIntermediateUrl.hasText()) {
            return null
        }
        // If the config is present but no subtitle template is found, the let block ends without
        // returning. Control then reaches the WebBannerGuideData fallbacks below instead of
        // returning null.
        listResultExtra?.customEntranceBannerConfig?.let { config ->
            val title = buildStyledText(
                textItem = ListProtector.get(config.titles, 0),
                replaceA = { assemEvent?.localPrice },
                replaceB = { assemEvent?.localCurrency }
            )
            val subtitleTemplate = config.subTitles.let { list ->
                val targetId = if(assemEvent?.let {
                    isMatchingPair(it) } == true) {
                    "price_diff"
                } else {
                    "save_percentage"
                }
                list.firstOrNull { it.id == targetId } ?: list.firstOrNull { it.id == "default" }
                ?: list.firstOrNull { it.id.isEmpty() }
            }
            if (subtitleTemplate != null) {
                val subtitle = buildStyledText(
                    textItem = subtitleTemplate,
                    replaceA = { assemEvent?.count },
                    replaceB = { assemEvent?.customConvertedPrice }
                )
                // The primary button comes from the "try_now" entry. The icon is the resourceUrl
                // of the first placeholder on the first cashback or gift button. Either can be
                // null without blocking the banner.
                val primaryButton = config.buttons.firstOrNull { it.id == "try_now" }?.let {
                    ButtonConverter.convert(it) }
                val icon =
                    config.buttons.firstOrNull { it.id == "try_now_cashback" || it.id == "try_now_gift" }
                        ?.run {
                            placeholders.values.firstOrNull()?.icon?.resourceUrl
                        }
                return StrengthenWebBannerGuideData(title, subtitle, primaryButton, icon)
            }
        }
        // The discount text is computed up front, but only the last return uses it. The
        // matching-pair form passes an empty discount text and hasDiscount false.
        val customDiscountText = iapCustomData.discountRate.toString()
        if (assemEvent != null && isMatchingPair(assemEvent)) {
            return WebBannerGuideData(
                count = assemEvent.count,
                customDiscountText = "",
                customConvertedPrice = assemEvent.customConvertedPrice,
                hasDiscount = false
            )
        }
        return WebBannerGuideData(
            count = 0L,
            customDiscountText = customDiscountText,
            customConvertedPrice = "",
            hasDiscount = true
        )
    }

    override fun buildFailureEntrance(
        throwable: Throwable?,
        listResultExtra: IapListResult.ListResultExtra?,
        ab: RechargeBannerParams
    ): RechargeErrorEvent? {
        // Returns null when there is no throwable. The mapped error is shared by both the
        // server-configured entry and the local entry.
        throwable?.let {
            val mappingResult =
                PaymentErrorMapper2.resolve(throwable)
            val config = listResultExtra?.packageUnavailableConfig
            // The configured entry takes the first title, subtitle and button, each null when its
            // list is null or empty. Their styled text gets no placeholder replacement.
            if (listResultExtra?.iapCustomData?.enableFailureCustomEntranceGuide == true && config != null) {
                return RechargeErrorItemData(
                    payIconData = ab,
                    errorStub = mappingResult,
                    titleStyledText = config.titles?.firstOrNull()
                        ?.let { buildStyledText(textItem = it, replaceA = null, replaceB = null) },
                    descriptionStyledText = config.subTitles?.firstOrNull()
                        ?.let { buildStyledText(textItem = it, replaceA = null, replaceB = null) },
                    button = config.buttons?.firstOrNull()?.let(ButtonConverter::convert)
                )
            }
            // The title resource depends on isV3Phase2(0). The description string is chosen by
            // FallbackStrategyDispatcher from the mapped internal code.
            val title =
                if (walletService.isV3Phase2(0)) R.string.uc_ else R.string.q00
            return RechargeLocalErrorItemData(
                titleText = RechargeTextBuilder(title),
                descriptionText = getString(
                    FallbackStrategyDispatcher.instance.messageFor(
                        rawCode = mappingResult.internalCode
                    )
                )
            )
        }
        return null
    }

    /**
     * Returns null when recharge is blocked or promotionType is 0. Before the panel refactor, any
     * other promotionType gives an ExchangeEntryItem. After it, only -2 and -1 can produce an
     * entry; values such as 3 or a positive rechargeCount fall through to null.
     */
    override fun buildExchangeItem(
        promotionType: Int,
        retryCount: Int,
        ab: RechargeBannerParams,
        flag: Boolean
    ): CoinHeaderItem? {
        if (!isRechargeBlocked(
                ab = ab,
                hasKycIncentive = flag,
                walletService = walletService,
                promotionType = promotionType
            )
        ) {
            if (promotionType != 0) {
                if (!isRechargePanelRefactored()) {
                    return ExchangeEntryItem(
                        promotionType = promotionType,
                        retryCount = retryCount
                    )
                }
                // All four values are read before the promotion branch. buildData bundles them for
                // formatBalance and buildExchangeLabel.
                val walletStruct = walletService.walletCenter().Jy1()
                val exchangeDisplayInfo = walletService.walletCenter().EA2()
                val balanceStruct = walletService.walletCenter().AW1()
                val walletExchange = walletService.walletExchange()
                val buildData = ExchangeBannerInputData(
                    promotionType = promotionType,
                    retryCount = retryCount,
                    walletStruct = walletStruct,
                    exchangeDisplayInfo = exchangeDisplayInfo,
                    balanceStruct = balanceStruct,
                    walletExchange = walletExchange
                )
                when (promotionType) {
                    -2 -> {
                        // This branch needs walletStruct.LIZ to be non-null; without it, control
                        // falls through to the final null.
                        val revenue = walletStruct.LIZ
                        if (revenue != null) {
                            // The title resource is one of four, chosen by whether revenue reports
                            // isRevenue() and whether payout is periodic. statusTextId below
                            // follows the same two-by-two pattern.
                            val textId = if (walletStruct.revenue
                                    ?.isRevenue() == true
                            ) {
                                if (walletStruct.isPeriodicPayout) R.string.nsa else R.string.o3y
                            } else {
                                if (walletStruct.isPeriodicPayout) R.string.nsj else R.string.o3x
                            }
                            // The balance defaults to 0 when revenue is absent, and keepDot
                            // defaults to 0 when there is no currency info.
                            val balanceStr = formatBalance(
                                ab = buildData,
                                symbol = revenue.currencyInfo?.symbol,
                                balance = walletStruct.revenue?.balance ?: 0L,
                                keepDot = revenue.currencyInfo?.keepDot ?: 0,
                                isRevenueCoin = false,
                                code = "",
                                exchangeRate = null
                            )
                            // The local currency text exists only when revenue.isLocal() holds.
                            // When it is present, the title gains an "≈" part.
                            val localCurrencyStr =
                                if (revenue.isLocal()) (walletExchange as WalletExchange).LJIIZILJ(revenue.coins, true) else null
                            // Example: with balance text "$1.00", local text "€0.92" and 100
                            // coins, coinsLabel is ". 100 )". The formatted argument then becomes
                            // "$1.00 ≈ €0.92 ( . 100 )". buildText receives coinsLabel again as
                            // its first argument.
                            val coinsLabel =
                                toText(newBuilder().append(". ").append(revenue.coins).append(" )"))
                            val exchangeText = if (localCurrencyStr != null) {
                                buildText(
                                    coinsLabel,
                                    getStringFormatted(
                                        textId,
                                        toText(
                                            newBuilder().append(balanceStr).append(" ≈ ")
                                                .append(localCurrencyStr).append(" ( ")
                                                .append(coinsLabel)
                                        )
                                    )
                                )
                            } else {
                                buildText(
                                    coinsLabel,
                                    getStringFormatted(
                                        textId,
                                        toText(
                                            newBuilder().append(balanceStr).append(" ( ")
                                                .append(coinsLabel)
                                        )
                                    )
                                )
                            }
                            // If buildText cannot produce a title, the whole entry is dropped.
                            if (exchangeText == null) return null
                            val statusTextId = if (walletStruct.revenue?.isRevenue() == true) {
                                if (walletStruct.isPeriodicPayout) R.string.ufj else R.string.ufi
                            } else {
                                if (walletStruct.isPeriodicPayout) R.string.ufk else R.string.ufl
                            }
                            // The coin count serves both as the plural quantity and as the last
                            // format argument. The balance and symbol are joined by a space, so
                            // balance 500 with symbol "$" gives "500 $".
                            val coins = walletStruct.LIZ?.coins?.toInt() ?: 0
                            val descriptionText = getQuantityStringFormatted(
                                R.plurals.t0,
                                coins,
                                toText(
                                    newBuilder().append(walletStruct.revenue?.balance ?: 0L)
                                        .append(' ').append(walletStruct.LIZ?.currencyInfo?.symbol ?: "")
                                ),
                                getString(statusTextId),
                                walletStruct.LIZ?.coins?.toInt() ?: 0
                            )
                            val buttonText = buildExchangeLabel(ab = buildData)
                            // isDakaSelected is true only when retryCount is exactly 2. The button
                            // icon is 0 when there is no display info.
                            return RevenueStatusItem(
                                buttonText = buttonText,
                                titleText = exchangeText,
                                isDakaSelected = retryCount == 2,
                                descriptionText = descriptionText,
                                buttonIcon = exchangeDisplayInfo?.exchangeEntranceIcon
                                    ?: 0,
                                retryCount = retryCount
                            )
                        }
                    }
                    -1 -> {
                        // This branch needs both exchange info and a user balance. If either is
                        // missing, the result is null.
                        val periodicCreditedBean = balanceStruct.getExchangeInfo()
                        if (periodicCreditedBean != null) {
                            val userBalance = balanceStruct.getUserBalance()
                            if (userBalance != null) {
                                val currencyInfo1 = periodicCreditedBean.getCurrencyInfo()
                                val symbol = currencyInfo1?.getSymbol()
                                val balance = userBalance.getBalance()
                                val keepDot = periodicCreditedBean.getCurrencyInfo()?.getKeepDot() ?: 0
                                // The code is turned to text with toString on a nullable value, so
                                // a missing code becomes the text "null". LJIIJJI receives the raw
                                // nullable code instead.
                                val codeText = (periodicCreditedBean.getCurrencyInfo()?.getCode()).toString()
                                val code = periodicCreditedBean.getCurrencyInfo()?.getCode()
                                val balanceText = formatBalance(buildData, symbol, balance, keepDot, true, codeText, (walletExchange as WalletExchange).LJIIJJI(code))
                                val coinsLabel = toText(newBuilder().append(". ").append(periodicCreditedBean.getCoins()).append(" )"))
                                // The title is built like the -2 branch, but with a single fixed
                                // resource and no local-currency part.
                                val exchangeText = buildText(coinsLabel, getStringFormatted(R.string.ntt, toText(newBuilder().append(balanceText).append(" ( ").append(coinsLabel))))
                                if (exchangeText == null) {
                                    return null
                                }
                                val rateText = getString(R.string.ufh)
                                val coins = balanceStruct.getExchangeInfo()?.getCoins()?.toInt() ?: 0
                                // The description mirrors the -2 branch, but the status string is
                                // fixed and does not depend on revenue or payout type.
                                val descriptionText = getQuantityStringFormatted(R.plurals.t0, coins, toText(newBuilder().append(balanceStruct.getUserBalance()?.getBalance() ?: 0L).append(' ').append(balanceStruct.getExchangeInfo()?.getCurrencyInfo()?.getSymbol() ?: "")), rateText, balanceStruct.getExchangeInfo()?.getCoins()?.toInt() ?: 0)
                                val buttonText = buildExchangeLabel(buildData)
                                // The arguments are positional and come in the same order the -2
                                // branch gives RevenueStatusItem: button, title, the retryCount ==
                                // 2 flag, description, icon, retryCount.
                                return ExchangeStatusItem(buttonText, exchangeText, retryCount == 2, descriptionText, exchangeDisplayInfo?.exchangeEntranceIcon ?: 0, retryCount)
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    companion object {
        /**
         * Copies the package fields from the event and leaves the selection flags false and
         * withPrevSelect null, for convert to set. withAnim is read from RechargeFeatureRegistry
         * on every call, so it can change between packages if the flags change.
         */
        fun toRechargeItem(event: AssemEvent): RechargeItem {
            val withAnim = RechargeFeatureRegistry.getFeatureFlags().isEnabled();
            return RechargeItem(
                iapId = event.iapId,
                priceText = event.priceText,
                withSelected = false,
                withAnim = withAnim,
                localPrice = event.localPrice,
                withInit = false,
                description = event.description,
                withPrevSelect = null,
                count = event.count,
                originalLocalPrice = event.originalLocalPrice,
                localCurrency = event.localCurrency,
                isTiktok = event.isTiktok
            )
        }
    }
}
