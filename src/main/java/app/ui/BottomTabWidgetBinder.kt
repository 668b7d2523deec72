/*
 * Binds a bottom-tab toolbar widget to a shared state container: at construction it subscribes to
 * seven selected properties of BottomTabWidgetStates, each with its own callback bound to this
 * binder, all tied to the given lifecycle owner with the STARTED state. Views come from lazy
 * holders, so the root view is created only when getRootView is first called, and attachRootView
 * then repositions that view inside its current parent.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21

public class BottomTabWidgetBinder(
    val lifecycleOwner: LifecycleOwner,
    context: Context,
    val toolbarListener: ToolbarItemListener,
    stateContainer: ObservableState<BottomTabWidgetStates>
) {
    /**
     * The same object as stateContainer, kept under its StateHolder type.
     */
    val stateHolder: StateHolder<BottomTabWidgetStates> = stateContainer

    val rootViewLazy = LazyFactory2.create(AwS415S0200000_21(context, this, 55))

    val bottomTabLazy = LazyFactory2.create(AwS548S0100000_21(context, 671))

    val widgetLazy = LazyFactory2.create(AwS548S0100000_21(context, 670))

    val recordPages = ListUtils16.asList(
        StickerPanelTags.defaultKey,
        "RecordShoot180s",
        "RecordBottomStory",
        "RecordBottomDMCamera"
    )

    init {
        stateContainer.select(OnDownOrUpProperty)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS583S0100000_21(this, 427))

        stateContainer.select(OnChangedIndexProperty)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS583S0100000_21(this, 428))

        stateContainer.select(RemoveBottomWidgetProperty)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS583S0100000_21(this, 429))

        stateContainer.select(ShowBottomWidgetForSelectedEffectProperty)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS583S0100000_21(this, 430))

        stateContainer.select(ChangeFavoriteIconProperty)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS583S0100000_21(this, 424))

        stateContainer.select(EnableClickFavoriteProperty)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS583S0100000_21(this, 425))

        stateContainer.select(FlashOnProperty)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS583S0100000_21(this, 426))
    }

    public fun getRootView(): ToolbarItemView3 {
        // Throws ClassCastException if the lazy holder yields anything other than a
        // ToolbarItemView3.
        return rootViewLazy.value as ToolbarItemView3
    }

    /**
     * Does nothing when the root view has no parent or its parent is not a ViewGroup; otherwise it
     * hands the view to ViewUtils5, then passes the parent's first child, if any, to setChildIndex
     * with index 0.
     */
    public fun attachRootView() {
        val parent = getRootView().parent
        if (parent is ViewGroup) {
            ViewUtils5.moveViewToParent(getRootView(), parent)
            val child = parent.getChildAt(0)
            if (child != null) {
                ViewUtils5.setChildIndex(0, child)
            }
        }
    }
}
