/*
 * Zero-argument action that launches AttachChatFragmentWithLoadingCoroutine in the activity's
 * lifecycle scope on the main dispatcher. It passes along the entry time and the shared boolean
 * holder, and returns Unit without waiting for the coroutine to run.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.tako.ui.TakoChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachChatFragmentWithLoadingAction extends LambdaBase implements Function0 {
    public final TakoChatActivity activity;
    public final long enterTime;
    public final BooleanHolder enableSaf;

    public AttachChatFragmentWithLoadingAction(TakoChatActivity activity, long enterTime, BooleanHolder enableSaf) {
        super(0);
        this.activity = activity;
        this.enterTime = enterTime;
        this.enableSaf = enableSaf;
    }

    @Override
    public final Object invoke() {
        // The lifecycle scope cancels the launched coroutine when the activity is destroyed, so
        // the attach step never outlives the activity.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        CoroutineDispatcher coroutineDispatcher = CoroutineDispatchers.mainDispatcher;
        // Runs on the main dispatcher. The holder itself is passed on, so its value is read later.
        CoroutineLauncher6.launch(lifecycleScope, coroutineDispatcher, null, new AttachChatFragmentWithLoadingCoroutine(activity, enterTime, enableSaf, null), 2);
        return Unit.INSTANCE;
    }
}
