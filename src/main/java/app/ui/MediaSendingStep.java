/*
 * Publish step that stops the send chain when the state has no message, and otherwise hands the
 * state on to the next step.
 */
package app.ui;

import kotlin.Unit;

public final class MediaSendingStep extends AbstractPublishStep {
    
    @Override
    public final Object process(BaseState8 baseState8, Continuation<? super Unit> continuation) {
        if (baseState8.message == null) {
            GroupShotLogger.logInfo("im-media-sending-step", "null message, ABORT");
            return Unit.INSTANCE;
        }
        SendStep next = nextStep;
        if (next != null) {
            Object objProcess = next.process(baseState8, continuation);
            // A suspended marker from the next step is passed up so that this call suspends too;
            // any other result becomes Unit.
            if (objProcess == CoroutineSingletons.getCoroutineSuspended()) {
                return objProcess;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    
    @Override
	public final boolean isApplicable(SinglePipelineParams singlePipelineParams) {
        // Applies whenever the send-pipeline switch is off; with the switch on, it applies only to
        // message types 1802 and 1803.
        return !SendPipelineSwitch.isSendPipelineEnabled() || singlePipelineParams.msgSource.getMsgType() == 1802 || singlePipelineParams.msgSource.getMsgType() == 1803;
    }
}
