/*
 * Callback that takes one GameHostAiResult; both continuation resumers implement it.
 */
package app.ui;

/** 单参结果回调接口。 */
public interface ResultCallback71 {
    void accept(GameHostAiResult result);
}
