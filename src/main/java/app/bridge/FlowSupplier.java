/*
 * Supplies an object from a DiContainer for a tag fixed at construction. Tags 0 and 1 build an
 * EditorContextInitTask from the container wrapped in ServiceLocator13 plus the stored view
 * model's isReady() result, and any other tag falls back to BaseTask8.run.
 */
package app.bridge;

import app.ui.BaseTask8;
import app.ui.DiContainer;
import app.ui.EditPreviewViewModel;
import app.ui.EditorContextInitTask;
import app.ui.ServiceLocator13;

public class FlowSupplier extends BaseTask8 {
    public final int tag;

    public Object source;

    public FlowSupplier(EditPreviewViewModel editPreviewViewModel, int tag) {
        this.tag = tag;
        source = editPreviewViewModel;
    }

    @Override
    public final Object run(DiContainer container) {
        switch (tag) {
            case 0 -> {
                // isReady() is read on each run call, not at construction.
                return new EditorContextInitTask(new ServiceLocator13(container), ((EditPreviewViewModel) source).isReady());
            }
            case 1 -> {
                return new EditorContextInitTask(new ServiceLocator13(container), ((EditPreviewViewModel) source).isReady());
            }
            default -> {
                return super.run(container);
            }
        }
    }
}
