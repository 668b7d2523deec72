/*
 * Handles a tap on a playbook card's CTA button by logging a module click event, then running the
 * card's own click action.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.CtaButtonCell;

public final class CtaClickListener implements View.OnClickListener {
    public final CtaButtonCell cell;
    public final PlaybookCard host;

    public CtaClickListener(PlaybookCard playbookCard, CtaButtonCell ctaButtonCell) {
        this.host = playbookCard;
        this.cell = ctaButtonCell;
    }

    @Override
    public final void onClick(View view) {
        MainPageState value;
        // Industry type comes from the loaded main page and is null until that page exists; mask
        // 19 defaults only the first, second and fifth fields, which are passed as null.
        OneStopTracker.trackModule(this.host.moduleName, "click", this.cell.getVm29().entrance.enterFrom, new TrackParams6((String) null, (String) null, this.host.featureName, (value = ((ButtonLoadingHolder) this.cell.getVm29().getState()).mainPage.getValue()) != null ? Integer.valueOf(value.industryType) : null, (String) null, 19));
        this.host.onClick.invoke();
    }
}
