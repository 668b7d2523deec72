/*
 * Callback contract for a pre-layout outcome: either an error pair, or a provider together with
 * its identifier.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;

/**
 * 预布局结果回调。
 */
public interface LayoutCallback5<T> {
    void onError(AsyncLoadError loadError, LynxError lynxError);

    void onSuccess(LynxViewProvider lynxViewTemplateRender, String identify);
}
