/*
 * Two-argument action that takes a view model and a chat detail controller. It launches a
 * coroutine in the view model's scope to update create-group-chat enablement from the controller's
 * user subscription. When the subscription is null, nothing is launched.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchOnInboxStateAction extends LambdaBase implements Function2 {

    /**
     * Set to true by the only constructor, so every launched update receives true.
     */
    public final boolean enabled;

    public LaunchOnInboxStateAction() {
        super(2);
        this.enabled = true;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BaseActionViewModel viewModel = (BaseActionViewModel) o;
        ChatDetailController controller = (ChatDetailController) o1;
        boolean enabled = this.enabled;
        InboxStateData userSubscription = controller.getUserSubscription();
        if (userSubscription != null) {
            // Launching in viewModelScope cancels the update when the view model is cleared.
            CoroutineLauncher6.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateCreateGroupChatEnableCoroutine(userSubscription, enabled, controller, viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
