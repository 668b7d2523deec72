/*
 * Callback that RequestChain and ResultInterceptor notify with permissions, on finish or on
 * cancel.
 */
package app.ui;

import java.util.List;

public interface ResultCallback58 {
    void onResult(List<String> permissions);

    void onFinish();

    void onCancel();
}
