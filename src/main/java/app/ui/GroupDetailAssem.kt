/*
 * Builds the group-detail section of the page. On creation it registers the member and bottom
 * cells, inflates a tip header that shows the member count, and binds the view model's session.
 * When activity status is enabled, it also creates a status host, shares it with the view model
 * and forwards start and stop to it. Every subscribe override routes through SubscribeHelper, with
 * this object passed as the receiver.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.cell.GroupDetailBottomCell
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.cell.GroupDetailMemberCell
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.reflect.KProperty1

class GroupDetailAssem : BaseCellRegistry(), BusinessAbilityHostOwner {
    /**
     * The view model is obtained lazily; onCreate marks it as created and hands it the status
     * host.
     */
    val vm by assemViewModel(GroupDetailViewModel::class)
    /**
     * Null unless activity status is enabled; the lifecycle callbacks use safe calls, so a null
     * host makes them do nothing.
     */
    var activityStatus: BusinessAbilityHost? = null
    /**
     * Set only after the view is inflated, so member-count updates are dropped while this is still
     * null.
     */
    var tipView: TuxTextView? = null

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualReceiver(): LifecycleReceiver = this

    override fun onCreate() {
        // Cells are registered before the context check, so they exist even when no view is built.
        registerCell(GroupDetailMemberCell::class.java)
        registerCell(GroupDetailBottomCell::class.java)
        // Without a context nothing below runs: no view, no session binding and no status host.
        val context = context ?: return
        val inflater = layoutInflater(context)
        val view = inflateView(inflater, R.layout.cot, null, false)
        tipView = view.findViewById(R.id.okv)
        // The new style overrides the font and text colour; otherwise the layout's own values
        // stay.
        if (UtilsKt.isNewStyleEnabled()) {
            tipView?.setTuxFont(102)
            tipView?.setTextColorRes(R.attr.a0r)
        }
        addView(view)
        val model = vm
        model.viewCreated = true
        val conversationId = model.getConversationId()
        val session = model.session.value
        // Session binding is skipped when the live value is still null, and this method does not
        // retry it.
        if (session != null) {
            SessionHelper.bind(session, conversationId, model.sessionParams)
        }
        // Only group settings with activity status enabled get a status host
        if (vm.isActivityStatusEnabled()) {
            activityStatus = ActivityStatusBus.getManager().getStatusState(ActiveStatusSource.GROUP_SETTING, false)
            activityStatus?.register(false, GroupDetailStatusCallback(this))
        } else {
            activityStatus = null
        }
        // Set on every pass, so the view model's player is cleared when status is disabled.
        vm.player = activityStatus
        // Runs each time the member list is emitted; for example, a memberCount of 5 fills the
        // string resource's argument with 5.
        selectSubscribe(vm, MemberListPropertyAlt.INSTANCE) { _, memberList ->
            tipView?.text = context.getString(R.string.group_member_amount_1, memberList.memberCount)
        }
    }

    override fun getReceiverForHostVM(): LifecycleReceiver? = null

    override fun onStart() {
        activityStatus?.onResume()
    }

    override fun onStop() {
        // Stop is forwarded only when this flag is on, while onStart resumes the host
        // unconditionally.
        if (ProfileEntryOptimize.isEnabled()) {
            activityStatus?.onStop()
        }
    }

    override fun <S : ViewState2, A> selectSubscribe(model: AssemViewModel<S>, prop1: KProperty1<S, A>, config: SubscriptionConfig<StateTuple1<A>>, onError: ((Throwable) -> Unit)?, function: (LifecycleReceiver, A) -> Unit): FlowSubscription {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, function)
    }

    override fun <S : ViewState2, A, B, C, D, E> selectSubscribe(model: AssemViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, prop4: KProperty1<S, D>, prop5: KProperty1<S, E>, config: SubscriptionConfig<StateTuple5<A, B, C, D, E>>, onError: ((Throwable) -> Unit)?, function: (LifecycleReceiver, A, B, C, D, E) -> Unit): FlowSubscription {
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, function)
    }

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun <S : ViewState2, A, B, C> selectSubscribe(model: AssemViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, config: SubscriptionConfig<StateTuple3<A, B, C>>, onError: ((Throwable) -> Unit)?, function: (LifecycleReceiver, A, B, C) -> Unit): FlowSubscription {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, function)
    }

    override fun <S : ViewState2> subscribe(model: AssemViewModel<S>, config: SubscriptionConfig<S>, onError: ((Throwable) -> Unit)?, function: (LifecycleReceiver, S) -> Unit): FlowSubscription {
        return SubscribeHelper.subscribe(this, model, config, onError, function)
    }

    override fun <S : ViewState2, A> selectSubscribeOnAsync(model: AssemViewModel<S>, prop1: KProperty1<S, A>, config: SubscriptionConfig<StateTuple1<A>>, onError: ((Throwable) -> Unit)?, function: (LifecycleReceiver, A) -> Unit): FlowSubscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, function)
    }

    override fun getActualReceiverHolder(): ReceiverHolder<LifecycleReceiver> = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    /**
     * Returns null, so only the own lifecycle owner is offered.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun <S : ViewState2, A, B> selectSubscribe(model: AssemViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, config: SubscriptionConfig<StateTuple2<A, B>>, onError: ((Throwable) -> Unit)?, function: (LifecycleReceiver, A, B) -> Unit): FlowSubscription {
        // Unlike the other overloads, this helper takes the model first and the two properties
        // last.
        return SubscribeHelper.selectSubscribe2(model, this, config, onError, function, prop1, prop2)
    }

    override fun <S : ViewState2, A, B, C, D> selectSubscribe(model: AssemViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, prop4: KProperty1<S, D>, config: SubscriptionConfig<StateTuple4<A, B, C, D>>, onError: ((Throwable) -> Unit)?, function: (LifecycleReceiver, A, B, C, D) -> Unit): FlowSubscription {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, function)
    }
}
