/*
 * Holds one upload attempt as mutable public fields: target and credentials, frame size, format
 * and quality, timing and cost figures, retry count and last error. reset() returns every field to
 * its empty state so one instance can be reused for the next attempt.
 */
package app.ui;

/**
 * 具体的图片上传信息
 */
public final class AIMusicUploadInfo {
    public static final int DEFAULT_VALUE = 0;

    public  String taskId;
    public  String authKey;
    public  String uploadUrl;
    public  String cacheKey;
    public  String sessionToken;
    public  Integer width;
    public  Integer height;
    public  Integer duration;
    public  String filePath;
    public  String uploadSource;
    public  long cacheTime;
    public  Integer frameCount;
    public  Integer frameIndex;
    public  Integer frameWidth;
    public  String frameFormat;
    public  Integer frameHeight;
    public  Integer frameQuality;
    public  Long startTime;
    public  long uploadStartTime;
    public  long uploadEndTime;
    public  long uploadCost;
    public  Long endTime;
    public  long totalCost;
    public  String imageToskey;
    public  long retryCount;
    public  String lastError;

    /**
     * Boxed Integer, Long and String fields go back to null, meaning unset. Primitive long fields
     * cannot hold null, so they go to 0L, and a zero there reads the same as not yet measured.
     */
    public final void reset() {
        this.taskId = null;
        this.authKey = null;
        this.uploadUrl = null;
        this.cacheKey = null;
        this.sessionToken = null;
        this.width = null;
        this.height = null;
        this.duration = null;
        this.filePath = null;
        this.uploadSource = null;
        this.cacheTime = 0L;
        this.frameCount = null;
        this.frameIndex = null;
        this.frameWidth = null;
        this.frameFormat = null;
        this.frameHeight = null;
        this.frameQuality = null;
        this.startTime = null;
        this.uploadStartTime = 0L;
        this.uploadEndTime = 0L;
        this.uploadCost = 0L;
        this.endTime = null;
        this.totalCost = 0L;
        this.imageToskey = null;
        this.retryCount = 0L;
        this.lastError = null;
    }
}
