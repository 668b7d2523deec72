/*
 * Inflates a bottom-bar layout, keeps its title TextView, and binds that title to a string
 * selected from the activity-level CutVideoBottomBarViewModel. The order is onCreateView inflating
 * the layout, onViewCreated storing titleView, then onActivityCreated subscribing, whose callback
 * writes through titleView?. so an update while titleView is null changes nothing. The remaining
 * members implement JediViewHost by returning this fragment for every holder role and passing each
 * subscribe variant, with this as host, to SubscribeHelper2 or EventSubscribeHelper, chosen by how
 * many selectors it takes.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarViewModel
import com.ss.android.ugc.tiktok.lite.R

class CutVideoBottomBarFragment : BaseScene(), JediViewHost {

    /**
     * Null until onViewCreated runs; the subscription callback in onActivityCreated is its only
     * reader.
     */
    var titleView: TextView? = null

    var sceneHelper: CutVideoSceneHelper? = null

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the view found under this id is not a TextView.
        titleView = requireViewById(R.id.yf2) as TextView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any other activity type,
        // and the view model comes from the activity rather than from this fragment.
        val viewModel = ViewModelLookup3.forActivity(mActivity as HostActivity).get(CutVideoBottomBarViewModel::class.java)
        // The selector may yield null but the action takes a non-null String, so only non-null
        // selections reach the title.
        selectNonNullSubscribe(viewModel, CutVideoBottomBarSelectors.selector, SubscribeConfig2<Combined1<String>>(), { _: JediViewHost, text: String ->
            titleView?.text = text
        })
    }

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ViewUtils5.inflate(inflater, R.layout.ewf, container, false)

    /**
     * Every holder accessor below returns this fragment, so a helper handed this sees one object
     * as lifecycle owner, receiver and holder.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getReceiver(): UnusedMarkerInterface = this

    override fun getReceiverHolder(): ReceiverHolder2<SubscriberScope> = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3 = this

    /**
     * Each subscribe variant returns the helper's Disposable; a caller must keep it to end that
     * subscription.
     */
    override fun <S : JediState> subscribe(viewModel: JediViewModel<S>, config: SubscribeConfig2<S>, action: (SubscriberScope, S) -> Unit): Disposable =
        SubscribeHelper2.subscribeState(this, viewModel, config, action)

    override fun <S : JediState, A> selectSubscribe(viewModel: JediViewModel<S>, selector: StateSelector3<S, A>, config: SubscribeConfig2<Combined1<A>>, action: (SubscriberScope, A) -> Unit): Disposable =
        SubscribeHelper2.subscribeOne(this, viewModel, selector, config, action)

    override fun <S : JediState, A, B> selectSubscribe(viewModel: JediViewModel<S>, sela: StateSelector3<S, A>, selb: StateSelector3<S, B>, config: SubscribeConfig2<Combined2<A, B>>, action: ThreeArgCallback<SubscriberScope, A, B, Unit>): Disposable =
        SubscribeHelper2.subscribeTwo(this, viewModel, sela, selb, config, action)

    override fun <S : JediState, A, B, C> selectSubscribe(viewModel: JediViewModel<S>, sela: StateSelector3<S, A>, selb: StateSelector3<S, B>, selc: StateSelector3<S, C>, config: SubscribeConfig2<Combined3<A, B, C>>, action: FourArgCallback<SubscriberScope, A, B, C, Unit>): Disposable =
        SubscribeHelper2.subscribeThree(this, viewModel, sela, selb, selc, config, action)

    override fun <S : JediState, A, B, C, D> selectSubscribe(viewModel: JediViewModel<S>, sela: StateSelector3<S, A>, selb: StateSelector3<S, B>, selc: StateSelector3<S, C>, seld: StateSelector3<S, D>, config: SubscribeConfig2<BgResource<A, B, C, D>>, action: FiveArgCallback<SubscriberScope, A, B, C, D, Unit>): Disposable =
        SubscribeHelper2.subscribeFour(this, viewModel, sela, selb, selc, seld, config, action)

    /**
     * Unlike the other variants, this one and selectNonNullSubscribe return nothing, so the caller
     * gets no handle to end the subscription.
     */
    override fun <S : JediState, A> subscribeEvent(viewModel: JediViewModel<S>, action: StateSelector3<S, EventValue<A>>, config: SubscribeConfig2<Combined1<EventValue<A>>>, handler: (JediViewHost, A) -> Unit) {
        EventSubscribeHelper.subscribeEvent(this, viewModel, action, config, handler)
    }

    override fun <S : JediState, A> selectNonNullSubscribe(viewModel: JediViewModel<S>, selector: StateSelector3<S, A?>, config: SubscribeConfig2<Combined1<A>>, action: (JediViewHost, A) -> Unit) {
        EventSubscribeHelper.selectNonNullSubscribe(this, viewModel, selector, config, action)
    }

    /**
     * Passes the value from viewModel1.bG2() straight to consumer and returns consumer's result;
     * no subscription is made.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R : Any> withState(viewModel1: VM1, consumer: (S1) -> R): R = consumer(viewModel1.bG2())

    /**
     * onError and onFail are nullable and are forwarded unchanged.
     */
    override fun <S : JediState, T> asyncSubscribe(viewModel: JediViewModel<S>, selector: StateSelector3<S, Async<T>>, config: SubscribeConfig2<Combined1<Async<T>>>, onError: ((SubscriberScope, Throwable) -> Unit)?, onFail: ((SubscriberScope) -> Unit)?, onSuccess: (SubscriberScope, T) -> Unit): Disposable =
        SubscribeHelper2.subscribeAsyncWithHandlers(this, viewModel, selector, config, onError, onFail, onSuccess)

}
