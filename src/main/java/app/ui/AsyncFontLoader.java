/*
 * Contract for loading a font request either blocking or through a continuation.
 */
package app.ui;

public interface AsyncFontLoader {
    Object loadBlocking(FontRequestInfo requestInfo);

    Object loadAsync(FontRequestInfo requestInfo, SuspendContinuation<Object> continuation);

    void getCacheKey();
}
