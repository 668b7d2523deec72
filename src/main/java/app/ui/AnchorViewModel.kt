/*
 * Holds the anchor context for one feed item and sends rendering to one of two presenters.
 * createAnchor builds the context and stores its totalWeight as anchorState. renderAnchor then
 * uses that state to choose a path: state 1 binds the full content, state 0 does nothing, and any
 * other value hides the anchor. The attach, bind, prepare and update hooks hand the current
 * context to TaskExecutor9's default executor. The event center is created once in bind, through
 * this object's own ViewModelStore, and is handed to whichever presenter is read.
 */
package app.ui

import Y.ACallableS184S0300000_24
import Y.ACallableS227S0200000_24
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.platform.AnchorEventCenter
import kotlin.jvm.internal.AwS551S0100000_24

class AnchorViewModel : AnchorPresenter, ViewModelStoreOwner {
    companion object {
        /**
         * This list is shared by every instance. AnchorPresenter5 walks it so a matching filter
         * can replace the default anchor layout.
         */
        @JvmField
        val filters = arrayListOf<AnchorFilter3>()
    }

    val livePresenter = AnchorSummaryPresenter()
    var store: ViewModelStore? = null

    val defaultPresenter = AnchorComponentPresenter()

    var lifecycleOwner: LifecycleOwner? = null

    var abilityHost: FeedAbilityHost? = null

    var anchorContext: AnchorContext? = null

    val presenter: AnchorPresenter5
        get() {
            // Summary-type contexts get livePresenter. Any other context gets defaultPresenter,
            // and so does a null anchorContext.
            val anchorPresenter = anchorContext
                ?.takeIf { AnchorTypeHelper2.isSummaryType(it) }
                ?.let { livePresenter }
                ?: defaultPresenter
            // The center is copied on every read, so either presenter reports through the current
            // eventCenter.
            anchorPresenter.eventCenter = eventCenter
            return anchorPresenter
        }

    var anchorState = 0

    var eventCenter: AnchorEventCenter? = null

    override val aweme: Aweme?
        get() = anchorContext?.eventParams?.aweme

    /**
     * A new list is built on each read. It keeps only AnchorBaseDelegate entries whose
     * anchorStruct is non-null, and it is empty when there is no context.
     */
    override val anchorList: List<AnchorCommonStruct>
        get() = ArrayList<AnchorCommonStruct>().also { result ->
            anchorContext
                ?.anchorList
                ?.filterIsInstance<AnchorBaseDelegate>()
                ?.forEach { delegate ->
                    delegate.anchorStruct?.let { item ->
                        result.add(item)
                    }
                }
        }

    override val stayTimeBizExtraMap: Map<String, String>?
        get() = anchorContext
            ?.firstAnchor
            ?.anchorMobConfiguration
            ?.provider?.invoke()

    override val isAnchorShown: Boolean
        get() = anchorContext?.isLoading ?: false

    override val currentItem: AnchorItem?
        get() = anchorContext?.firstAnchor

    /**
     * The store is created on first access and kept until onDestroy clears it.
     */
    override val viewModelStore: ViewModelStore
        get() = store?: ViewModelStore().also { this.store = it }

    override val anchorStatus: Int
        get() = anchorState

    override fun bind(owner: LifecycleOwner, host: FeedAbilityHost) {
        abilityHost = host
        lifecycleOwner = owner

        // The center is created only on the first bind. Later calls only replace the host and the
        // owner.
        if (eventCenter == null) {
            eventCenter = ViewModelProvider(this)[AnchorEventCenter::class.java].also {
                it.lifecycleOwner = owner
            }
        }
    }

    override fun onAttach() {
        anchorContext
            ?.also {
                TaskExecutor9.execute(ACallableS227S0200000_24(this, it, 2), TaskExecutor9.DEFAULT_EXECUTOR, null)
            }
    }

    override fun onDetach() {
        anchorContext?.also { context -> presenter.onAnchorChange(context) }
    }

    override fun prepareAnchor(k: AnchorBannerView) {
        anchorContext?.also {
            it.eventParams.aweme.aid
            TaskExecutor9.execute(
                AnchorPrepareTask(this, it, k),
                TaskExecutor9.DEFAULT_EXECUTOR,
                null
            )
        }
    }

    override fun createAnchor(params: AnchorEventParams, binder: FeedMultiTagBinder?): Int {
          
        val context = AnchorFactory.create(
            abilityHost,
            params,
            "video_anchor",
            AnchorTypeHelper2.getAnchorType(params),
            binder
        )
        params.aweme.aid
        // If bind has not run yet, eventCenter is null, so the center is not reset and the new
        // context dispatches no events.
        eventCenter?.let {
            it.reset()
            context.dispatchEvent(it)
        }
        anchorState = context.totalWeight
        // For example, a totalWeight of 0 drops the context and returns 0, while a weight of 3
        // keeps the context and returns -1000.
        return if (anchorState == 0) {
            anchorContext = null
            0
        } else {
            anchorContext = context
            -1000
        }
    }

    override fun updateAnchor(k: AnchorBannerView) {
        anchorContext?.also {
            TaskExecutor9.execute(
                ACallableS184S0300000_24(this, it, k, 0),
                TaskExecutor9.DEFAULT_EXECUTOR,
                null
            )
        }
    }

    override fun renderAnchor(k: AnchorBannerView): Int {
         
        aweme?.aid
        AwS551S0100000_24(k, 1848)
        anchorContext?.let { anchorContext ->
            if (!k.isAttached()) {
                anchorState = anchorContext.totalWeight
            }
            // For example, a state of 2 goes to hideAnchor, and only exactly 1 binds the content.
            when (anchorState) {
                0 -> Unit
                1 -> {
                    presenter.bindAnchorContent(k, anchorContext)
                }
                else -> {
                    presenter.hideAnchor(k, anchorContext)
                }
            }
        }?:run {

           
            // With no context, the banner is left untouched and the state is not returned.
            return 0
        }



        return anchorState
    }

    override fun onBind() {
        anchorContext?.also {
            TaskExecutor9.execute(
                ACallableS227S0200000_24(this, it, 1),
                TaskExecutor9.DEFAULT_EXECUTOR,
                null
            )
        }
    }

    override fun onDestroy() {
        // A later read of viewModelStore creates a fresh store, but eventCenter keeps its old
        // instance.
        store?.clear()
        store = null;
        abilityHost = null;
    }

    override fun hasAnchorItems(): Boolean {
        return anchorContext?.anchorList?.isNotEmpty() == true;
    }

    override fun setShopAnchorsEnabled(enable: Boolean) {
        anchorContext?.anchorList
            ?.filterIsInstance<AnchorBaseDelegate>()
            ?.forEach { it.setAnchorEnabled(enable) }
    }

    override fun onAnchorHide() {
        // Until createAnchor runs again, renderAnchor returns 0 and the async hooks do nothing.
        anchorContext = null
    }

    override fun releasePresenter() {
        presenter.release()
    }

}
