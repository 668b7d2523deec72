/*
 * Builds a popup card anchored below a view, filling it with text, icons and two clickable buttons
 * tied to a pager view model. togglePopup builds a new popup and a new content view from
 * createPopupView on every call, then shows or dismisses it. The landscape path uses the anchor's
 * selected flag and the other path uses a tab icon's button state. The component acts as its own
 * lifecycle owner and subscription receiver, borrowing the view model's lifecycle. Its subscribe
 * methods forward to SubscriberHelper, and createPopupView uses that helper too.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.platform.framework.aweme.profile.widget.awemepager.AwemePagerVM
import com.ss.android.ugc.tiktok.lite.R
import Y.ACListenerS95S0300000_22
import kotlin.jvm.internal.AwS299S0300000_22
import kotlin.jvm.internal.AwS584S0100000_22

class PopupCardComponent(
    val viewModel: AwemePagerVM,
    val anchorView: View,
    val context: Context,
    val sourceTag: String,
    val user: User,
    val aweme: Aweme
) : AbilityHostAware {

    // The view model's lifecycle, taken once at construction.
    private val ownerLifecycle: Lifecycle = viewModel.lifecycle

    /**
     * Null until the first togglePopup call, then replaced by a newly built popup on every call.
     */
    var popup: Popup2? = null

    /**
     * Lifecycle queries on this component return the view model's lifecycle, captured at
     * construction.
     */
    override fun getLifecycle(): Lifecycle = ownerLifecycle
    /**
     * Every owner, receiver and holder accessor returns this component itself.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this
    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this
    override fun getActualReceiver(): LifecycleReceiver = this
    override fun getActualReceiverHolder(): ReceiverHolder<LifecycleReceiver> = this

    override fun getOwnLifecycleOwner(): LifecycleOwner = this
    /**
     * The component has no host owner and no host receiver.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null
    override fun getReceiverForHostVM(): LifecycleReceiver? = null
    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Each call inflates a new view and registers another state subscription, so repeated toggles
     * register repeated subscriptions.
     */
    fun createPopupView(context: Context, viewModel: AwemePagerVM): View {
        val inflater = ViewUtils5.getLayoutInflater(context)

        // Landscape takes precedence over the flag: a landscape device with the flag on still gets
        // enh.
        val layoutId = when {
            isLandscapeEnabled() -> R.layout.enh
            FlagHolder47.isEnabled() -> R.layout.enb
            else -> R.layout.eng
        }

        val contentView = ViewUtils5.inflate(layoutId, inflater, null)

        // The fixed 129 by 82 dp size is applied only when the flag is off.
        val desiredWidth = DimensionUtils.dp(129)
        val desiredHeight = DimensionUtils.dp(82)
        val params = LinearLayout.LayoutParams(desiredWidth, desiredHeight)
        if (!FlagHolder47.isEnabled()) {
            ViewUtils5.setLayoutParams(contentView, params)
        }

        // The rounded drawable, with a 10 dp corner radius, replaces any background the inflated
        // layout set.
        val background = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter2.dp(10)
        }.build(context)
        contentView.background = background

        // Title and description are set whichever layout was chosen, so all three layouts need
        // these ids; a missing view would throw a NullPointerException on setText.
        val important_title = contentView.findViewById<TextView>(R.id.zy6)
        important_title.setText(R.string.sqy)

        val important_description = contentView.findViewById<TextView>(R.id.o1g)
        important_description.setText(R.string.sqx)

        FlagHolder47.isEnabled()
        val leftButtonTitle = contentView.findViewById<View>(R.id.zy5)
        val leftIcon = contentView.findViewById<TuxIconView>(R.id.zy7)
        FlagHolder47.isEnabled()
        val rightButtonTitle = contentView.findViewById<View>(R.id.o1f)
        val rightIcon = contentView.findViewById<TuxIconView>(R.id.o1h)

        // Shared between the state subscription and both click listeners.
        val buttonBorderDrawable = ValueRef<String>()
        // One shared String holder, starting empty, is captured by the subscription callback and
        // by both click listeners, so they all see the same value.
        buttonBorderDrawable.element = ""

        // The callback receives the left icon, the shared holder and the right icon, and is keyed
        // to PagerStateProperty of the passed view model.
        SubscriberHelper.selectSubscribeWithDefaults(
            this,
            viewModel,
            PagerStateProperty.INSTANCE,
            null,
            AwS299S0300000_22(leftIcon, buttonBorderDrawable, rightIcon, 8),
            6
        )

        // Both listeners capture the same view model, component and shared holder, and differ only
        // in the trailing number.
        ViewUtils5.setOnClickListener(ACListenerS95S0300000_22(viewModel, this, buttonBorderDrawable, 1), leftButtonTitle)
        ViewUtils5.setOnClickListener(ACListenerS95S0300000_22(viewModel, this, buttonBorderDrawable, 2), rightButtonTitle)

        return contentView
    }

    fun togglePopup() {
        if (isLandscapeEnabled()) {
            // The landscape popup animates with a duration of 200, while the other branch uses 10.
            val popupBuilder = PopupBuilder2(context)
            popupBuilder.setStyle(R.attr.yr)
            val anchorParams = popupBuilder.params
            anchorParams.anchorView = anchorView
            anchorParams.position = PopupPosition4.BOTTOM
            popupBuilder.setOutsideTouchable(true, null)
            popupBuilder.params.animDuration = 200
            val popupContent = createPopupView(context, viewModel)
            val contentParams = popupBuilder.params
            contentParams.contentView = popupContent
            contentParams.dismissOnTouchOutside = true
            // Both branches give the popup the same id, -1001L.
            contentParams.id = -1001L
            // In landscape the dismiss listener captures this component; the other branch hands it
            // the anchor cast to TabIconMarker.
            popupBuilder.setOnDismissListener(AwS584S0100000_22(this, 613))
            popup = popupBuilder.build()

            // An unselected anchor gets the popup shown and is marked selected. A selected anchor
            // has dismiss called on the popup just built, and this branch does not clear the flag.
            if (!anchorView.isSelected) {
                popup?.show()
                anchorView.isSelected = true
            } else {
                popup?.dismiss()
            }
        } else {
            // Null when the anchor is not a TabIconMarker, and that null is what the dismiss
            // listener then captures.
            val buttonGrayEdit = anchorView as? TabIconMarker
            val popupBuilder = PopupBuilder2(context)
            popupBuilder.setStyle(R.attr.yr)
            val anchorParams = popupBuilder.params
            anchorParams.anchorView = anchorView
            anchorParams.position = PopupPosition4.BOTTOM
            popupBuilder.setOutsideTouchable(true, null)
            popupBuilder.params.animDuration = 10
            val popupContent = createPopupView(context, viewModel)
            val contentParams = popupBuilder.params
            contentParams.contentView = popupContent
            contentParams.dismissOnTouchOutside = true
            contentParams.id = -1001L
            popupBuilder.setOnDismissListener(AwS584S0100000_22(buttonGrayEdit, 614))
            popup = popupBuilder.build()

            // Shown only while the anchor is a tab icon still in its initial state.
            val shouldShow = (anchorView as? TabIconMarker)?.getButtonState() == ToggleState3.INITIAL

            // A non-TabIconMarker anchor yields null, which is not INITIAL, so the popup is
            // dismissed rather than shown.
            if (shouldShow) {
                popup?.show()
            } else {
                popup?.dismiss()
            }
        }
    }

    /**
     * True only when the device config enables the landscape layout and the current orientation is
     * landscape. It is read fresh on each call, so a rotation between calls changes which layout
     * and branch are used.
     */
    fun isLandscapeEnabled(): Boolean {
        val appConfig = AppConfigHolder5.INSTANCE
        return appConfig.getService().getDeviceConfig().isLandscapeLayoutEnabled() &&
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * All subscription overloads pass this component as receiver and delegate unchanged to
     * SubscriberHelper.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (LifecycleReceiver, S) -> Unit
    ): Subscription {
        return SubscriberHelper.subscribe(this, model, config, onError, onSuccess)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (LifecycleReceiver, A) -> Unit
    ): Subscription {
        return SubscriberHelper.selectSubscribe(this, model, prop1, config, onError, onSuccess)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (LifecycleReceiver, A) -> Unit
    ): Subscription {
        return SubscriberHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, onSuccess)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<StateTuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: StateCallback3<in LifecycleReceiver, in A, in B, Unit>
    ): Subscription {
        // This overload's helper takes the model first and the two properties last, unlike the
        // others.
        return SubscriberHelper.selectSubscribe(model, this, config, onError, onSuccess, prop1, prop2)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<StateTuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: StateCallback4<in LifecycleReceiver, in A, in B, in C, Unit>
    ): Subscription {
        return SubscriberHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, onSuccess)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<StateTuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: StateCallback5<in LifecycleReceiver, in A, in B, in C, in D, Unit>
    ): Subscription {
        return SubscriberHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, onSuccess)
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<StateTuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: StateCallback6<in LifecycleReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription {
        return SubscriberHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, onSuccess)
    }
}
