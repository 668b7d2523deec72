/*
 * Contract for per-run pipeline state shared by handlers: requests, steps, jobs, cancellation and
 * the HandlerChain2 that reports to a listener.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Set;

public interface PipelineContext2 {
    void addJob(JobHandle job);

    void addRequest(PipelineRequestImpl pipelineRequest);

    void addStep(PipelineHandler pipelineHandler);

    void cancel();

    void clearListener();

    LifecycleOwner getLifecycleOwner();

    Context getContext();

    HandlerChain2 getHandlerChain();

    List<ScheduleItem> getRequests();

    /**
     * Returns the set tied to one handler. PipelineContextImpl creates it on first request.
     */
    Set<ScheduleItem> getRequestsFor(PipelineHandler pipelineHandler);

    boolean isCancelled();

    boolean isReady();

    /**
     * Returns the pending steps and empties them.
     */
    List<PipelineHandler> drainSteps();
}
