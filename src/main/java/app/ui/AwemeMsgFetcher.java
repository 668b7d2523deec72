/*
 * Coroutine body that looks up the latest IM message linked to the aweme currently held by an IM
 * detail page component. It reads the aweme from the component's view model and takes its IM
 * message id string. It parses that string as a long and asks the IM service for the latest
 * message with that id. It returns that message, or null when any step yields nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent$onAwemeChangedAsync$msg$1", f = "IMDetailPageComponent.kt", l = {}, m = "invokeSuspend")
public final class AwemeMsgFetcher extends SuspendLambda implements Function2 {
    public final IMDetailPageComponent component;

    public AwemeMsgFetcher(IMDetailPageComponent component, Continuation<? super AwemeMsgFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new AwemeMsgFetcher(this.component, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AwemeMsgFetcher) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMDetailPageComponent@9866.onAwemeChangedAsync$msg$1");
        ChatMessage4 message;
        Object obj2 = obj;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultsKt.throwOnFailure(obj2);
        Aweme aweme = AwemeFilter5.getAweme(this.component.vm());
        String imMsgId;
        // A null aweme, a missing id string, or a string that is not a valid long all fall through
        // to the null result; for example, "abc" parses to null.
        if (!(aweme == null || (imMsgId = AwemeBizExtKt.getImMsgId(aweme)) == null)) {
            Long msgId = NumberParsingJvm.parseLongOrNull(imMsgId);
            if (msgId != null) {
                message = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(msgId.longValue());
                // The trace is ended on both return paths so the begin and end calls stay paired.
                TraceLogger.end("IMDetailPageComponent@9866.onAwemeChangedAsync$msg$1");
                return message;
            }
        }
        message = null;
        TraceLogger.end("IMDetailPageComponent@9866.onAwemeChangedAsync$msg$1");
        return message;
    }
}
