/*
 * A node of the scheduling graph. It takes ScheduleItem batches through the suspending process and
 * exposes its rule filter and group strategy, whose typeNames PPBaseHandler.connect reads. It
 * holds a HandlerGroup of outgoing links, which connect creates on first use. connect calls
 * attachProviders with the provider manager while isInitialized is false.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

public interface PipelineHandler {

    Set<ScheduleItem> getReadyItems(PipelineContext2 context);

    GroupStrategy getGroupStrategy();

    HandlerGroup getGraphBuilder();

    void setGraphBuilder(GroupConfig graphBuilder);

    AbstractRuleFilter getItemStrategy();

    boolean isInitialized();

    void onItems(PipelineContext2 context, List<? extends ScheduleItem> items);

    void onFinished(PipelineContext2 context);

    Object process(PipelineContext2 context, List<? extends ScheduleItem> items, TaskResultCache cache, Continuation<? super Unit> continuation);

    String getName();

    int getId();

    void markEnd();

    void attachProviders(AbilityProviderManager providers);

    void setKey(String key);
}
