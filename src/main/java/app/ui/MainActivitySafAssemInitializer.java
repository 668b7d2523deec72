/*
 * Assembler callback for the main activity. It first applies the shared main-activity UI preload
 * task to the root fragment. It then observes the SAF enabled flag with a callback that holds the
 * SAF fragment, the assembler and the activity.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.main.MainRootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivitySafAssemInitializer extends LambdaBase implements Function1 {
    public final MainRootFragment rootFragment;
    public final MainActivity activity;
    public final MainActivity safActivity;

    public MainActivitySafAssemInitializer(MainRootFragment mainRootFragment, MainActivity mainActivity, MainActivity mainActivity2) {
        this.rootFragment = mainRootFragment;
        this.activity = mainActivity;
        this.safActivity = mainActivity2;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        // Uses the same lazily created shared task as MainActivityAssemPreloadRunnable, so an
        // earlier preload is reused. If no preload ran, a fresh task is created and stored.
        MainActivityAssemUiPreloadTask task = MainActivityAssemUiPreloadTask.instance;
        if (task == null) {
            task = new MainActivityAssemUiPreloadTask();
        }
        MainActivityAssemUiPreloadTask.instance = task;
        task.applyTo(this.rootFragment);

        MainActivity mainActivity = this.activity;
        // The SAF fragment comes from the third constructor argument, while the callback receives
        // the second.
        MainRootFragment safFragment = this.safActivity.getMainSAFFragment();
        // The flag value is cast to Boolean, so a value of any other type throws a
        // ClassCastException.
        BoolStore2.observe((Boolean) SafFeatureFlags.safEnabled.getValue(), new SafPreloadCallback(safFragment, assembler, mainActivity));
        return Unit.INSTANCE;
    }
}
