/*
 * Stateless loading marker; equality is Object identity, so share INSTANCE.
 */
package app.ui;

public final class LoadingImageState implements ImageState{
    // 单例
    public static final LoadingImageState INSTANCE = new LoadingImageState();
}
