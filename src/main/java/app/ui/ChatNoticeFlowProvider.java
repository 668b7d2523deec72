package app.ui;

import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine;

/**
 * Only holds the flow engine and declares no methods.
 */
public final class ChatNoticeFlowProvider implements MarkerInterfaceA {

    public final IChatNoticeFlowEngine engine;

    public ChatNoticeFlowProvider(IChatNoticeFlowEngine engine) {
        this.engine = engine;
    }
}
