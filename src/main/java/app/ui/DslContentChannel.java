/*
 * Declares two ways to get layout DSL content by key: through a callback, or as returned text.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutDslContentCallback;

public interface DslContentChannel {
    void getDslContent(String str, LinkMicLayoutDslContentCallback linkMicLayoutDslContentCallback);

    String getDslText(String str);
}
