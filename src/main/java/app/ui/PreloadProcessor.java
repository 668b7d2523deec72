/*
 * Base type whose subclasses each handle one PreloadRequestData in process.
 */
package app.ui;

public abstract class PreloadProcessor {
    /**
     * 开始处理这个请求了
     */
    public abstract void process(PreloadRequestData data);
}
