/*
 * Bound property reference for the config property of one AssemListViewModel: the receiver given
 * at construction is kept by PropertyReferenceBase, and get calls getConfig on it on each read.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;

public final class AssemListViewModelConfigGetter extends PropertyReferenceBase {
    public AssemListViewModelConfigGetter(AssemListViewModel assemListViewModel) {
        super(assemListViewModel, AssemListViewModel.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }

    @Override
    public final Object get() {
        return ((AssemListViewModel) this.receiver).getConfig();
    }
}
