/*
 * Runs one of three background jobs, picked by kind: loading a Lottie composition from an asset,
 * resolving the host that a live request path is dispatched to, or parsing a JSON string into a
 * LiveBusinessGiftHighlight. Each returns its result, or null where the branch has none, and each
 * is bracketed by TraceLogger begin and end.
 */
package Y;

import X.StringBuilderUtils;
import X.TraceLogger;
import X.LiveCombineRequest;
import X.LottieResult;
import X.HttpClientFactory;
import X.LottieCompositionFactory;
import X.LottieComposition;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.google.gson.Gson;
import com.google.gson.o;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveBusinessGiftHighlight;

import dispatch.DispatchRequest;
import dispatch.DispatchResult;
import dispatch.UrlDispatcher;

import java.util.concurrent.Callable;

import kotlin.Pair;

public class ACallableS65S1100000_20 implements Callable {
    /**
     * Selects the branch in call; values other than 0, 1 and 2 make call return null.
     */
    public final int kind;
    public Object target;
    public String text;

    public ACallableS65S1100000_20(Object obj, String str, int i) {
        this.kind = i;
        this.target = obj;
        this.text = str;
    }

    // Runs the background task selected by kind.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                TraceLogger.begin("LottieCompositionFactory@fe8.fromAsset$1");
                // target is the Context and text is the asset name. The LottieResult is returned
                // as is.
                LottieResult<LottieComposition> lottieResult = LottieCompositionFactory.fromAssetSync((Context) this.target, this.text);
                TraceLogger.end("LottieCompositionFactory@fe8.fromAsset$1");
                return lottieResult;
            case 1:
                TraceLogger.begin("LiveCombineReqeust@92d7.checkCombine$tasks$1$1");
                StringBuilder builder = StringBuilderUtils.newBuilder().append("https://");
                HttpClientFactory.getInstance().getClass();
                String url = StringBuilderUtils.build(builder.append(HttpClientFactory.getDomain()).append(this.text));
                UrlDispatcher dispatcher = UrlDispatcher.getInstance();
                String str = null;
                DispatchResult result = dispatcher.dispatch(new DispatchRequest(url, null));
                // the message is built but not logged
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("checkCombine: get domain for ").append(url).append(", finalUrl is ").append(result != null ? result.url : null));
                Pair pair;
                // With no dispatch result or an empty dispatched URL, the pair is (text, null).
                // str is set by the condition itself.
                if (result == null || (str = result.url) == null || str.length() == 0) {
                    pair = new Pair<>(this.text, null);
                } else {
                    String str2 = this.text;
                    LiveCombineRequest liveCombineRequest = (LiveCombineRequest) this.target;
                    String finalUrl = result != null ? result.url : null;
                    liveCombineRequest.getClass();
                    String host = null;
                    // The host is null when the dispatched URL is empty or when UriProtector.parse
                    // returns null.
                    if (!TextUtils.isEmpty(finalUrl) && finalUrl != null) {
                        Uri uri = UriProtector.parse(finalUrl);
                        if (uri != null) {
                            host = uri.getHost();
                        }
                    }
                    // The first element is always the original text, whichever branch builds the
                    // pair.
                    pair = new Pair<>(str2, host);
                }
                TraceLogger.end("LiveCombineReqeust@92d7.checkCombine$tasks$1$1");
                return pair;
            case 2:
                Gson gson = (Gson) this.target;
                String json = this.text;
                TraceLogger.begin("LiveHostCreativeTool@890f.openShortVideoEditPage$1L");
                LiveBusinessGiftHighlight liveBusinessGiftHighlight;
                try {
                    // Any of the caught parse, cast or null-pointer exceptions ends the trace and
                    // returns null instead of propagating.
                    liveBusinessGiftHighlight = (LiveBusinessGiftHighlight) GsonProtectorUtils.fromJson(gson, json, LiveBusinessGiftHighlight.class);
                } catch (o | ClassCastException | NullPointerException unused) {
                    TraceLogger.end("LiveHostCreativeTool@890f.openShortVideoEditPage$1L");
                    return null;
                }
                TraceLogger.end("LiveHostCreativeTool@890f.openShortVideoEditPage$1L");
                return liveBusinessGiftHighlight;
        }
        return null;
    }
}
