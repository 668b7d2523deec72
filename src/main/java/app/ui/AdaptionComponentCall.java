/*
 * Function object that asks the captured CellAdaptionComponentV2 for its adaption result.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentV2;

import kotlin.jvm.functions.Function0;

/**
 * Lambda that calls getAdaptionResult() on CellAdaptionComponentV2.
 */
public final class AdaptionComponentCall extends LambdaBase implements Function0 {

    public final CellAdaptionComponentV2 component;

    public AdaptionComponentCall(CellAdaptionComponentV2 component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // The result is fetched on each invoke and not cached, so later changes in the component
        // show up.
        return component.getAdaptionResult();
    }
}
