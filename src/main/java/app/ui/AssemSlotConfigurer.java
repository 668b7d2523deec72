/*
 * A one-argument Kotlin function that configures a SkylightRequestBuilder. It sets the stored
 * assem factory, the root view container id and the ACTIVE priority, then returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemSlotConfigurer extends LambdaBase implements Function1 {
    public final AssemType<? extends ReusedUIContentAssem<? extends LifecycleReceiver>> slotFactory;

    public AssemSlotConfigurer(AssemType<? extends ReusedUIContentAssem<? extends LifecycleReceiver>> assemType) {
        // The arity 1 passed to LambdaBase matches the single builder argument taken by invoke.
        super(1);
        this.slotFactory = assemType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a SkylightRequestBuilder; any other type fails here with a
        // ClassCastException.
        SkylightRequestBuilder skylightRequestBuilder = (SkylightRequestBuilder) obj;
        // The getClass call throws a NullPointerException for a null builder, before any field is
        // written.
        skylightRequestBuilder.getClass();
        skylightRequestBuilder.assemFactory = this.slotFactory;
        skylightRequestBuilder.containerId = R.id.view_rootview;
        skylightRequestBuilder.priority = AssemActiveState.ACTIVE;
        return Unit.INSTANCE;
    }
}
