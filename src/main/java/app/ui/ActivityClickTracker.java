/*
 * A no-argument callback that reports a "click" action for the activity content assem it holds,
 * then returns Unit so it fits Kotlin's Function0.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.activity.assem.SubSpaceActivityContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityClickTracker extends LambdaBase implements Function0 {
    public final SubSpaceActivityContentAssem assembly;

    public ActivityClickTracker(SubSpaceActivityContentAssem assembly) {
        super(0);
        this.assembly = assembly;
    }

    @Override
    public final Object invoke() {
        // ActivityListResponseHandler attaches one of these to each activity item, so each click
        // sends one event to the shared assem.
        assembly.sendActionEvent("click");
        return Unit.INSTANCE;
    }
}
