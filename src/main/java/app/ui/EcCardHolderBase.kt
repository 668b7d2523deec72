/*
 * Base for feed card holders that draws on the given container as its root view. Subclasses
 * implement the bind, visibility, item-change, click and show callbacks, and getCardView. A lazily
 * created DataLayerAbility is resolved on first access. setupLongClick themes the card view and
 * attaches a long-click listener when a config check passes.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility
import kotlin.jvm.internal.AwS556S0100000_29

abstract class EcCardHolderBase(container: CardContainer2, val fragment: Fragment) {
    val rootView: ViewGroup = container
    /**
     * Created through LazyFactory2 with a callback bound to this holder, so the ability is built
     * only when dataLayer is first read.
     */
    val dataLayerLazy: DeferredValue2<DataLayerAbility> =
        LazyFactory2.lazy(AwS556S0100000_29(this, 0x7))
    val dataLayer: DataLayerAbility
        get() = dataLayerLazy.value
    var dataHolder: EcCardDataHolder? = null

    abstract fun onCardBind(
        ecCardData: FeedEcCardData,
        aweme: Aweme,
    )

    abstract fun onVisibilityChanged(
        isVisible: Boolean,
        aweme: Aweme,
        ecCardData: FeedEcCardData,
    )

    abstract fun onItemChanged(
        index: Int,
        aweme: Aweme,
        ecCardData: FeedEcCardData,
    )

    abstract fun onCardClick(
        ecCardData: FeedEcCardData,
        aweme: Aweme,
    )

    abstract fun onCardShow(
        ecCardData: FeedEcCardData,
        aweme: Aweme,
    )

    abstract fun getCardView(): View?

    open fun setupLongClick(ecCardData: FeedEcCardData, aweme: Aweme) {
        // Does nothing unless the config value is exactly 1 and getCardView returns a view. The
        // theme value must be a ThemeConfig2, or the cast throws.
        if (ConfigLevelA.getValue() == 1) {
            val view = getCardView()
            if (view != null) {
                view.bindTheme(ComponentRegistry10.themeConfig.value as ThemeConfig2)
                view.setOnLongClickListener(FeedCardLongClickListener(ecCardData, aweme, 0))
            }
        }

    }
}
