/*
 * Describes a secondary button component for a feed item's label. It wires a data provider, a
 * page-view tracker, an info-bar config carrying the item id and entry source, and a click action,
 * then builds the SecondaryButtonView from the model the provider supplies.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class LabelComponentFactory(
    val context: Context,
    aweme: Aweme,
    val source: String
) : ComponentSpec3<ButtonModel> {

    val curUserId = ServiceManager.get().getService(IAccountService::class.java).userService().curUserId

    val provider = LabelProvider(aweme, this)

    val info = InfoBarConfig2("feed_label", "scm", mapOfPairs("item_id" to aweme.aid, "enter_from" to source))

    val action: () -> Unit = { LabelClickHandler.onClick(aweme, this) }

    val tracker = PageViewTracker(this)

    override fun getInfo(): InfoBarConfig2 = info

    override fun getTracker(): EventTracker5 = tracker

    override fun getComponentClass() = SecondaryButtonView::class.java

    override fun getDataProvider(): ComponentDataProvider<ButtonModel> = provider

    override fun createComponent(spec: ComponentSpec3<ButtonModel>, data: MaskCard): Component4<ButtonModel> {
        // The cast expects the data to come from this factory's LabelProvider, which returns a
        // ButtonModel.
        return SecondaryButtonView(context, data as ButtonModel, spec)
    }
}
