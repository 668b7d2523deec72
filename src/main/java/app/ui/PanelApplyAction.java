/*
 * Zero-argument callback that reports an apply for the captured effect, position, extras and
 * category data, then returns Unit.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Reports an effect applied from the main panel.
public final class PanelApplyAction extends LambdaBase implements Function0 {

    public final PanelApplyState state;

    public final Effect effect;

    public final String categoryName;

    public final String categoryId;

    public final int position;

    public final Bundle extras;

    public PanelApplyAction(PanelApplyState panelApplyState, Effect effect, String str, String str2, int i, Bundle bundle) {
        super(0);
        this.state = panelApplyState;
        this.effect = effect;
        this.categoryName = str;
        this.categoryId = str2;
        this.position = i;
        this.extras = bundle;
    }

    @Override
    public final Object invoke() {
        CreativeModel creativeModel = this.state.creativeModel;
        // The group model is read from the state's creative model at call time and is null when
        // there is none. A null category name becomes an empty string, while the category id
        // passes through as given. The enter method and panel are fixed to click_main_panel and
        // main_panel.
        this.state.reporter.reportApply(this.position, this.extras, creativeModel != null ? creativeModel.propFromGroupModel : null, this.effect, this.categoryName != null ? this.categoryName : "", this.categoryId, "click_main_panel", "main_panel");
        return Unit.INSTANCE;
    }
}
