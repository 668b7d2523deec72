package app.ui;

/**
 * 预拉取服务接口，作为 TypingDataSource + PreloadHandler 的组合
 */
public interface PreloadService extends TypingDataSource, PreloadHandler {
}
