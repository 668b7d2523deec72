/*
 * Holds the shared state for one pipeline run: requests, steps waiting to be drained, per-step
 * request sets, jobs, and the handler chain that reports events. Most collections are concurrent
 * so handlers on different threads can add to them. cancel sets finished, which isCancelled
 * reports, then cancels each active job and the pipeline job. HandlerChain2.dispatchResult relies
 * on that flag to report a single result.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PipelineContextImpl implements PipelineContext2 {

    public final LifecycleOwner lifecycleOwner;
    public final Context context;
    public final CopyOnWriteArrayList<ScheduleItem> requests;
    /**
     * Set semantics: adding the same handler twice before a drain keeps one entry.
     */
    public final CopyOnWriteArraySet<PipelineHandler> steps;
    public final ConcurrentHashMap<PipelineHandler, Set<ScheduleItem>> stepRequests;
    public final HandlerChain2 handlerChain;
    public final List<Job2> jobs;
    public Job2 pipelineJobs;
    public volatile boolean running;
    public volatile boolean finished;

    public PipelineContextImpl(Context context) {
        super();
        this.context = context;
        this.lifecycleOwner = null;
        this.requests = new CopyOnWriteArrayList<>();
        this.steps = new CopyOnWriteArraySet<>();
        this.stepRequests = new ConcurrentHashMap<>();
        this.handlerChain = new HandlerChain2();
        this.jobs = new ArrayList<>();
    }

    @Override
    public boolean isCancelled() {
        return this.finished;
    }

    @Override
    public boolean isReady() {
        return this.running;
    }

    @Override
    public void cancel() {
        // The flag is set before any job is cancelled, so code checking isCancelled during
        // cancellation already sees true. A repeat call skips jobs that are no longer active.
        this.finished = true;
        for (Job2 job : this.jobs) {
            if (job != null && job.isActive()) {
                job.cancel(null);
            }
        }

        Job2 pipelineJob = this.pipelineJobs;
        if (pipelineJob != null && pipelineJob.isActive()) {
            // The field is read again after the hook, so a job replaced or cleared during the hook
            // is the one cancelled, or none.
            PipelineCancelHook.beforeCancel();
            pipelineJob = this.pipelineJobs;
            if (pipelineJob != null) {
                pipelineJob.cancel(null);
            }
        }
    }

    @Override
    public List<PipelineHandler> drainSteps() {
        // Collects the current steps into a list, then empties the set so the next drain starts
        // fresh.
        List<PipelineHandler> drained = ListUtils17.toList(this.steps);
        this.steps.clear();
        return drained;
    }

    @Override
    public void addStep(PipelineHandler pipelineHandler) {
        this.steps.add(pipelineHandler);
    }

    @Override
    public void addJob(JobHandle job) {
        // the job is stored in the same list as the Job2 entries, unchecked
        ((List) this.jobs).add(job);
    }

    @Override
    public Set<ScheduleItem> getRequestsFor(PipelineHandler pipelineHandler) {
        // Locking makes the get-or-create step atomic, so concurrent first calls for one handler
        // share a single set.
        synchronized (this) {
            Set<ScheduleItem> set = this.stepRequests.get(pipelineHandler);
            if (set == null) {
                set = new LinkedHashSet<>();
                this.stepRequests.put(pipelineHandler, set);
            }

            // The stored set itself is returned, so a caller's additions persist. As a
            // LinkedHashSet it keeps insertion order and drops duplicates.
            return set;
        }
    }

    @Override
    public HandlerChain2 getHandlerChain() {
        return this.handlerChain;
    }

    @Override
    public void clearListener() {
        // After this, HandlerChain2 finds no listener and reports nothing.
        this.handlerChain.listener = null;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Override
    public List<ScheduleItem> getRequests() {
        return ListUtils17.toList(this.requests);
    }

    @Override
    public void addRequest(PipelineRequestImpl pipelineRequest) {
        this.requests.add(pipelineRequest);
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
