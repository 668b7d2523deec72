/*
 * Embeds an anole card built from a map anchor into a profile page. initialize scans the aweme's
 * anchors, keeps the last map anchor whose style template parses into an AnoleModel, and creates
 * an anole manager from it. onHostWillAppear then mounts that manager into the host view and
 * resumes it, and onPageUnmount pauses and unmounts it and drops the view. initialize must run
 * before onHostWillAppear, or there is no manager to mount. The other lifecycle and profile-event
 * callbacks only log.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.commercialize.anchor.interfaces.ICommerceAnchorLogger
import com.ss.android.ugc.aweme.commercialize.anchor.interfaces.ICommerceAnchorService
import com.ss.android.ugc.aweme.commercialize.anchor.model.CommerceAnchorInfo
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.isPseudoAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class EmbeddedLandingPageHolder(
    private val host: AwemeContextCopy,
    private val enterFrom: String
) : AdLandingPage {

    /**
     * Both values are resolved against this holder through the host accessors on every read, so
     * the aweme property below is not cached.
     */
    private val contextProvider = HostValueDelegate<Context>(AwemeContextHolder3::getContext)
    private val awemeProvider = HostValueDelegate<Aweme>(AwemeContextHolder::getAweme)

    /**
     * These four anchor fields are written together in initialize from one anchor; they all stay
     * null when no map anchor yields a parsable template.
     */
    private var anchorIndex: Int? = null
    private var anchorStruct: AnchorCommonStruct? = null
    private var anoleModel: AnoleModel? = null
    private var anchorInfo: CommerceAnchorInfo? = null
    /**
     * Null until initialize succeeds; the mount, resume, pause and unmount calls use safe calls,
     * so they do nothing before then.
     */
    private var anoleManager: IAnoleManager? = null

    private var hostView: ViewGroup? = null

    /**
     * Both services are looked up on first use only.
     */
    private val anchorService by lazy {
        ServiceManager.get().getService(ICommerceAnchorService::class.java)
    }
    private val anchorLogger: ICommerceAnchorLogger by lazy {
        ServiceManager.get().getService(ICommerceAnchorLogger::class.java)
    }

    val aweme: Aweme get() = awemeProvider.resolve(this)
    override fun getHost() = host

    private fun reportShowFail(errorMsg: String) {
        if (aweme.isPseudoAd) {
            AdEventFactory.create("draw_ad", "othershow_fail", Ad.buildLogExtra(aweme))
                .apply {
                    addStatic("profile_card", "refer")
                    addParam(anchorStruct?.type.toString(), "anchor_type")
                    addParam(enterFrom, "enter_from")
                    addParam(errorMsg, "fail_reason")
                    addParam(anchorInfo?.mapExtra?.mapAnchorExtra, "map_anchor_extra")
                }.send()
        } else {
            anchorLogger.reportAnchorFailure(
                aweme,
                anchorStruct,
                anchorInfo?.mapExtra,
                enterFrom,
                anchorIndex,
                errorMsg,
            )
        }
    }

    override fun onPageResume(state: Boolean?) {
        logDebug(LOG_KEY, "onPageResume")
    }

    override fun onHostWillAppear(hostView: ViewGroup) {
        logDebug(LOG_KEY, "hostWillAppear")
        this.hostView = hostView
        // This slot name must match the one passed to unmount in onPageUnmount.
        anoleManager?.mount(this.hostView, "tt_profile_full_screen", null)
        anoleManager?.resume()
    }

    override fun initialize() {
        // 解析地图锚点
        aweme.anchors?.forEachIndexed { index, anchor ->
            if (anchorService.isMapAnchor(anchor)) {
                val info = anchorService.parseAnchorInfo(anchor.extra)
                val anoleDataStr = info?.mapExtra?.formatData?.styleTemplate
                // Map anchors without a style template are skipped.
                if (anoleDataStr != null) {
                    // runCatching turns a parse exception into a failure; a missing Gson instance
                    // or a null parse result also ends as null data below.
                    val gson =
                        runCatching { GsonProvider.get().gson?.fromJson(anoleDataStr, AnoleModel::class.java) }
                            .onFailure {
                                // the failure message is built but not reported
                                "getAnoleData() parse failed ,reason = ${it.message}"
                            }
                    val data = gson.getOrNull()
                    if (data != null) {
                        this@EmbeddedLandingPageHolder.anchorIndex = index
                        this@EmbeddedLandingPageHolder.anchorStruct = anchor
                        this@EmbeddedLandingPageHolder.anoleModel = data
                        // anchorInfo is parsed again from the same extra rather than reusing info.
                        this@EmbeddedLandingPageHolder.anchorInfo = anchorService.parseAnchorInfo(anchor.extra)
                    }
                }
            }
        }
        // With no usable anchor, initialize stops here and no manager is created.
        val anoleModel = anoleModel ?: return

        // create anole manager
        val fakeGroupId = aweme.groupId
        val rawAid = aweme.aid
        // An aweme without an aid also leaves the manager null.
        val adId = rawAid ?: return
        val rawAd = AwemeRawAd()
        val anoleAdModel =
            AnoleAdModel(
                adId,
                fakeGroupId,
                aweme,
                rawAd,
                null,
                anoleModel = anoleModel,
            )
        // The manager gets the host context, a card host and a callback listener that both refer
        // back to this holder.
        anoleManager =
            ServiceManager.get().getService(IAnoleService::class.java)
                .createManager(
                    contextProvider.resolve(this@EmbeddedLandingPageHolder),
                    null,
                    anoleAdModel,
                    AnoleCardHostImpl(this),
                    AnoleCallbackSet(
                        listener = ProfileAnoleCallback(this),
                    ),
                )
    }


    override fun onPagePause() {
        logDebug(LOG_KEY, "onPagePause")
    }

    override fun onPageUnmount() {
        // Teardown mirrors onHostWillAppear in reverse: pause first, then unmount the same slot.
        anoleManager?.pause()
        anoleManager?.unmount("tt_profile_full_screen")
        // Clearing the view reference lets the holder outlive the host view without retaining it.
        hostView = null
    }

    override fun onProfileEvent(event: ProfileEvent) {
        // Each event is only logged; none changes state.
        when (event) {
            ExpandState4 -> {
                logDebug(LOG_KEY, "onUserInfoLoaded")
            }
            ProfileCommerceEvent -> {
                logDebug(LOG_KEY, "onPageCompleteLoaded")
            }
            BannerClicked -> {
                logDebug(LOG_KEY, "onBannerClicked")
            }
            BannerShown -> {
                logDebug(LOG_KEY, "onBannerShow")
            }
        }
    }

    companion object {
        private const val LOG_KEY = "CommerceProfilePageOrganicModule"
    }
}
