/*
 * Groups mutable public values about one comment-related item under a fixed key given at
 * construction. Every other field stays zero or null until set.
 */
package app.ui;

public final class CommentMetadata {
    public long timestamp;
    public int stage;
    public int status;
    public int count;
    public int index;
    public int total;
    public int width;
    public int height;
    public int retryCount;
    public final String key;
    public String token;
    public String url;
    public String label;
    public String name;
    public Long durationMs;
    public long sizeBytes;
    public Integer errorCode;
    public Object payload;

    public CommentMetadata(String key) {
        this.key = key;
    }
}
