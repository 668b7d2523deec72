/*
 * Handles a click on the FAQ entrance in the top navigation bar by opening the FAQ in a bottom
 * sheet and then logging a click event. The SubscriptionPackagePageFAQUrlFix experiment picks
 * which setting supplies the sheet's URL and which boolean flag is passed with it. The sheet
 * height comes from the parent of the assem's content view, read at click time.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubscriptionPackagePageFAQSchema;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.TopNavigationBarAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.SubscriptionPackagePageFAQUrlFix;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeUserFaqNative;

public final class FaqEntranceClickListener implements View.OnClickListener {
    public final TopNavigationBarAssem assem;

    public FaqEntranceClickListener(TopNavigationBarAssem topNavigationBarAssem) {
        this.assem = topNavigationBarAssem;
    }

    @Override
    public final void onClick(View view) {
        String value;
        // Enabled path: FAQ schema setting with flag false. Otherwise: the native FAQ setting with
        // flag true. Both branches size the sheet to the parent view's current height.
        if (SubscriptionPackagePageFAQUrlFix.INSTANCE.isEnabled()) {
            SubscribeTextHelper2.openBottomSheet(this.assem.getAssemContext(), SubscriptionPackagePageFAQSchema.INSTANCE.getValue(), false, ((View) this.assem.getContentView().getParent()).getHeight());
        } else {
            SubscribeTextHelper2.openBottomSheet(this.assem.getAssemContext(), LiveSubscribeUserFaqNative.INSTANCE.getValue(), true, ((View) this.assem.getContentView().getParent()).getHeight());
        }
        PackagePageState state = this.assem.getSourceModel();
        PackagePageEnterInfo enterInfo;
        // Any null along state, enterInfo or showEntrance falls back to an empty string, so the
        // event always carries a show_entrance value.
        if (state == null || (enterInfo = state.enterInfo) == null || (value = enterInfo.showEntrance) == null) {
            value = "";
        }
        EventLogBuilder event = LiveEventFactory.create("livesdk_subscribe_faq_entrance_click");
        // Common parameters are appended first, then show_entrance is added on top before sending.
        event.appendCommonParams();
        event.putParam(value, "show_entrance");
        event.send();
    }
}
