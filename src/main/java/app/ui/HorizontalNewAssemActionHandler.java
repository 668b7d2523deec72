/*
 * ActionSubmitter backed by a ChatDetailHorizontalNewAssem; submitAction forwards the item and its
 * enabled state to setActionEnabled on the assem's ActionGroupViewModel.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailHorizontalNewAssem;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.ActionGroupViewModel;
import kotlin.reflect.KProperty;

public final class HorizontalNewAssemActionHandler implements ActionSubmitter {
    public final ChatDetailHorizontalNewAssem assem;

    public HorizontalNewAssemActionHandler(ChatDetailHorizontalNewAssem assem) {
        this.assem = assem;
    }

    @Override
    public void submitAction(ActionItem8<?> item, boolean enable) {
        // groupVm is read on each call, and getValue resolves the view model each time; this class
        // keeps no copy of it.
        AssemVMLazy lazy = assem.groupVm;
        KProperty<Object>[] delegates = ChatDetailHorizontalNewAssem.delegates;
        ((ActionGroupViewModel)lazy.getValue()).setActionEnabled(item, enable);
    }
}
