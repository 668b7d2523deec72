/*
 * Implements ActionSubmitter for a ChatDetailHorizontalAssem by passing each item and enable flag
 * straight to the ActionGroupViewModel behind the assem's groupVm.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailHorizontalAssem;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.ActionGroupViewModel;
import kotlin.reflect.KProperty;

public final class HorizontalAssemActionHandler implements ActionSubmitter {
    public final ChatDetailHorizontalAssem assem;

    public HorizontalAssemActionHandler(ChatDetailHorizontalAssem assem) {
        this.assem = assem;
    }

    @Override
    public void submitAction(ActionItem8<?> item, boolean enable) {
        // The view model is obtained through groupVm.getValue on every call and is not cached in
        // this handler.
        AssemVMLazy lazy = assem.groupVm;
        KProperty<Object>[] delegates = ChatDetailHorizontalAssem.delegates;
        ((ActionGroupViewModel)lazy.getValue()).setActionEnabled(item, enable);
    }
}
