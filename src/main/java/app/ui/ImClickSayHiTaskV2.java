/*
 * Coroutine body that sends one say-hi request for a user. The flow is the same as
 * ImClickSayHiTask, differing only in its trace tag and debug names. invoke creates a fresh copy
 * tied to the supplied continuation and runs it with Unit. invokeSuspend rethrows a failed result,
 * then calls the IM say-hi service with the uid and a map of enter_method=maf_video, the user's
 * rec type and the params' event type. The body finishes in one pass and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssemV2$onImClick$1$1", f = "VideoRelationBtnAssemV2.kt", l = {}, m = "invokeSuspend")
public final class ImClickSayHiTaskV2 extends SuspendLambda implements Function2 {

    public final User user;

    public final VideoItemParams params;

    public ImClickSayHiTaskV2(User user, VideoItemParams videoItemParams, Continuation<? super ImClickSayHiTaskV2> continuation) {
        super(2, (Continuation) continuation);
        this.user = user;
        this.params = videoItemParams;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per create keeps runs independent while sharing the same user and
        // params.
        return new ImClickSayHiTaskV2(this.user, this.params, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoRelationBtnAssemV2@ebe.onImClick$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Any failure carried in the resume value is rethrown here, so no request goes out.
        ResultUtils.throwOnFailure(obj);
        // Null strings for rec_type or enter_from are replaced with empty strings before the map
        // is built.
        IMServiceProvider.getIMService(false).getImSayHiService().sayHi(this.user.getUid(), MapUtilsKt.mutableMapOf(new Pair("enter_method", "maf_video"), new Pair("rec_type", orEmpty(this.user.getAccurateRecType())), new Pair("enter_from", orEmpty(this.params.mEventType))));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VideoRelationBtnAssemV2@ebe.onImClick$1$1");
        return unit;
    }

    private static String orEmpty(String str) {
        return str == null ? "" : str;
    }
}
