/*
 * Handles one setup-info response for the one-stop page. It turns the response into an ordered
 * list of page items and applies list edits from FlashListSettings. It then derives the challenge
 * call-to-action and pushes a new MainPageState into vm. When prefetching is enabled, it reuses
 * matching items from the state vm already holds and saves the response as JSON for later use. The
 * shared sent flag keeps the show event from being logged more than once while prefetching is on.
 */
package app.ui

import app.lambda.ConfigOrderComparator
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.text.a0
import webcast.api.sub.SMBSetupInfoResponse

/**
 * vm supplies dark mode, page params and the current state; sent is shared by reference, so a
 * value set by one call is seen by any later consumer holding the same BooleanRef.
 */
class OneStopFetchConsumer<T>(
    val vm: OneStopPageVM,
    val sent: BooleanRef,
) : Consumer<T> {

    override fun accept(o: T) {
        TraceSection.begin("OneStopPageVM@272c.fetchData\$2")
        // Both casts expect a BaseResponse carrying ResponseData; any other type, or null data,
        // throws here before any state changes.
        val baseResponse = o as BaseResponse<*>
        val data = baseResponse.data as SMBSetupInfoResponse.ResponseData

        // Passes isTargetCreator, setupState and smbHasLeadsDmEnabled to SmbConfigChannel through
        // DataChannelGlobal before the list is built.
        DataChannelGlobal.LLILLJJLI.fG2(
            SmbConfigChannel::class.java,
            SetupStatusEvent(data.isTargetCreator, data.setupState, data.smbHasLeadsDmEnabled)
        )

        val setupData = data.setupData
        // scene falls back to 2 when there is no setup data, and this is the value stored in
        // MainPageState; the list building below uses currentScene, which falls back to 0 instead.
        val scene = setupData?.scene ?: 2
        val industryType = data.industryType
        // True only for scene 1 or above with a non-null section list; an empty list still counts.
        val hasPostLiveModule = scene >= 1 && setupData != null && setupData.secondaryPageSections != null

        val diffItemList = ArrayList<DiffItem>()
        val currentScene = data.setupData?.scene ?: 0
        // The header receives true for scene 0 or when setup data is missing.
        diffItemList.add(MainPageHeaderItem(currentScene == 0, vm.isDarkMode))

        val setupData2 = data.setupData
        if (setupData2 != null) {
            val opTaskReward = setupData2.opTaskReward
            if (opTaskReward != null) {
                val trafficCardIcon = opTaskReward.trafficCardIcon
                if (trafficCardIcon != null) {
                    // Writes into the response object itself, so the JSON saved for prefetch at
                    // the end also carries this colour.
                    trafficCardIcon.avgColor = "#FFFFFF"
                }
            }
            val taskInfo = setupData2.taskInfo
            // Scene 0 gives ADD_DM; any later scene gives GO_LIVE_TASKS.
            val promotionType = if (currentScene == 0) PromotionType.ADD_DM else PromotionType.GO_LIVE_TASKS
            val optInData = OptInEligibilityData(setupData2.optInEligibility, setupData2.qualificationInfo)
            val header = taskInfo?.header ?: ""
            val challengeStatus = opTaskReward?.challengeStatus ?: ""

            val subtasks = taskInfo?.subtasks
            val tasks: List<TaskItem> = if (subtasks != null) {
                val taskList = ArrayList<TaskItem>()
                for (subtask in subtasks) {
                    val eventParams = EventParams(
                        subtask.challengeType,
                        subtask.taskProgressCurrent,
                        subtask.taskProgressMax,
                        subtask.challengeId
                    )
                    // Task types other than 0 (progress) and 1 (icon) are skipped
                    val task: TaskItem = when (subtask.taskType) {
                        0 -> KeyValueItem(subtask.taskDescription, subtask.taskProgress, eventParams)
                        1 -> {
                            val taskDescription = subtask.taskDescription
                            val icon = if (vm.isDarkMode) subtask.taskIconDark else subtask.taskIcon
                            IconTaskItem(icon, taskDescription, eventParams)
                        }
                        else -> continue
                    }
                    taskList.add(task)
                }
                taskList
            } else {
                emptyList()
            }

            val trafficCardDescription = opTaskReward?.trafficCardDescription
            val campaignFooterItem =
                if (opTaskReward != null && trafficCardDescription != null && trafficCardDescription.length > 0) {
                    CampaignFooter(
                        opTaskReward.trafficCardIcon,
                        opTaskReward.trafficCardIconText,
                        opTaskReward.trafficCardDescription,
                        opTaskReward.trafficCardLinkText,
                        opTaskReward.trafficCardLinkType,
                        opTaskReward.campaignPageLink
                    )
                } else {
                    null
                }

            var promotionCardItem = PromotionCardItem(header, challengeStatus, promotionType, optInData, tasks, campaignFooterItem)
            if (LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled()) {
                // Reuse the cached promotion card, updated with the new values
                val cachedState = (vm.getState() as OneStopPageState).mainPage.get()
                val cachedCard = cachedState?.contentList?.firstOrNull { it is PromotionCardItem } as PromotionCardItem?
                if (cachedCard != null) {
                    cachedCard.header = promotionCardItem.header
                    cachedCard.challengeStatus = promotionCardItem.challengeStatus
                    cachedCard.type = promotionCardItem.type
                    cachedCard.optInEligibility = promotionCardItem.optInEligibility
                    cachedCard.tasks = promotionCardItem.tasks
                    cachedCard.campaignFooter = promotionCardItem.campaignFooter
                    promotionCardItem = cachedCard
                }
                diffItemList.add(promotionCardItem)
            } else {
                diffItemList.add(promotionCardItem)
            }

            // Secondary sections are built only after scene 0, and sections whose pages list is
            // empty are dropped.
            if (currentScene >= 1) {
                for (secondaryPageSection in setupData2.secondaryPageSections ?: emptyList()) {
                    if (!secondaryPageSection.pages.isEmpty()) {
                        val pages = secondaryPageSection.pages
                        val ctaItems = pages.mapIndexed { _, page ->
                            val icon = if (vm.isDarkMode) page.pageIconDarkLink else page.pageIconLink
                            CtaItemData(
                                icon,
                                page.pageHeader,
                                page.pageDescription,
                                SecondaryPageClickAction(vm, page),
                                page.pageFeatureName,
                                page.pageModuleName
                            )
                        }
                        val secondaryPageItem = EventSectionItem(secondaryPageSection.sectionHeader, ctaItems)
                        if (LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled()) {
                            // Keep the cached section with the same header if it is unchanged
                            val cachedState = (vm.getState() as OneStopPageState).mainPage.get()
                            val oldItem = cachedState?.contentList?.firstOrNull {
                                it is EventSectionItem && it.header == secondaryPageItem.header
                            }
                            // The cached section is kept only when equals matches, which under
                            // prefetch compares header and items; otherwise the new one is added.
                            // continue skips the add below, so each section goes in once.
                            diffItemList.add(if (oldItem != null && oldItem == secondaryPageItem) oldItem else secondaryPageItem)
                            continue
                        }
                        diffItemList.add(secondaryPageItem)
                    }
                }
            }

            val pageParams = vm.pageParams
            // && binds tighter than ||, so this reads (enabled and eligible) or forced; for
            // example, enabled false, eligible true and forced true still shows the playbook.
            val showPlaybook = pageParams.playbookSettingEnabled && pageParams.playbookUserEligible || pageParams.playbookForced
            if (currentScene >= 1 && showPlaybook) {
                val playbookSection = setupData2.playbookSection
                if (playbookSection != null) {
                    val playbookItems = ArrayList<PlaybookItem>()
                    // Playbooks without content are skipped, so the section can end up empty but
                    // is still added.
                    for (playbook in playbookSection.playbookList) {
                        val content = playbook.content
                        if (content != null) {
                            playbookItems.add(
                                PlaybookItem(content.coverUrl, content.title, content.description, PlaybookClickAction(vm, playbook))
                            )
                        }
                    }
                    val playbookListItem = PlaybookSectionItem(playbookSection.sectionHeader, playbookItems)
                    if (LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled()) {
                        val cachedState = (vm.getState() as OneStopPageState).mainPage.get()
                        // Unlike the event sections, the first cached PlaybookSectionItem is taken
                        // whatever its header, and it is kept only if it equals the new one.
                        val oldItem = cachedState?.contentList?.firstOrNull { it is PlaybookSectionItem }
                        diffItemList.add(if (oldItem != null && oldItem == playbookListItem) oldItem else playbookListItem)
                    } else {
                        diffItemList.add(playbookListItem)
                    }
                }
            }
            // The placeholder closes the list; with no setup data, the list holds only the header
            // item.
            diffItemList.add(PlaceholderItem())
        }

        // Apply the configured flash components: 1 = insert, 2 = replace, 3 = remove
        val powerList = PowerList()
        val configs = FlashListSettings.forList("list_view_one_stop_shop").configs()
        // Settings run in sorted order against the list as earlier settings left it, so an insert
        // or removal can shift the index that a later setting finds.
        for (setting in ListUtils.sortedWith(ConfigOrderComparator(18), configs)) {
            // pair.first is the matched item or null, and pair.second is its index.
            val pair = ViewUtils.findWithIndex(diffItemList, AwS579S0100000_17(setting, 638))
            val diffItem = pair.first
            val positionInList = (pair.second as Number).toInt()
            when (setting.op) {
                // Inserting at the matched index puts the flash item before the match; for
                // example, [Header, Promo, Placeholder] with Promo at 1 becomes [Header, Flash,
                // Promo, Placeholder]. Without a match, fallbackOrder -2 appends, 0 prepends, and
                // any other value adds nothing.
                1 -> {
                    val flashItem = FlashComponentItem(setting.url, setting.componentName, powerList.dataProvider)
                    if (diffItem != null && positionInList >= 0) {
                        ListProtector.add(diffItemList, positionInList, flashItem)
                    } else if (setting.fallbackOrder == -2) {
                        diffItemList.add(flashItem)
                    } else if (setting.fallbackOrder == 0) {
                        ListProtector.add(diffItemList, 0, flashItem)
                    }
                }
                2 -> {
                    val flashItem = FlashComponentItem(setting.url, setting.componentName, powerList.dataProvider)
                    if (diffItem != null && positionInList >= 0) {
                        ListProtector.add(diffItemList, positionInList, flashItem)
                        // After the insert the match sits one slot later, and remove(diffItem)
                        // drops the first element equal to it, so the flash item takes its slot.
                        diffItemList.remove(diffItem)
                    } else if (setting.fallbackOrder == -2) {
                        diffItemList.add(flashItem)
                    } else if (setting.fallbackOrder == 0) {
                        ListProtector.add(diffItemList, 0, flashItem)
                    }
                }
                3 -> {
                    if (diffItem != null && positionInList >= 0) {
                        // Removal has no fallback, so an unmatched setting leaves the list as it
                        // is.
                        ListProtector.remove(diffItemList, positionInList)
                    }
                }
            }
        }

        val campaignPageLink = setupData?.opTaskReward?.campaignPageLink ?: ""
        val isGuideLink = a0.LJJIIJZLJL(campaignPageLink, LinkType.SMB_CHALLENGE_GUIDE.value, false)
        val isHomeLink = a0.LJJIIJZLJL(campaignPageLink, LinkType.SMB_CHALLENGE_HOME.value, false)
        val urls = setupData?.opTaskReward?.trafficCardIcon?.urls
        val hasTrafficCardIcon = ViewUtils.orFalse(if (urls != null) !urls.isEmpty() else null)
        var challengeCta = ""
        // The guide link is checked first, so a link matching both yields "learn_more". The home
        // link picks "go_claim" when the traffic card icon has a non-empty url list and
        // "go_live_task" otherwise, and no match leaves "".
        if (isGuideLink) {
            challengeCta = "learn_more"
        } else if (isHomeLink) {
            challengeCta = if (hasTrafficCardIcon) "go_claim" else "go_live_task"
        }

        // Uses scene, with its fallback of 2, rather than currentScene.
        val mainPageState = MainPageState(scene, industryType, challengeCta, hasPostLiveModule, diffItemList)
        val previousState = (vm.getState() as OneStopPageState).mainPage.get()
        // When the held state and the new response are both at scene 0, only the response data
        // goes to SetupDataUpdater and mainPageState is not stored; otherwise SetupStatusUpdater
        // receives both.
        if (previousState != null && previousState.setupState == scene && scene == 0) {
            vm.setState(SetupDataUpdater(data))
        } else {
            vm.setState(SetupStatusUpdater(mainPageState, data))
        }

        // With prefetch off this runs on every call; with it on, it runs only until sent is set,
        // so a cached and a fresh response together produce one show event.
        if (!sent.element || !LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled()) {
            vm.onCardShow(LiveGrowthOneStopCardType.MAIN_PAGE, null)
            val source = vm.pageParams.source
            val linkedHashMap = LinkedHashMap<String, String>()
            // Latency is added only when a click time is recorded; for example, a click at 1000 ms
            // and a current time of 1350 ms give "350".
            if (vm.pageParams.feedCardClickTime > 0L) {
                linkedHashMap["show_latency_from_feed_card_click"] =
                    (System.currentTimeMillis() - vm.pageParams.feedCardClickTime).toString()
            }
            // A fromCache value of true maps to "1"; anything else maps to "0".
            linkedHashMap["using_cache"] = (if (ViewUtils.orFalse(data.fromCache)) 1 else 0).toString()
            TrackLogger.logMainPage(mainPageState, "show", source, linkedHashMap)
            sent.element = true
        }

        if (vm.pageParams.needGraduateInfo) {
            // Runs only when the page params ask for graduate info, after the main page state has
            // been set.
            vm.withState(GraduateInfoUpdater(vm))
        }

        // Store the response for prefetching
        val setting = LivePcsOneStopShopCacheDurationSetting
        if (setting.isPrefetchEnabled()) {
            // Serialization, getAsJsonObject on a tree that is not an object, or the save itself
            // may throw; runCatching drops any such failure, so the trace end below still runs.
            runCatching {
                val gson: Gson? = GsonHolder.gson
                if (gson != null) {
                    val tree: JsonElement? = gson.toJsonTree(baseResponse.data)
                    if (tree != null) {
                        val json: JsonObject = tree.getAsJsonObject()
                        // Stored with an expiry taken from the setting's value, under the
                        // setup-info path with need_setup_data set to true.
                        ResponseCache.INSTANCE.save(
                            CacheStrategy(CacheExpiry(setting.getValue())),
                            json,
                            "/webcast/sub/upsell/one_stop_shop_setup/info/",
                            mapOf("need_setup_data" to true)
                        )
                    }
                }
            }
        }
        TraceSection.end("OneStopPageVM@272c.fetchData\$2")
    }
}
