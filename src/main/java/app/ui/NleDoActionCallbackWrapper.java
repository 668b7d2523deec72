/*
 * Holds one CompletionCallback11, fixed at construction, and calls it once for each completion
 * event. A null callback only shows up as a NullPointerException when the first completion
 * arrives.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.MapStrStr;
import com.bytedance.ies.nle.editor_jni.NLEDoActionListenerWrapper;

/**
 * JNI 回调适配器——把 NLE 内核的 `onDoActionCompleted(MapStrStr)` 回调转成无参的完成通知，
 * 返回的 map 不做解析。
 */
public final class NleDoActionCallbackWrapper extends NLEDoActionListenerWrapper {
    public final CompletionCallback11 callback;

    @Override
    public final void onDoActionCompleted(MapStrStr mapStrStr) {
        this.callback.onCompleted();
    }

    public NleDoActionCallbackWrapper(CompletionCallback11 completionCallback) {
        this.callback = completionCallback;
    }
}
