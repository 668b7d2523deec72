/*
 * Failure result holding a message and a chunk type, which ChunkErrorHandler leaves null.
 */
package app.ui;

// 页面拉取报错
public final class PageError extends PageResult4 {

    public final String message;
    public final ChunkType2 chunkType;

    public PageError(String message, ChunkType2 chunkType) {
        this.message = message;
        this.chunkType = chunkType;
    }
}
