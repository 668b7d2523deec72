/*
 * Drives a profile feed pager whose model is always a ProfileAwemeModel and whose presenter is a
 * FeedPresenter2. It loads the latest items through loadFeed and reports lifecycle, deletion and
 * list changes to a CommerceProfileListener. bindCallbacks must run before init for that listener
 * to receive onInit; until then proxy is null and every forward is skipped. init must also precede
 * cannotLoadLatest, which reads the lateinit activity field. SettingsHolderCp.isEnabled gates
 * loading latest items, preloading and the preload tag sent with each request.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.DetailFeedService
import com.ss.android.ugc.aweme.commercialize.profile.impl.ad.CommerceProfileService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS299S0300000_22

/**
 * Feed manager for the commerce profile: loads the latest videos and forwards list changes to the commerce proxy.
 */
class CommerceProfileFeedManager(
    model: BaseListModel<Aweme, *>,
    val isSelf: Boolean,
    val enterFrom: String,
    val pageTag: String
) : BaseAwemePagerAdapter<ProfileAwemeModel, FeedPresenter2<ProfileAwemeModel>>(),
    CommerceProfileCallbacks, CommerceFeedHost {

    lateinit var activity: Fragment
    var proxy: CommerceProfileListener? = null

    init {
        // A model of any other type is replaced by a new ProfileAwemeModel, so mModel never holds
        // another BaseListModel subtype.
        this.mModel = if (model is ProfileAwemeModel) model else ProfileAwemeModel()
        this.mPresenter = FeedPresenter2()
    }

    override fun bindCallbacks(supplier: AwemeSupplier, action: AwS299S0300000_22) {
        val service = CommerceProfileService.getInstance()
        proxy = service.createListener(CommerceCallbackAdapter(this, supplier, action))
    }

    override fun getPageType(position: Int): Int {
        // Offsets the position by the self flag: for example, position 3 gives 1003 on the owner's
        // own profile and 2003 otherwise.
        return (if (isSelf) 1000 else 2000) + position
    }

    override fun cannotLoadLatest(): Boolean {
        // Latest items load only when the setting is on and the model has more items upward. The
        // same flag is passed to DetailFeedService for the fragment's activity, and its negation
        // is returned.
        val enabled = SettingsHolderCp.isEnabled() && mModel.hasMoreUp()
        ServiceManager.get().getService(DetailFeedService::class.java)
            .setDetailFlag(activity.activity, enabled)
        return !enabled
    }

    override fun isPreloadEnabled(): Boolean {
        return SettingsHolderCp.isEnabled()
    }

    override fun init(fragment: Fragment): Boolean {
        proxy?.onInit(mModel, pageTag)
        activity = fragment
        return super.init(fragment)
    }

    override fun unInit() {
        super.unInit()
        proxy?.onUnInit(mModel)
    }

    override fun deleteItem(id: String): Boolean {
        val result = super.deleteItem(id)
        // The proxy hears of a deletion only when the base class reports that an item was removed.
        if (result) proxy?.onItemDeleted()
        return result
    }

    override fun onItemsChanged(list: List<out Aweme>) {
        proxy?.onItemsChanged(list)
    }

    override fun request(position: Int, param: FeedParam, extra: Int, force: Boolean) {
        val isRecording = MethodIDManager.start(137692)
        // A secUid that fails isValidSecUid is sent as an empty string, and a valid secUid is
        // passed through. The setting adds the preload tag.
        if (!ProcessNameUtil.isValidSecUid(param.secUid)) {
            if (SettingsHolderCp.isEnabled()) {
                mPresenter.loadFeed(
                    position, true, enterFrom, param.videoType,
                    if (isSelf) 1000 else 2000,
                    "", "load_latest_detail_page_preload"
                )
            } else {
                mPresenter.loadFeed(
                    position, true, enterFrom, param.videoType,
                    if (isSelf) 1000 else 2000
                )
            }
        } else if (SettingsHolderCp.isEnabled()) {
            mPresenter.loadFeed(
                position, true, enterFrom, param.videoType,
                if (isSelf) 1000 else 2000,
                param.secUid, "load_latest_detail_page_preload"
            )
        } else {
            mPresenter.loadFeed(
                position, true, enterFrom, param.videoType,
                if (isSelf) 1000 else 2000,
                param.secUid
            )
        }
        if (isRecording) MethodIDManager.flush()
    }
}
