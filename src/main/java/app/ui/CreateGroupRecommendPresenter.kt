/*
 * Drives the create-group page for recommended contacts. It keeps the MAIN button in step with the
 * list size, and turns a MAIN click into a create-group request shown through the open-platform
 * access sheet. Its settings come from CreateGroupPageParams and the template, most of them
 * through providers built by LazyFactory2.createLazy and read via .value. A MAIN click gathers the
 * selection without the current user, splits it into uids and invitees, and adds cached
 * recommendation tracking and extra params. Other button types may instead show a dialog and
 * report a reduce-recommendation click.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.im.common.model.GroupRecEventTracking
import com.ss.android.ugc.aweme.openplatform.GroupChatOpenPlatformService
import com.ss.android.ugc.tiktok.lite.R
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.AwS408S0200000_14
import kotlin.jvm.internal.AwS541S0100000_14
import org.json.JSONArray

class CreateGroupRecommendPresenter(e: BaseInviteTemplate, uw: CreateGroupPageParams) :
    BaseContactPresenter(e, uw) {
    /**
     * Runs for each contact list state, and sends nothing when items is null. With 3 items, the
     * MAIN update takes its flag from showInviteProvider(3) and its text from titleProvider(3).
     * The trailing false goes to submitItems unchanged.
     */
    override fun dispatchActionEvent(jrj: ContactListState) {
        jrj.items?.let { arr ->
            pendingActions.contract?.submitItems(
                ButtonStateUpdateEvent(
                    ButtonStyle7.MAIN,
                    showInviteProvider.value.invoke(arr.size),
                    titleProvider.value.invoke(arr.size),
                    true,
                    null
                ), false
            )
        }
    }

    var conversation: Conversation3? = null
    val params: CreateGroupPageParams
    val eventSink: GroupType2
    val isSilent: Boolean
    val isMultiSelect: Boolean
    val maxInviteCount: Int
    val onSessionReady: Function1<Conversation3, Unit>
    val titleProvider: DeferredValue2<Function1<Int, String>>
    val showFakeWriteDialogProvider: DeferredValue2<Boolean>
    val isListModeOnly: DeferredValue2<Boolean>
    val showInviteProvider: DeferredValue2<Function1<Int, Boolean>>
    val extraParamsProvider: DeferredValue2<Map<String, String>>
    val recomIdProvider: DeferredValue2<String?>
    val recomUidsProvider: DeferredValue2<List<String>>
    val enterMethodProvider: DeferredValue2<String?>
    val joinSourceProvider: DeferredValue2<JoinGroupSource?>

    /**
     * Plain values are copied straight from the page params. Each provider wraps a callback that
     * holds this presenter, except two. enterMethodProvider holds only the template e, and
     * titleProvider holds both.
     */
    init {
        params = uw
        eventSink = uw.eventSink
        isSilent = uw.isSilent
        isMultiSelect = uw.isMultiSelect
        maxInviteCount = uw.maxInviteCount
        onSessionReady = uw.onSessionReady
        titleProvider = LazyFactory2.createLazy(AwS408S0200000_14(this, e, 118))
        showInviteProvider = LazyFactory2.createLazy(AwS541S0100000_14(this, 2421))
        recomUidsProvider = LazyFactory2.createLazy(AwS541S0100000_14(this, 2427))
        recomIdProvider = LazyFactory2.createLazy(AwS541S0100000_14(this, 2423))
        showFakeWriteDialogProvider = LazyFactory2.createLazy(AwS541S0100000_14(this, 2426))
        isListModeOnly = LazyFactory2.createLazy(AwS541S0100000_14(this, 2425))
        enterMethodProvider = LazyFactory2.createLazy(AwS541S0100000_14(e, 2424))
        extraParamsProvider = LazyFactory2.createLazy(AwS541S0100000_14(this, 2420))
        joinSourceProvider = LazyFactory2.createLazy(AwS541S0100000_14(this, 2422))
    }

    /**
     * super.setAction runs first for every click. After that, the click is dropped while either
     * the MAIN or the SECONDARY section reports loading.
     */
    override fun setAction(uw: ButtonState5) {
        super.setAction(uw)
        if (pendingActions.contract?.buildSection(ButtonStyle7.MAIN)?.isLoading == true) return
        if (pendingActions.contract?.buildSection(ButtonStyle7.SECONDARY)?.isLoading == true) return
        when (uw.type) {
            ButtonStyle7.MAIN -> {
                // Disabled or loading buttons are ignored. A missing contract, page or fragment
                // also ends the click without effect.
                if (!uw.isLoading && uw.isEnabled) {
                    val contract = pendingActions.contract?: return
                    val page = contract.currentPage?: return
                    val fragment = contract.fragment?: return

                    // The current user is filtered out, so they never count as selected or
                    // invited, nor toward total_user_cnt.
                    val selectedUsers = page.items.filter {
                        it.contactId != getCurrentUid()
                    }

                    // Nothing is built while the fragment has no activity.
                    if (fragment.activity != null) {
                        val uids = ArrayList<String>()
                        for (contactCellData in selectedUsers) {
                            // A contact is skipped when getContactUser or its uid is null, so uids
                            // can be shorter than selectedUsers.
                            getContactUser(contactCellData)?.uid?.let { uids.add(it) }
                        }
                        val selectedUids: List<String>
                        val invitedUids: List<String>
                        // Outside list-only mode, selectedUids and invitedUids are the first and
                        // second parts of the splitContacts pair. In list-only mode, every contact
                        // id is selected and no one is invited.
                        if (!isListModeOnly.value) {
                            val pair = splitContacts(selectedUsers)
                            selectedUids = pair.first
                            invitedUids = pair.second
                        } else {
                            selectedUids = selectedUsers.map { it.contactId }
                            invitedUids = emptyList()
                        }
                        // items feeds the invite callback: the resolved uids in list-only mode,
                        // otherwise the invitee list.
                        val items = if (isListModeOnly.value) uids else invitedUids
                        val contactMap = LiveTopStatsUtils.buildContactMap(selectedUsers)
                        val bizScene = ContactSelectorUtils.getOpenPlatformParams(chatContext).bizScene
                        val experimentData = GroupFakeWriteConfig.experimentData
                        // The report is sent unless the experiment enables fake write and its
                        // bizScene list contains this page's scene. For example, fake write
                        // enabled for scenes [s1] on scene s2 still reports.
                        if (!experimentData.value.enableFakeWrite || !experimentData.value.bizScene.contains(bizScene)) {
                            SelectorItemHelper.reportFakeWrite(chatContext, uw.type, true)
                        }


                        val inviteEventInfo = InviteEventInfo(
                            "create_chat",
                            chatContext.factory.eventInfo.from,
                            chatContext.factory.eventInfo.method,
                            24
                        )
                        val contactIds = selectedUsers.map { it.contactId }
                        // This callback captures the click's items, event info and button state
                        // for the InviteStateCallback passed to the sheet.
                        val uw1 = InviteFragmentCallback(this, fragment, items, inviteEventInfo, uw)
                        // Recommended uids are split by whether they appear in contactIds, keeping
                        // recommendation order. Recommended [a, b, c] with contacts [b, x] gives
                        // selected [b] and unselected [a, c]. Each lookup scans contactIds, so
                        // cost grows with both list sizes.
                        val recomSelectedUids =
                            recomUidsProvider.value.filter { recomUid -> contactIds.find { uid -> uid == recomUid } != null }
                        val recomUnselectedUids =
                            recomUidsProvider.value.filter { recomUid -> contactIds.find { uid -> uid == recomUid } == null }
                        val openPlatformParams = ContactSelectorUtils.getOpenPlatformParams(chatContext)
                        // The cached recommendation info is stored as a serialized object
                        val bytes = RecommendCreateGroupDataMgr.instance.storage.getBytes(
                            RecommendCreateGroupDataMgr.getCacheKey(),
                            ByteArray(0)
                        )
                        // Any exception while reading is logged and yields null. An object of
                        // another type also yields null through as?, and tracking then falls back
                        // to empty values.
                        val cachedRecommendInfo: RecommendInfoWithTimestamp? = try {
                            ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as? RecommendInfoWithTimestamp
                        } catch (exception: Exception) {
                            ViewUtils5.logError(exception)
                            null
                        }
                        val eventTracking: GroupRecEventTracking? = cachedRecommendInfo?.eventTracking
                        // Missing tracking fields become empty strings and are then dropped, so
                        // only fields with content reach the params. With only recId r1 set, the
                        // map is {rec_id=r1}.
                        val eventTrackingParams = mapOf(
                            "rec_id" to (eventTracking?.recId ?: ""),
                            "data_source" to (eventTracking?.dataSource ?: ""),
                            "cluster_id" to (eventTracking?.clusterId ?: ""),
                            "cluster_score" to (eventTracking?.clusterScore ?: "")
                        ).filter { it.value.isNotEmpty() }
                        val openPlatformService = GroupChatOpenPlatformService(
                            openPlatformParams.bizLine,
                            openPlatformParams.bizScene,
                            openPlatformParams.source
                        )
                        val createGroupRequest =
                            CreateGroupRequest(
                                uidList = if (isListModeOnly.value) emptyList() else selectedUids,
                                channel = eventSink,
                                bizExtMap = mutableMapOf<String, Any>().apply {
                                    // create_channel is copied only when the extra map holds it as
                                    // a non-blank String. A value of any other type is dropped by
                                    // as?.
                                    val createChannel =
                                        chatContext.factory.extra?.get("create_channel") as? String
                                    if (!createChannel.isNullOrBlank()) {
                                        this["create_channel"] = createChannel
                                    }
                                    // a:invite_uids is added only for a non-empty invitee list, as
                                    // a JSONArray parsed from the Gson JSON of that list.
                                    if (invitedUids.isNotEmpty()) {
                                        this["a:invite_uids"] = JSONArray(
                                            GsonProtectorUtils.toJson(
                                                GsonProviderHolder.getInstance().gson, invitedUids
                                            )
                                        )
                                    }
                                    // a:recom_uids holds every selected contact id, not only the
                                    // recommended ones. It is added only when a recommendation id
                                    // exists, while a:recom_id is always written, as an empty
                                    // string when absent.
                                    if (recomIdProvider.value.isNotNullOrEmpty()) {
                                        val recomUidsJson =
                                            GsonProtectorUtils.toJson(
                                                GsonProviderHolder.getInstance().gson,
                                                contactIds
                                            )
                                        JSONArray(recomUidsJson).also { this["a:recom_uids"] = it }
                                    }
                                    this["a:recom_id"] = recomIdProvider.value.orEmpty()
                                    // Extra params go in last, so any key they share with the
                                    // entries above replaces that entry.
                                    this.putAll(extraParamsProvider.value)
                                })
                        // Tracking params start with the recommendation split and the total count.
                        // Then come the factory extras as strings, the contact map and the
                        // recommendation tracking fields. Each putAll overrides same-named keys
                        // from earlier steps, so an extra named total_user_cnt would replace the
                        // computed count.
                        val onAccessCallback =
                            CreateGroupETParams(
                                chatContext.factory.eventInfo.from,
                                chatContext.factory.eventInfo.method,
                                mutableMapOf(
                                    "recom_selected_uids" to recomSelectedUids.joinToString(","),
                                    "recom_unselected_uids" to recomUnselectedUids.joinToString(","),
                                    "total_user_cnt" to contactIds.size.toString()
                                ).apply {
                                    chatContext.factory.extra?.let { extra ->
                                        putAll(extra.mapValues { (_, value) -> value.toString() })
                                    }
                                    putAll(contactMap)
                                    putAll(eventTrackingParams)
                                },
                                joinSourceProvider.value
                            )
                        // The sheet receives the request, the tracking params and an
                        // InviteStateCallback wrapping the invite callback. The last argument is
                        // passed as null.
                        openPlatformService.showAccessSheet(
                            createGroupRequest,
                            onAccessCallback,
                            InviteStateCallback(this, uw1),
                            null
                        )
                    }
                }
            }
            else -> {
                // Every non-MAIN type lands here. Disabled or loading buttons and a missing
                // fragment end the click.
                if (!uw.isLoading && uw.isEnabled) {
                    val fragment = pendingActions.contract?.fragment ?:return
                    var context = fragment.context
                    // Without a fragment context, the locator is initialized before the
                    // application context is used, so the dialog can still be built.
                    if (context == null) {
                        ServiceLocator5.instance.ensureInit()
                        context = AppContext.getAppContext()
                    }
                    // The dialog appears only when showFakeWriteDialogProvider is true, and it
                    // cannot be cancelled. Its button behavior comes from the callback given to
                    // DialogHelper.configure. The reduce-recommendation event is reported with
                    // click scene 0 right after the dialog is shown.
                    if (showFakeWriteDialogProvider.value) {
                        val dialog = TextSheetBuilder(context)
                        dialog.isCancelable = false
                        dialog.setTitle(context.getString(R.string.gu4))
                        dialog.setMessage(context.getString(R.string.gu2))
                        DialogHelper.configure(
                            dialog,
                            AwS373S0200000_14(this, fragment, 139)
                        )
                        CoinTaskDialog(dialog).show()
                        reportReduceRecom("0")
                    }
                }

            }
        }
    }

    /**
     * Sends click_reduce_recom_group with the click scene, the page's enter_from and the enter
     * method derived from the template. prepareTracking runs before the event is sent.
     */
    fun reportReduceRecom(clickScene: String) {
        val eventParams = mapOf(
            "click_scene" to clickScene,
            "enter_from" to chatContext.factory.eventInfo.from,
            "enter_method" to enterMethodProvider.value
        )
        ServiceLocator5.instance.prepareTracking()
        EventTracker43.trackEventAll(
            "click_reduce_recom_group",
            eventParams
        )
    }

}
