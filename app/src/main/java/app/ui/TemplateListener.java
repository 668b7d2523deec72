/*
 * Callbacks a template load reports through: start, integer progress, the ready node, or an error
 * code and message.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;

/**
 * 模板下载监听接口
 */
public interface TemplateListener {

    void onStart();

    void onProgress(int progress);

    void onNodeReady(NLETimeSpaceNode timeSpaceNode);

    void onError(int errorCode, String errorMsg);
}
