/*
 * Panel listener that hides the duet view when an effect request starts. For manually set applies
 * only, it shows the view again and marks the short video context as entering the record page with
 * props.
 */
package app.ui;

import android.view.View;

public final class DuetPropListener implements PanelConfig9 {
    public final RecordSceneContext holder;

    public DuetPropListener(RecordSceneContext recordSceneContext) {
        this.holder = recordSceneContext;
    }

    @Override
    public final void onStart(OtherEffectRequest request) {
        View view = holder.duetView;
        ViewUtils5.setVisibility(8, view == null ? null : view);
    }

    @Override
    public final void onApply(ComponentRequest request) {
        // Any other apply mode leaves the view hidden after onStart.
        if (request.applyMode == ApplyMode.MANUAL_SET) {
            View view = holder.duetView;
            ViewUtils5.setVisibility(0, view == null ? null : view);
            holder.getShortVideoContext().duetEnterRecordPageWithProps = true;
        }
    }

}
