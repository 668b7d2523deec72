/*
 * Long-press handler that forwards every member to a MovingLongPressDelegate, built lazily on
 * first use such as reading eventProtocol or calling isShowing. The delegate receives the recycler
 * view, the container, the component as lifecycle owner and the Lazy for ActionListAccess itself.
 * This leaves it to the delegate to decide when that access object is created.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.tools.chat.message.component.AiChatMessageFeatureComponent

/**
 * 移动长按操作控制器。
 */
class MovingLongPressController2(
    private val recyclerView: RecyclerView,
    private val container: ViewGroup,
    component: AiChatMessageFeatureComponent,
) : ChatEventHandler<DefaultLongPressViewProtocolState<*>, NoOpActionFilter, CopyAction2, ButtonItem<CopyAction2>> {

    /**
     * The component is used only as this lifecycle owner; it is not stored otherwise.
     */
    private val lifecycleOwner: LifecycleOwner = component

    @Volatile
    private var factory: MovingLongPressFactory? = null

    private val actionListAccess: Lazy<ActionListAccess<DefaultLongPressViewProtocolState<*>, NoOpActionFilter>> =
        lazy {
            ActionListAccess<DefaultLongPressViewProtocolState<*>, NoOpActionFilter>()
        }

    /**
     * Default lazy is synchronized, so concurrent first calls still build one delegate.
     */
    private val delegate: Lazy<MovingLongPressDelegate> = lazy {
        MovingLongPressDelegate(
            recyclerView,
            container,
            lifecycleOwner,
            actionListAccess
        )
    }

    override val eventProtocol: IMessageEventProtocol
        get() = delegate.value.eventProtocol

    override fun canHandle(state: CopyAction2): Boolean {
        return delegate.value.canHandle(state)
    }

    override fun attach(
        baseState: BasicLongPressConfig,
        viewState: DefaultLongPressViewProtocolState<*>,
        event: NoOpActionFilter
    ) {
        delegate.value.attach(baseState, viewState, event)
    }

    override fun isShowing(): Boolean {
        return delegate.value.isShowing()
    }
}
