/*
 * Click handler for the FAQ entry on the package page. It opens the FAQ sheet at the address held
 * in the LiveSubscribeUserFaqNative setting, then logs a faq_entrance_click event that carries the
 * entrance the page was shown from.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeUserFaqNative;

public final class FaqEntryClickListener implements View.OnClickListener {
    public final SubPackageMultiMonthFragment fragment;
    public final View view;

    public FaqEntryClickListener(SubPackageMultiMonthFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Context context = fragment.getContext();
        // The captured view's current height is read at click time, so the sheet gets the size the
        // view has when it is tapped.
        SubscribeTextHelper2.openBottomSheet(context,
                LiveSubscribeUserFaqNative.INSTANCE.getValue(), true, view.getHeight());
        String entrance = fragment.pageArgs.showEntrance;
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscribe_faq_entrance_click");
        builder.setChannelGlobals();
        // The value comes first and the key name second, the same order used in the other putValue
        // calls.
        builder.putValue(entrance, "show_entrance");
        builder.send();
    }
}
