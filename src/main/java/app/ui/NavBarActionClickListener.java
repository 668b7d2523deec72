/*
 * Click listener that ignores the clicked view and runs onDismiss from the assem's current
 * PackageUiState, read through getSourceModel at click time.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.TopNavigationBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavBarActionClickListener implements View.OnClickListener {
    public final TopNavigationBarAssem assem;

    public NavBarActionClickListener(TopNavigationBarAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onClick(View v) {
        PackageUiState model = assem.getSourceModel();
        // A missing model or missing onDismiss makes the click do nothing.
        if (model != null) {
            Function0<Unit> dismissCallback = model.onDismiss;
            if (dismissCallback != null) {
                dismissCallback.invoke();
            }
        }
    }
}
