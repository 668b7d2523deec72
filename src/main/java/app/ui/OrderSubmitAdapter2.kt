package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderSetting
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreOfficialLabel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS285S0300000_5
import kotlin.jvm.internal.AwS364S0200000_5
import kotlin.jvm.internal.AwS601S0100000_5
import app.ecommerce.clicks.AjS321S0300000_5

class OrderSubmitAdapter2 constructor(
    val model: OrderSubmitAssemViewModel,
    val shopModel: OspShopViewModel,
    val fragment: Fragment,
    val hostActivity: HostActivity,
    val hostLifecycle: Lifecycle,
) : ListAdapterBase3<ShopOrderInfo, OrderSubmitItemHolder>(
    OrderSubmitDiffCallback2()
), ActualLifecycleHost {
    var messageTracked: Boolean = false
    var pendingFlag: Boolean = false
    private fun trackEvent(message: String) {
        val params = model.getTrackParams(false)
        EventTracker25.logEvent(
            EventTracker25.instance, "message", message, params, null,
            "order_submit", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            33554408
        )
    }

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    override val lifecycle: Lifecycle
        get() = hostLifecycle
    override val uniqueOnlyDefault: Boolean
        get() = true
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this
    override val actualLifecycleOwner: LifecycleOwner
        get() = this
    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    override val receiverForHostVM: PagingMarker?
        get() = null
    override val actualReceiverHolder: ReceiverHolder<PagingMarker>
        get() = this
    override val actualReceiver: PagingMarker
        get() = this

    override fun <S : ViewModelState> subscribe(
        model: AssemViewModel<S>,
        callback: SubscribeCallback3<S>,
        onError: Function1<Throwable, Unit>,
        onNext: Function2<PagingMarker, S, Unit>
    ): Subscription3 {
        return SubscribeHelper.selectSubscribeState(
            this,
            model,
            callback,
            onError,
            onNext
        )
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        state: PropertyRef<S, out A>,
        callback: SubscribeCallback3<Tuple12<A>>,
        onError: Function1<Throwable, Unit>,
        onNext: Function2<PagingMarker, A, Unit>
    ): Subscription3 {
        return SubscribeHelper.selectSubscribeFlagged(
            this, model, state, callback, onError, onNext
        )
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        state1: PropertyRef<S, out A>,
        state2: PropertyRef<S, out B>,
        callback: SubscribeCallback3<Tuple22<A, B>>,
        onError: Function1<Throwable, Unit>,
        onNext: ThreeArgCallback<in PagingMarker, in A, in B, Unit>
    ): Subscription3 {
        return SubscribeHelper.selectSubscribe2(
            model, this, callback, onError, onNext, state1, state2
        )
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        state1: PropertyRef<S, out A>,
        state2: PropertyRef<S, out B>,
        state3: PropertyRef<S, out C>,
        callback: SubscribeCallback3<Tuple3<A, B, C>>,
        onError: Function1<Throwable, Unit>,
        onNext: FourArgCallback<in PagingMarker, in A, in B, in C, Unit>
    ): Subscription3 {
        return SubscribeHelper.selectSubscribe3(
            this, model, state1, state2, state3, callback, onError, onNext
        )
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        state1: PropertyRef<S, out A>,
        state2: PropertyRef<S, out B>,
        state3: PropertyRef<S, out C>,
        state4: PropertyRef<S, out D>,
        callback: SubscribeCallback3<Tuple4<A, B, C, D>>,
        onError: Function1<Throwable, Unit>,
        onNext: FiveArgCallback<in PagingMarker, in A, in B, in C, in D, Unit>
    ): Subscription3 {
        return SubscribeHelper.selectSubscribe4(
            this,
            model,
            state1,
            state2,
            state3,
            state4,
            callback,
            onError,
            onNext
        )
    }

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        state1: PropertyRef<S, out A>,
        state2: PropertyRef<S, out B>,
        state3: PropertyRef<S, out C>,
        state4: PropertyRef<S, out D>,
        state5: PropertyRef<S, out E>,
        callback: SubscribeCallback3<Tuple5<A, B, C, D, E>>,
        onError: Function1<Throwable, Unit>,
        onNext: SixArgCallback<in PagingMarker, in A, in B, in C, in D, in E, Unit>
    ): Subscription3 {
        return SubscribeHelper.selectSubscribe5(
            this,
            model,
            state1,
            state2,
            state3,
            state4,
            state5,
            callback,
            onError,
            onNext
        )
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        model: AssemViewModel<S>,
        state: PropertyRef<S, out A>,
        callback: SubscribeCallback3<Tuple12<A>>,
        onError: Function1<Throwable, Unit>,
        onNext: Function2<PagingMarker, A, Unit>
    ): Subscription3 {
        return SubscribeHelper.selectSubscribeLogged(
            this, model, state, callback, onError, onNext
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): OrderSubmitItemHolder {
        val view: View = ViewUtils5.inflate(
            ViewUtils5.layoutInflaterFrom(viewGroup.getContext()), R.layout.b2x, viewGroup, false
        )
        val holder = OrderSubmitItemHolder(view)
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.getTag(viewGroup))
            }
        } catch (th: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        // A freshly created item view must not still be attached; detach it if the setting allows.
        try {
            if (holder.itemView.getParent() != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(OrderSubmitItemHolder::class.java.getName()).append(" parent ")
                            .append(viewGroup.javaClass.getName()).append(" viewType ").append(i)
                            .toString()
                    )
                    val parent = holder.itemView.getParent() as ViewGroup?
                    if (parent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (th2: Exception) {
            ExceptionReporter2.report(th2)
            ErrorReporter5.report(th2)
        }
        CrashContext.holderClassName = OrderSubmitItemHolder::class.java.getName()
        return holder
    }

    override fun onBindViewHolder(viewHolder: OrderSubmitItemHolder, i: Int) {
        val orderInfo: ShopOrderInfo = getItem(i)
        val containerView: View = viewHolder.containerView
        if (orderInfo.useSkeleton == true) {
            ViewUtils5.setVisibility(4, containerView)
            updateOrderLists(containerView, orderInfo)
        } else {
            ViewUtils5.setVisibility(0, containerView)
            orderInfo.position = i
            SubscribeHelper.selectSubscribeWithFlags(
                this,
                model,
                ShopOrderTrigger.instance,
                null,
                AwS285S0300000_5(
                    orderInfo,
                    containerView,
                    this,
                    6
                ),
                6
            )
            SubscribeHelper.selectSubscribeWithFlags(
                this,
                model,
                SkuSelectionTrigger.instance,
                null,
                AwS601S0100000_5(containerView, 189),
                6
            )
            val shopLogo: Image? = orderInfo.shopLogo
            if (shopLogo != null) {
                val urlModel: UrlModel? = shopLogo.toThumbFirstImageUrlModel()
                if (urlModel != null) {
                    val createRequest: SmartImageRequest = ImageLoader11.createRequest(urlModel)
                    createRequest.target =
                        containerView.findViewById<View>(R.id.us_order_submit_shop_logo) as ImageDisplayView
                    ViewUtils5.loadImage(createRequest)
                }
            }
            val officialLabel: StoreOfficialLabel? = orderInfo.officialLabel
            val labelImage: Image? = officialLabel?.getLabelImage(containerView.getContext())
            if (officialLabel != null && labelImage != null) {
                ViewUtils5.setVisibility(
                    0,
                    containerView.findViewById(R.id.us_order_submit_shop_official_logo)
                )
                ShopViewHelper.showWithLayoutListener(
                    containerView.findViewById<View>(R.id.us_order_submit_shop_name) as TextView,
                    containerView.findViewById(R.id.us_order_submit_shop_official_logo)
                )
                val labelWidth: Int? = labelImage.getWidth(12.0f)
                if (labelWidth != null) {
                    ShopViewHelper.setWidth(
                        labelWidth,
                        containerView.findViewById(R.id.us_order_submit_shop_official_logo)
                    )
                }
                (containerView.findViewById<View>(R.id.us_order_submit_shop_official_logo) as SmartImageView).setActualImageScaleType(
                    ImageScaleType.FIT_CENTER
                )
                ShopViewHelper.bindImage(
                    containerView.findViewById<View>(R.id.us_order_submit_shop_official_logo) as ImageDisplayView,
                    labelImage
                )
            } else {
                ViewUtils5.setVisibility(
                    8,
                    containerView.findViewById(R.id.us_order_submit_shop_official_logo)
                )
            }
            ShopViewHelper.setTextOrHide(
                containerView.findViewById<View>(R.id.us_order_submit_shop_name) as TextView,
                orderInfo.shopName,
                true
            )
            ViewEventBinder3.bind(
                containerView.findViewById(R.id.us_order_submit_shop_name),
                PdpEmptyOptions(),
                AFwS179S0000000_5.`get$arr$`(395),
                AwS364S0200000_5(this, orderInfo, 194)
            )
            ViewUtils5.addOnGlobalLayoutListener(
                containerView.findViewById<View>(R.id.us_order_submit_shop_name).getViewTreeObserver(),
                GlobalLayoutDispatcher2(containerView, 14)
            )
            val shopNameView: View = containerView.findViewById(R.id.us_order_submit_shop_name)
            ViewUtils5.setThrottledClick(
                AjS321S0300000_5(containerView, orderInfo, this, 21),
                shopNameView
            )
            val findViewById: View =
                containerView.findViewById<View>(R.id.us_order_submit_shop_notes)
            val mainOrderSetting: MainOrderSetting? = orderInfo.mainOrderSetting
            val hasNote: Int? = mainOrderSetting?.hasNote
            ViewUtils5.setVisibility(
                if (mainOrderSetting == null || hasNote == null || hasNote != 1) 8 else 0,
                findViewById
            )
            if (!messageTracked) {
                trackEvent("add_message")
                messageTracked = true
            }
            val shopNotesView: View = containerView.findViewById(R.id.us_order_submit_shop_notes)
            ViewUtils5.setThrottledClick(
                AjS321S0300000_5(containerView, orderInfo, this, 22),
                shopNotesView
            )
            updateOrderLists(containerView, orderInfo)
        }
    }

    fun updateOrderLists(view: View, orderInfo: ShopOrderInfo) {
        val arrayList = ArrayList<DeliveryState>()
        val arrayList2 = ArrayList<DeliveryState>()
        for (deliveryState in orderInfo.deliveryStates) {
            if (deliveryState.isGift()) {
                arrayList2.add(deliveryState)
                continue
            }
            arrayList.add(deliveryState)
        }
        if (CollectionUtils.isNotEmpty(arrayList2)) {
            if ((view.findViewById<View>(R.id.us_order_submit_all_gift_list) as RecyclerView).getAdapter() == null) {
                val logisticPanelPresenterB: LogisticPanelPresenterB = LogisticPanelPresenterB(
                    model,
                    shopModel,
                    fragment,
                    hostLifecycle
                )
                val recyclerView: RecyclerView = view.findViewById<View>(R.id.us_order_submit_all_gift_list) as RecyclerView
                recyclerView.setItemAnimator(null)
                val recyclerView2: RecyclerView = view.findViewById<View>(R.id.us_order_submit_all_gift_list) as RecyclerView
                recyclerView2.setLayoutManager(LinearLayoutManager(view.getContext()))
                val recyclerView3: RecyclerView = view.findViewById<View>(R.id.us_order_submit_all_gift_list) as RecyclerView
                recyclerView3.addItemDecoration(DpTopSpacingDecoration(12))
                val recyclerView4: RecyclerView = view.findViewById<View>(R.id.us_order_submit_all_gift_list) as RecyclerView
                recyclerView4.setAdapter(logisticPanelPresenterB)
            }
            val adapter: RecyclerView.Adapter<*>? =
                (view.findViewById<View>(R.id.us_order_submit_all_gift_list) as RecyclerView).getAdapter()
            if (adapter is LogisticPanelPresenterB) {
                adapter.submitList(arrayList2)
            }
        }
        if (CollectionUtils.isNotEmpty(arrayList)) {
            if ((view.findViewById<View>(R.id.us_order_submit_main_order_list) as RecyclerView).getAdapter() == null) {
                val logisticPanelPresenter: LogisticPanelPresenter = LogisticPanelPresenter(
                    model,
                    shopModel,
                    fragment,
                    hostActivity,
                    hostLifecycle
                )
                val recyclerView5: RecyclerView = view.findViewById<View>(R.id.us_order_submit_main_order_list) as RecyclerView
                recyclerView5.setItemAnimator(null)
                val recyclerView6: RecyclerView = view.findViewById<View>(R.id.us_order_submit_main_order_list) as RecyclerView
                recyclerView6.setLayoutManager(LinearLayoutManager(view.getContext()))
                val recyclerView7: RecyclerView = view.findViewById<View>(R.id.us_order_submit_main_order_list) as RecyclerView
                recyclerView7.addItemDecoration(DpTopSpacingDecoration(16))
                val recyclerView8: RecyclerView = view.findViewById<View>(R.id.us_order_submit_main_order_list) as RecyclerView
                recyclerView8.setAdapter(logisticPanelPresenter)
            }
            val adapter2: RecyclerView.Adapter<*>? =
                (view.findViewById<View>(R.id.us_order_submit_main_order_list) as RecyclerView).getAdapter()
            if (adapter2 is LogisticPanelPresenter) {
                adapter2.submitList(arrayList)
            }
        }
        val view2: View = view.findViewById<View>(R.id.us_order_submit_main_order_list)
        ViewUtils5.setVisibility(
            if (CollectionUtils.isNotEmpty(arrayList)) 0 else 8,
            view2
        )
        val view3: View = view.findViewById<View>(R.id.us_order_submit_all_gift_list)
        ViewUtils5.setVisibility(
            if (CollectionUtils.isNotEmpty(arrayList2)) 0 else 8,
            view3
        )
        val view4: View = view.findViewById<View>(R.id.us_order_submit_all_gift_line)
        ViewUtils5.setVisibility(
            if (CollectionUtils.isNotEmpty(arrayList2)) 0 else 8,
            view4
        )
        val view5: View =
            view.findViewById<View>(R.id.us_order_submit_main_order_separate_line1)
        ViewUtils5.setVisibility(
            if (CollectionUtils.isNotEmpty(arrayList2) && CollectionUtils.isNotEmpty(
                    arrayList
                )
            ) 0 else 8,
            view5
        )
    }
}
