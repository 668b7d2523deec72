/*
 * Callback that renders a renewal-period label into a package holder's count view. It then shows
 * or hides that view according to the data's tips flag.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackageCountUpdater2 extends Lambda implements Function1 {
    public final PackageItemHolder holder;

    public PackageCountUpdater2(PackageItemHolder item) {
        super(1);
        this.holder = item;
    }

     @Override
     public final Object invoke(Object argument){
        PgcUiData uiData = (PgcUiData) argument;
        TextView countView = this.holder.countView;
        int renewalPeriod = uiData.renewalPeriod;
        // A period of exactly 1 uses a fixed string. Any other value, such as 3, selects the
        // plural form for 3 and formats 3 into it; 0 also takes the plural path.
        String message = renewalPeriod == 1
                ? DisplayUtils3.getStringResource(R.string.pva)
                : DisplayUtils3.getQuantityStringFormatted(R.plurals.th, renewalPeriod,
                        renewalPeriod);
        countView.setText(message);
        // The text is always set first, so hiding the view changes only its visibility.
        if (uiData.tipsVisible) {
            ScalableTextView2 countView2 = holder.countView;
            if (countView2 != null) {
                LiveUtilsKt.setVisible(countView2);
            }
        } else {
            ScalableTextView2 countView3 = holder.countView;
            if (countView3 != null) {
                LiveUtilsKt.setGone(countView3);
            }
        }
        return Unit.INSTANCE;
     }
}
