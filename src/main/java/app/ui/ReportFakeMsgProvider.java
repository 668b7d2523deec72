/*
 * Supplies a fixed inline hint with code 4058 whose gha text carries a {{s_report}} placeholder
 * bound to a template showing the ghb string. It returns null when the message's Context reference
 * is null or cleared. The placeholder text itself comes from StringResHelper without the Context.
 * The tracker counts are constants, isFakeMessage is always false, and bindMessage and clear do
 * nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.Set;

public final class ReportFakeMsgProvider implements FakeMessageTracker {
    public ReportFakeMsgProvider() {
    }

    @Override
    public Set<Integer> getFakeTypes() {
        return null;
    }

    @Override
    public int getMaxCount() {
        return 3;
    }

    @Override
    public int getMinCount() {
        return 2;
    }

    @Override
    public int getPendingCount() {
        return 4;
    }

    @Override
    public boolean isFakeMessage(ChatMessage2 chatMessage) {
        return false;
    }

    @Override
    public FakeMsgContent createMessageContent(ChatMessage2 chatMessage) {
        Reference<Context> contextRef = chatMessage.contextRef;
        if (contextRef == null) {
            return null;
        }
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        String reportText = context.getString(R.string.ghb);
        String fakeMsg = StringResHelper.format(R.string.gha, "{{s_report}}");
        FakeInlineMsgTemplate template = new FakeInlineMsgTemplate("s_report", reportText, null, 3, null);
        // No pre-resolved text is passed here; the fourth argument is null.
        return new FakeInlineMsgContent(4058, fakeMsg, Collections.singletonList(template), null, 8, null);
    }

    @Override
    public void bindMessage(ChatMessage2 chatMessage, ChatMessage4 chatMessage4) {
    }

    @Override
    public void clear() {
    }
}
