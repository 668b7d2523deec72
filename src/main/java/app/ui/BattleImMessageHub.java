/*
 * Bridges battle messages from an IM event source into a flow, keeping one subscription field. The
 * constructor creates a channel and exposes it as a flow through getFlow. startListening disposes
 * any earlier subscription and subscribes again for BattleMessageBase messages. start only
 * disposes the current subscription and leaves the field set.
 */
package app.ui;

import Y.ActionConsumer3;

public final class BattleImMessageHub implements LinkLifecycle {

    /**
     * Current subscription. It is null until startListening runs, and start disposes it without
     * clearing the reference.
     */
    public Disposable8 battleJob;

    public final EventBus10 imService;

    public final CoroutineContextHolder ctxHolder;

    public final EventFlow2 eventFlow;

    public final Flow3 flow;

    public BattleImMessageHub(EventBus10 imService2, CoroutineContextHolder ctxHolder2) {
        imService = imService2;
        ctxHolder = ctxHolder2;
        eventFlow = ChannelFactory2.create(0, 0, null, 7);
        flow = FlowUtils.receiveAsFlow(eventFlow);
    }

    @Override
    public final Flow3 getFlow() {
        return flow;
    }

    @Override
    public final void start() {
        Disposable8 job = battleJob;
        if (job != null) {
            LiveUtilsKt.disposeSafely(job);
        }
    }

    @Override
    public final void startListening() {
        Logger26.info("BusinessImMessageHub", "Start Listening BattleIM");
        // Disposing first means repeated calls do not leave an older subscription running next to
        // the new one.
        Disposable8 job = battleJob;
        if (job != null) {
            LiveUtilsKt.disposeSafely(job);
        }
        battleJob = (Disposable8) imService.observe(BattleMessageBase.class)
                .subscribe(new ActionConsumer3(this, 99));
    }
}
