/*
 * Feature flag that is on only when the current flow's page config holder says the flow was
 * started from main.
 */
package app.ui;

public final class LaunchFromMainCondition extends FeatureFlag {
    public static final LaunchFromMainCondition INSTANCE = new LaunchFromMainCondition();

    @Override
    public final String getName() {
        return "launch_from_main";
    }

    @Override
    public final boolean isEnabled() {
        NujCenter.INSTANCE.getClass();
        FlowContext context = NujCenter.getContext();
        // A missing context, cleanup or holder makes the flag off rather than throwing, and so
        // does a holder whose fromMain is false.
        if (context != null) {
            FlowCleanup cleanup = context.cleanup;
            if (cleanup != null) {
                PageConfigHolder pageConfigHolder = cleanup.getPageConfigHolder();
                if (pageConfigHolder != null && pageConfigHolder.fromMain) {
                    return true;
                }
            }
        }
        return false;
    }
}
