package app.ui;

import com.bytedance.ies.nle.editor_jni.MapStrStr;

/**
 * NLE 操作执行接口。
 */
public interface NleEffectApi {
    /**
     * 执行一项 NLE 操作；[callback] 接收完成通知。
     */
    int handleAction(Boolean flag, String name, int action, MapStrStr map, CompletionCallback11 callback);
}
