/*
 * Two update routines for inbox UI pieces run behind one five-argument function, with `kind`
 * selecting which one runs. Kind 0 updates a bulletin bar: it picks the notice or the account
 * entrance, shows either the live view or the template view at a matching bar height, and then
 * shows either a bubble tooltip or the analytics tooltip. Kind 1 drives the creator/shop switch:
 * it hides the switch, or it shows it, creates or resumes the creator fragment and syncs the tab
 * selection and red dots. The `assem` field must have the type each routine casts it to.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.FragmentSwitchAssem
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MsgCreatorFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECInboxMsgCreatorShopConfig
import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBarEntrance
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class BulletinStateUpdater2 : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 runs invoke0, 1 runs invoke1, and any other value makes
     * invoke return null without doing anything.
     */
    @JvmField
    val kind: Int

    /**
     * Held as Any so both constructors can share it; invoke0 casts it to BaseBulletinBarAssem and
     * invoke1 casts it to FragmentSwitchAssem.
     */
    @JvmField
    var assem: Any

    /**
     * Nothing checks that kind matches the assem type; a FragmentSwitchAssem paired with kind 0
     * fails with ClassCastException at the cast in invoke0.
     */
    constructor(assem: FragmentSwitchAssem, kind: Int) {
        this.kind = kind
        this.assem = assem
    }

    constructor(assem: BaseBulletinBarAssem, kind: Int) {
        this.kind = kind
        this.assem = assem
    }

    private fun invoke0(
        noticeEntrance: BulletinBarEntrance?,
        accountEntrance: BulletinBarEntrance?,
        accountState: Any?,
        p5: LoadState3
    ) {
        if (accountState === BulletinAccountState.UNINITIALIZED) {
            return
        }
        val assem = this.assem as BaseBulletinBarAssem
        val targetEntrance: BulletinBarEntrance?
        val isLiving: Boolean
        // Muting or a live notice forces the notice entrance, even when it is null, so the account
        // entrance is ignored in both cases; for example, muted with a null notice entrance goes
        // down the reset path below.
        if((assem.commonAbilityLazy.value as BulletinCommonAbility?)?.isMuted()==true||
            noticeEntrance?.showType==BarEntranceShowType.BAR_ENTRANCE_SHOW_TYPE_LIVE.type){
            isLiving=true
            targetEntrance=noticeEntrance
        }else{
            isLiving=false
            targetEntrance=accountEntrance
        }
        // Clearing currentEntranceKey makes the next non-null entrance compare as new, so it is
        // bound with a refresh.
        if (targetEntrance == null) {
            assem.liveEntranceView?.unbind()
            assem.currentEntranceType = BarEntranceType.BAR_ENTRANCE_TYPE_UNKNOWN.type
            assem.currentEntranceKey = null
            assem.templateEntranceView?.let { BarViewHelper.hide(it) }
            assem.updateBarHeight(DimenUtils.toPx(DpConverter.dp(68)))
            return
        }
        // The key is the type followed by the object id with no separator; for example, type 2
        // with object id "9" gives "29".
        val entranceTraceId = buildString {
            append(targetEntrance.type)
            append(targetEntrance.objectId)
        }
        // Refresh is requested only when the key changed since the last call, so rebinding the
        // same entrance passes false to the bind calls.
        var isNeedRefresh = !entranceTraceId.isBlank() && assem.currentEntranceKey != entranceTraceId
        assem.currentEntranceType = targetEntrance.type
        assem.currentEntranceKey = entranceTraceId
        val showType = targetEntrance.showType
        if (showType == BarEntranceShowType.BAR_ENTRANCE_SHOW_TYPE_LIVE.type) {
            assem.templateEntranceView?.let { BarViewHelper.hide(it) }
            if (targetEntrance.isLivingEntrance) {
                // 只有有直播时才展示直播小窗;没有直播则不展示直播小窗
                assem.liveEntranceView?.run {
                    BulletinPageBarEntranceView.bindEntrance(this, targetEntrance, assem.stateViewModel(), assem.sharedViewModel(), isNeedRefresh)
                }
                // onLiveEntranceShown is queued on the live view through HandlerHook.viewPost, so
                // it runs after this call returns rather than inline.
                assem.liveEntranceView?.run {
                    HandlerHook.viewPost(this, Runnable {
                        assem.onLiveEntranceShown()
                    })
                }
            } else {
                // A live show type without an actual live stream collapses the bar to 68 dp with
                // neither view shown.
                assem.liveEntranceView?.unbind()
                assem.updateBarHeight(DimenUtils.toPx(DpConverter.dp(68)))
            }
        } else if (showType == BarEntranceShowType.BAR_ENTRANCE_SHOW_TYPE_TEMPLATE.type) {
            assem.liveEntranceView?.unbind()
            assem.updateBarHeight(DimenUtils.toPx(DpConverter.dp(112)))
            assem.templateEntranceView?.let { ViewVisibilityHelper.setVisibility(0, it) }
            assem.templateEntranceView?.bindTemplate(
                targetEntrance,
                assem.sharedViewModel(),
                isNeedRefresh,
                assem.stateViewModel()
            )
        } else {
            assem.liveEntranceView?.unbind()
            assem.templateEntranceView?.let { BarViewHelper.hide(it) }
            assem.updateBarHeight(DimenUtils.toPx(DpConverter.dp(68)))
        }
        // The bubble struct is stored on every path that reaches here, whichever view was shown.
        assem.bubbleStruct = targetEntrance.bubbleStruct
        // The state must be a BulletinProfileState or this cast throws; topResourceInfo ends up
        // null when there is no hybrid resource result.
        val bulletinHybridResourceResponse=(assem.stateViewModel().getState() as BulletinProfileState).hybridResource.resultOrNull()

        val topResourceInfo = bulletinHybridResourceResponse?.topResourceInfo

        val identityType = p5.currentValue()
        // The bubble path needs all of these: a non-subscriber identity, the account entrance
        // chosen, a template view, a bubble struct, the template show type, and no hybrid card UI
        // info.
        if (identityType != IdentityType.IDENTITY_SUBSCRIBER
            && isLiving.not()
            && assem.templateEntranceView != null
            && targetEntrance.bubbleStruct != null
            && (targetEntrance.showType == BarEntranceShowType.BAR_ENTRANCE_SHOW_TYPE_TEMPLATE.type
                    && (topResourceInfo == null || topResourceInfo.hybridCardUIInfo.isNullOrEmpty()))
        ) {
            // A missing reddot struct, a missing style, or a style that does not parse to an int
            // all map to NONE; for example, the style "x" gives NONE.
            val reddotStyle = targetEntrance.reddotStruct?.reddotStyle
            val reddotStyleValue: Int? = reddotStyle?.let { NumberUtils.parseIntOrNull(it) }
            val bubbleType =
                if (targetEntrance.reddotStruct == null
                    || reddotStyle == null
                    || reddotStyleValue == null
                ) {
                    BulletinReddotStyle.BULLETIN_REDDOT_STYLE_NONE
                } else {
                    BulletinReddotStyle.fromValue(reddotStyleValue)
                }
            // Only the NONE style posts the bubble tooltip and returns early, so the analytics
            // tooltip is skipped; any other style falls through to it.
            if (bubbleType == BulletinReddotStyle.BULLETIN_REDDOT_STYLE_NONE) {
                assem.templateEntranceView?.run {
                    HandlerHook.viewPost(this, Runnable {
                        assem.showBubbleTooltip()
                    })
                }
                return
            }
        }
        // Reached on every path except the three early returns: uninitialized account state, no
        // target entrance, or a posted bubble.
        assem.tooltipAbility()?.showTooltip(TooltipType.ANALYTICS_TOOLTIP)

    }

    /**
     * The assem parameter supplies contentView for view lookups, while fragment work goes through
     * this.assem as FragmentSwitchAssem.
     */
    private fun invoke1(
        assem: UIAssem,
        hasInit:Boolean,
        i:Boolean?,
        p3: BillboardResult?,
        p4: BillboardResult?,
    ) {
        // Nothing happens once hasInit is true, or while visibility is still unknown.
        if (hasInit||i==null) {
            return
        }
        // When the creator tab is visible, both results must be present before any UI change;
        // after this check p3 and p4 are non-null in the visible branch.
        if (i && (p3 == null || p4 == null)) {
            return
        }

        if (!i) {
            //看不见creator tab 隐藏
            AppUtils.updateVisibility(8, assem.contentView()?.findViewById<View>(R.id.ogx))
            (this.assem as FragmentSwitchAssem).switchToShop()

        } else {
            //可以看见creator tab 显示出来   展示数据
            AppUtils.updateVisibility(0, assem.contentView()?.findViewById<View>(R.id.ogx))
            // This block runs in one transaction on the child fragment manager of the fragment
            // found for this.assem. The message center fragment is capped at STARTED and the
            // creator fragment at RESUMED. currentTab becomes CREATOR only if a transaction was
            // obtained.
            if(p3?.selected==true){
                val fragment=FragmentUtils.findFragment(this.assem as FragmentSwitchAssem)
                fragment?.childFragmentManager?.beginTransaction()?.let {transaction ->
                    (this.assem as FragmentSwitchAssem).messageCenterFragment?.run {
                        this.pageParams().extras = "next"
                        transaction.setMaxLifecycle(this, Lifecycle.State.STARTED)
                        transaction.LJIILL(this)
                    }
                    (this.assem as FragmentSwitchAssem).creatorFragment.let { creatorf ->
                        if (creatorf == null) {
                            val pnsJumpExt: String = MsgCreatorFragment._pnsPageId
                            val parentFragment =
                                FragmentUtils.findFragment(this.assem as FragmentSwitchAssem)
                            // Track params come from the parent fragment's "trackParams" argument;
                            // if that argument is absent, an empty string is used.
                            val totalTrackParams =
                                parentFragment?.takeIf { it.arguments != null }
                                    ?.arguments?.getString("trackParams")
                            val currentLastTab = (this.assem as FragmentSwitchAssem).currentTab
                            val schema = ECInboxMsgCreatorShopConfig
                                .defaultConfig()
                                .creatorPageSchema
                            val fragment = MsgCreatorFragment().apply {
                                val bundleTemp = Bundle()
                                var current = totalTrackParams.orEmpty()
                                // Coming from the shop tab, the params are parsed and
                                // re-serialised. A parse failure is reported and the string is
                                // left unchanged; for example, an empty string makes JSONObject
                                // throw, so "" is kept.
                                if (currentLastTab == TabType.SHOP) {
                                    try {
                                        val trackParams = JSONObject(current)
                                        val shopSource =
                                            trackParams.optString("previous_page", "shop_message")
                                        current = AppUtils.jsonToString(trackParams)
                                    } catch (e: Exception) {
                                        ErrorReporter.report(e)
                                    }
                                }
                                // The creator page URL is the configured schema with the track
                                // params added as a "trackParams" query parameter, which
                                // appendQueryParameter encodes.
                                val sparkContext = SparkContext().apply {
                                    setUrl(
                                        UriProtector.parse(schema)
                                            .buildUpon().appendQueryParameter("trackParams", current)
                                            .toString()
                                    )
                                }
                                // The fragment gets only the container id in its arguments; the
                                // context itself is registered with SparkContextManager.
                                SparkContextManager.register(sparkContext)
                                AppUtils.putBundleString(
                                    "SparkContextContainerId",
                                    sparkContext.containerId,
                                    bundleTemp
                                )
                                arguments = bundleTemp
                            }
                            (this.assem as FragmentSwitchAssem).creatorFragment=fragment
                            transaction.LIZJ(
                                R.id.vsb,
                                fragment,
                                "message_creator_fragment"
                            )
                            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        } else {
                            transaction.setMaxLifecycle(creatorf, Lifecycle.State.RESUMED)
                            transaction.LJJI(creatorf)
                        }
                        transaction.LJIIL()
                        (this.assem as FragmentSwitchAssem).currentTab=TabType.CREATOR
                    }
                }

            }
            // If both results are selected, the shop switch runs after the creator transaction has
            // been set up.
            if(p4?.selected==true){
                (this.assem as FragmentSwitchAssem).switchToShop()
            }

            val creatorRedDot = assem.contentView()
                ?.findViewById<CreatorShopSwitchView>(R.id.ogx)!!
            // The creator tab shows as selected exactly when p3 is selected; otherwise the shop
            // tab does.
            if(p3!=null){
                if(p3.selected){
                    creatorRedDot.creatorTabFromXml.select()
                    creatorRedDot.shopTabFromXml.unselect()
                }else{
                    creatorRedDot.creatorTabFromXml.unselect()
                    creatorRedDot.shopTabFromXml.select()
                }
            }else{
                creatorRedDot.creatorTabFromXml.unselect()
                creatorRedDot.shopTabFromXml.select()
            }

            // Each tab's red dot follows its own result's showRedDot flag and is hidden when the
            // flag is false.
            if(p3?.showRedDot == true){
                AppUtils.updateVisibility(0, creatorRedDot.creatorTabFromXml.tabRedDotFromXml)
            }else{
                AppUtils.updateVisibility(8, creatorRedDot.creatorTabFromXml.tabRedDotFromXml)
            }
            if(p4?.showRedDot == true){
                AppUtils.updateVisibility(0, creatorRedDot.shopTabFromXml.tabRedDotFromXml)
            }else{
                AppUtils.updateVisibility(8, creatorRedDot.shopTabFromXml.tabRedDotFromXml)
            }
        }
    }
    /**
     * For kind 0, p1 is ignored and p5 must be a LoadState3. For kind 1, p2 must be a non-null
     * Boolean. Both branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?,p5:Any?): Any? {
        when(kind){
            0->return invoke0(p2 as BulletinBarEntrance?, p3 as BulletinBarEntrance?, p4, p5 as LoadState3)
            1->return invoke1(p1 as UIAssem, p2 as Boolean, p3 as Boolean?,p4 as BillboardResult?,p5 as BillboardResult?)
            else->{
                return null
            }
        }
    }
}
