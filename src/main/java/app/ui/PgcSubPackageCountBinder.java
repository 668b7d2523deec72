/*
 * Updates a PGC package row's count text whenever the sub-package page ability emits PgcUiData.
 * PgcSubPackageCountViewHolder registers it as an observer.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcSubPackageCountBinder extends LambdaBase implements Function1 {
    public final PgcSubPackageCountViewHolder holder;

    public PgcSubPackageCountBinder(PgcSubPackageCountViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object input) {
        PgcUiData uiData = (PgcUiData) input;
        TextView view = holder.countView;
        if (view != null) {
            // useRenewalText takes priority over showRenewalPeriod. When neither is set, the view
            // is hidden with gone.
            if (uiData.useRenewalText) {
                view.setText(DisplayUtils3.getStringFormatted(R.string.g0p, uiData.renewalText));
                LiveUtilsKt.setVisible(view);
            } else if (uiData.showRenewalPeriod) {
                int renewalPeriod = uiData.renewalPeriod;
                // The renewal period both selects the plural form and fills it in. For example, a
                // period of 3 picks the resource's form for 3 and formats 3 into it.
                view.setText(DisplayUtils3.getQuantityStringFormatted(R.plurals.m0, renewalPeriod, Integer.valueOf(renewalPeriod)));
                LiveUtilsKt.setVisible(view);
            } else {
                LiveUtilsKt.setGone(view);
            }
        }
        return Unit.INSTANCE;
    }
}
