/*
 * Records a processor slot's outcome as success, completion, stale and retry flags plus the
 * ResourceResult. The ProcessorSlot passed in is not stored.
 */
package app.ui;

public final class ResourceResult2 {
    public final boolean success;
    public final boolean completed;
    public final ResourceResult result;
    public final boolean stale;
    public final boolean retried;

    public ResourceResult2(ProcessorSlot processorSlot, boolean success, boolean completed, ResourceResult resourceResult, boolean stale, boolean retried) {
        this.success = success;
        this.completed = completed;
        this.result = resourceResult;
        this.stale = stale;
        this.retried = retried;
    }
}
