/*
 * Binds an action key and an enable flag, and on each call starts a coroutine in the given view
 * model's scope that applies the flag to that key through the controller.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionEnableLambda extends LambdaBase implements Function2 {
    public final String actionKey;
    public final boolean active = true;
    public final boolean enable;

    public ActionEnableLambda(String str, boolean z) {
        super(2);
        this.actionKey = str;
        this.enable = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BaseActionViewModel model = (BaseActionViewModel) obj;
        ChatDetailController controller = (ChatDetailController) obj2;
        // active is fixed at true, so every invocation launches the update.
        if (this.active) {
            String str = this.actionKey;
            // The update runs in viewModelScope, so invoke returns Unit before it finishes, and
            // the work is cancelled when the view model is cleared.
            CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(model), null, null, new AlertTonesUpdateEnableState(controller, str, this.enable, model, null), 3);
        }
        return Unit.INSTANCE;
    }
}
