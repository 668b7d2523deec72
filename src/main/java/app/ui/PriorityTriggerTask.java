/*
 * Runnable that performs a full priority refresh of a FeedPriorityHost for a given aweme. It marks
 * the host as triggered, swaps in the aweme, then dispatches decisions and component states. Once
 * all components are ready, it attaches views for exposed non-default components. It also attaches
 * the final component list when its order changed or a flag forces it. Throwables from the work go
 * to ExceptionFilter, and only those the filter rejects are rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

import java.util.Iterator;

/**
 * 全量刷新
 */
public final class PriorityTriggerTask implements Runnable {
    public final FeedPriorityHost priorityMaker;
    public final Aweme aweme;

    @Override
    public void run() {
        TraceSection.begin("ComponentPriorityMaker@4add.fullTrigger$triggerAction$1");
        try {
            doTrigger();
        } catch (Throwable e) {
            // A Throwable that the filter accepts is swallowed, and execution continues to the
            // trace end.
            if (!ExceptionFilter.filter(e)) {
                throw e;
            }
        }
        TraceSection.end("ComponentPriorityMaker@4add.fullTrigger$triggerAction$1");
    }

    public final void doTrigger() {
        Aweme aweme2 = priorityMaker.aweme;
        if (aweme2 != null) {
            aweme2.getAid();
        }
        new FullTriggerLogLambda(priorityMaker);
        LongPressMapUtils.resetCache();
        // triggerState is set to 1 before the aweme swap and dispatch. PendingTriggerLogLambda
        // reports this field.
        priorityMaker.triggerState = 1;
        // The host's aweme is replaced before dispatchDecisions runs.
        priorityMaker.aweme = aweme;
        priorityMaker.dispatchDecisions();
        Aweme aweme3 = priorityMaker.aweme;
        // Publishes the new aweme through the static AliasTable.currentAweme field.
        AliasTable.currentAweme = aweme3;

        Aweme genreAweme = priorityMaker.aweme;
        if (genreAweme != null) {
            AwemeExtKt.getGenreType(genreAweme);
        }

        priorityMaker.notifyComponentStates();
        FeedPriorityHost.dispatchIfReady(priorityMaker);
        FeedPriorityHost priorityMaker1 = priorityMaker;

        // Views are attached only when every component reports ready; otherwise this pass attaches
        // nothing.
        if (priorityMaker1.isAllComponentsReady()) {
            Iterator iterator = priorityMaker.getExposedComponents().iterator();
            while (iterator.hasNext()) {
                ComponentDataHolder<ComponentPriorityProtocol> exposedComponent = (ComponentDataHolder<ComponentPriorityProtocol>) iterator.next();
                // Components whose tag is in the default set are skipped in this loop.
                if (!ListUtils.contains(DefaultComponentsHolder.defaultComponents, ((ComponentPriorityProtocol) exposedComponent.protocol).getComponentTag())) {
                    priorityMaker.attachComponentView(exposedComponent);
                }
            }

            // unchanged is true only when isOrderChanged reports false and the
            // FcpRemoveShallowResultHolder flag is off. If the order is the same but the flag is
            // on, the final components are still reattached.
            boolean unchanged = false;
            if (!FeedPriorityHost.isOrderChanged(priorityMaker.getFinalComponents(), priorityMaker.removedComponents) && !((Boolean) FcpRemoveShallowResultHolder.value.getValue()).booleanValue()) {
                unchanged = true;
            }

            if (!priorityMaker.getFinalComponents().isEmpty() && !unchanged) {
                for (ComponentDataHolder<ComponentPriorityProtocol> finalComponent : priorityMaker.getFinalComponents()) {
                    priorityMaker.attachComponentView(finalComponent);
                }
                // removedComponents is reset to the final list, which becomes the baseline for the
                // next isOrderChanged comparison.
                priorityMaker.removedComponents.clear();
                priorityMaker.removedComponents.addAll(priorityMaker.getFinalComponents());
            }
        }

        // The funnel event is emitted only while FeatureFlags is enabled.
        if (FeatureFlags.isEnabled()) {
            priorityMaker.emitFunnelEvent();
        }
    }

    public PriorityTriggerTask(FeedPriorityHost priorityMaker, Aweme aweme) {
        this.priorityMaker = priorityMaker;
        this.aweme = aweme;
    }
}
