/*
 * Load error node for the moderator pin card's kit view. On a load error it hides the card view if
 * there is one, sets the bio view model's moderator pin list flag to false through
 * ModeratorPinListReducer, and logs the failed url under the assem's tag; context events are
 * ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioModeratorPinCardAssem;
import com.bytedance.hybrid.spark.SparkContext;

public final class PinCardLoadErrorHandler extends KitLinkedNode {
    public final PcsServiceBioModeratorPinCardAssem assem;

    public PinCardLoadErrorHandler(PcsServiceBioModeratorPinCardAssem pcsServiceBioModeratorPinCardAssem) {
        super();
        this.assem = pcsServiceBioModeratorPinCardAssem;
    }

    @Override
    public final void onLoadError(KitView kitView, String str) {
        View cardView = this.assem.getCardView();
        if (cardView != null) {
            LiveUtilsKt.setGone(cardView);
        }
        this.assem.getVm16().setState(new ModeratorPinListReducer(false));
        Logger26.log("PcsServiceBioModeratorPinCardAssem", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoadFailed url=").append(str)));
    }

    @Override
    public final void onContextEvent(SparkContext sparkContext, EntryHolder entryHolder) {
    }
}
