package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;

/**
 * Standard initialization for Assem list ViewModels.
 */
public final class AssemListInitializer {

    /**
     * Resets the model's list state and registers a page controller on its config.
     */
    public static <CURSOR> void initialize(AssemListViewModel<?, ?, CURSOR> model) {
        // List state is replaced first, then a new controller built from the model's config is
        // registered on that same config.
        model.setListState(new ListState11<>());
        {
            PowerPageController<CURSOR> controller = new PowerPageController<>(model.getConfig());
            model.getConfig().onLoad(controller);
        }
    }
}
