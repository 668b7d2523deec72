/*
 * Creates edit-flow helpers for a DI container by kind. Kinds 0 to 4 each wrap the container in a
 * new ServiceLocator13 and pass it to one constructor: FlowMonitorKey, PublishModelProcessor,
 * MusicTrackInitializer, ImportService or AutoCutTrackFixer. Other kinds defer to
 * BaseTask8.provide.
 */
package app.bridge;

import app.ui.AutoCutTrackFixer;
import app.ui.BaseTask8;
import app.ui.DiContainer;
import app.ui.FlowMonitorKey;
import app.ui.ImportService;
import app.ui.MusicTrackInitializer;
import app.ui.PublishModelProcessor;
import app.ui.ServiceLocator13;

public class FlowWrapperFactory extends BaseTask8 {
    /**
     * Fixed at construction; selects one of the five constructors in provide.
     */
    public final int kind;

    public FlowWrapperFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object provide(DiContainer c) {
        switch (kind) {
            case 0: return provideFlowMonitorKey(this, c);
            case 1: return providePublishModelProcessor(this, c);
            case 2: return provideMusicTrackInitializer(this, c);
            case 3: return provideImportService(this, c);
            case 4: return provideAutoCutTrackFixer(this, c);
            default: return super.provide(c);
        }
    }
    public static final Object provideFlowMonitorKey(FlowWrapperFactory self, DiContainer c) {
        // A separate ServiceLocator13 is made per call, so products of different calls never share
        // a locator object, even when they are built over the same container.
        return new FlowMonitorKey(new ServiceLocator13(c));
    }
    public static final Object providePublishModelProcessor(FlowWrapperFactory self, DiContainer c) {
        return new PublishModelProcessor(new ServiceLocator13(c));
    }
    public static final Object provideMusicTrackInitializer(FlowWrapperFactory self, DiContainer c) {
        return new MusicTrackInitializer(new ServiceLocator13(c));
    }
    public static final Object provideImportService(FlowWrapperFactory self, DiContainer c) {
        return new ImportService(new ServiceLocator13(c));
    }
    public static final Object provideAutoCutTrackFixer(FlowWrapperFactory self, DiContainer c) {
        return new AutoCutTrackFixer(new ServiceLocator13(c));
    }
}
