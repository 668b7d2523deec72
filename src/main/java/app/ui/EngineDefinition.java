/*
 * Describes an engine: its provider class, its scheduler factory and its shared DecisionCenter.
 */
package app.ui;

import com.ss.android.ugc.aweme.startup.OldLegoSchedulerFactory;

public interface EngineDefinition<T> {
    Class<T> getProviderClass();

    OldLegoSchedulerFactory getSchedulerFactory();

    DecisionCenter getDecisionCenter();
}
