package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FakeMsgBuilderTest {
    @Test
    public void theBuiltFakeMessageCarriesItsTypeContextAndSession() {
        Context context = RuntimeEnvironment.getApplication();
        SessionInfo session = new SessionInfo();
        FakeMsgBuilder builder = new FakeMsgBuilder();
        builder.setMessageType(7);
        builder.setContext(context);
        builder.putExtension(session);

        ChatMessage2 message = builder.build();

        assertEquals(7, message.protocolType);
        assertSame(context, message.contextRef.get());
        assertSame(session, SessionInfoHelper.getSessionInfo(message));
    }
}
