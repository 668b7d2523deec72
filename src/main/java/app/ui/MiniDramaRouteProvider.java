/*
 * Supplies ShowReportCardMethod as the view-model class for this route.
 */
package app.ui;

public final class MiniDramaRouteProvider implements ViewModelClassProvider {
    @Override
    public final Class<? extends BaseBridgeMethod6<?, ?>> getViewModelClass() {
        return ShowReportCardMethod.class;
    }
}
