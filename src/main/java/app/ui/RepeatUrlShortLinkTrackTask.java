/*
 * Coroutine body that records a short link with the repeat-URL tracker under the SHORT_LINK
 * source. It returns early without tracking when the Boolean setting from RepeatUrlTrackHelper is
 * true. Otherwise it builds a key from the URI's host and path. When the "_t" query parameter is
 * present it appends that too, then tracks the key. invoke creates a copy holding the same Uri and
 * runs invokeSuspend with Unit. Execution never suspends, and each exit ends the trace marker.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.deeplink.tracker.RepeatUrlTrackHelper$onGetShortLink$1$1", f = "RepeatUrlTrackHelper.kt", l = {}, m = "invokeSuspend")
public final class RepeatUrlShortLinkTrackTask extends SuspendLambda implements Function2 {

    // The short link. Only its host, path and "_t" parameter affect the tracked key.
    public final Uri uri;

    public RepeatUrlShortLinkTrackTask(Uri uri, Continuation<? super RepeatUrlShortLinkTrackTask> continuation) {
        this.uri = uri;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RepeatUrlShortLinkTrackTask(uri, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RepeatUrlTrackHelper@a467.onGetShortLink$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A true setting ends the task here without reading the URI.
        if ((Boolean) RepeatUrlTrackHelper.setting$delegate.getValue()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("RepeatUrlTrackHelper@a467.onGetShortLink$1$1");
            return unit;
        }
        // Host and path are joined with no separator. For example, host "host" with path "/p"
        // gives "host/p".
        String s = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(uri.getHost()).append(uri.getPath()));
        // Read through UriProtector rather than directly from Uri. A missing or empty value leaves
        // the key as host plus path.
        String token = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                "_t");
        // The tracking key is host + path, extended by the "_t" query parameter when it is present
        String key = token != null && token.length() != 0 ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(s).append(token)) : s;
        // Continuing the example, a "_t" of "x9" gives the key "host/px9"; without it the key
        // stays "host/p".
        RepeatUrlTracker tracker = RepeatUrlTracker.INSTANCE;
        RepeatUrlSource source = RepeatUrlSource.SHORT_LINK;
        tracker.getClass();
        RepeatUrlTracker.track(source, key);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RepeatUrlTrackHelper@a467.onGetShortLink$1$1");
        return unit;
    }
}
