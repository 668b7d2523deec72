package com.ss.android.ugc.aweme.im.messagelist.api.fake.message;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Collections;
import java.util.List;

/**
 * A notice that the app puts into a chat itself: its type, its text, the templates of its
 * inline links and a hint. The templates are kept as their callers build them.
 */
public class FakeInlineMsgContent implements FakeMsgContent {
    public final int msgType;
    public final String content;
    public final List<?> templates;
    public final String hint;

    public FakeInlineMsgContent(int msgType, String content, List<?> templates, String hint) {
        this.msgType = msgType;
        this.content = content;
        this.templates = templates != null ? templates : Collections.emptyList();
        this.hint = hint;
    }

    /** The defaults form: the bits of {@code mask} (4 the templates, 8 the hint) take no value. */
    public FakeInlineMsgContent(int msgType, String content, List<?> templates, String hint, int mask, Object marker) {
        this(msgType, content, (mask & 4) != 0 ? null : templates, (mask & 8) != 0 ? null : hint);
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public List<?> getTemplates() {
        return templates;
    }

    public String getHint() {
        return hint;
    }
}
