/*
 * Implements the upload monitor as a fluent builder that records nothing. Every setter and stage
 * call returns this same object, so chains like start().setSource(1).setSuccess(true).report() run
 * against one shared instance without storing values, and report sends nothing.
 */
package app.ui;

public final class PerformanceEventBuilder implements UploadMonitor {
 @Override
    public UploadMonitor start() {
        return this;
    }

/**
 * Ends a chain; there is no state to send.
 */
@Override  
  public void report() {}

/**
 * The config is not kept, so later calls cannot read it back.
 */
@Override
    public UploadMonitor setConfig(final UploadMonitorConfig config) {
        return this;
    }

 @Override
    public UploadMonitor setSource(final int source) {
        return this;
    }

@Override
    public UploadMonitor setSuccess(final boolean result) {
        return this;
    }

    @Override
    public UploadMonitor setRetry(final boolean result) {
        return this;
    }

    @Override
    public UploadMonitor setImageCount(final long imageCount) {
        return this;
    }

    @Override
    public UploadMonitor setMediaType(final MediaType6 type) {
        return this;
    }

 @Override
    public UploadMonitor setCompressed(final boolean result) {
        return this;
    }

@Override
    public UploadMonitor setCacheSize(final long cacheSize) {
        return this;
    }

@Override
    public UploadMonitor setErrorMessage(final String error) {
        return this;
    }

@Override
    public UploadMonitor setFromCache(final boolean result) {
        return this;
    }

@Override
    public UploadMonitor setStatus(final UploadStatus status) {
        return this;
    }

 /**
  * Marks no stage and returns the same builder.
  */
 @Override
    public UploadMonitor markStage() {
        return this;
    }
@Override
    public UploadMonitor setPresetId(final long presetId) {
        return this;
    }

 @Override
    public UploadMonitor setBackground(final boolean b) {
        return this;
    }

    /**
     * The duration, like the other numeric values here, is dropped whatever its sign or size.
     */
    @Override
    public UploadMonitor setDuration(final long duration) {
        return this;
    }

@Override
 public UploadMonitor setCancelled(final boolean result) {
        return this;
    }

    @Override
    public UploadMonitor setFileSize(final long fileSize) {
        return this;
    }
@Override
    public UploadMonitor setProcessTime(final long processTime) {
        return this;
    }

/**
 * Returns the builder unchanged, so the whole chain leaves no trace.
 */
@Override
    public UploadMonitor setFileHash(final long fileHash) {
      return this;
    }
}
