/*
 * Holds four untyped inputs and runs one of two tasks chosen by an index, so what each field means
 * depends on the index. Case 0 saves a cover bitmap to the path held in an ObjectRef and returns
 * whether the save succeeded. Case 1 builds a JSON object with the channel, a failed flag and a
 * failure message, then posts it to EventBus13 as a TrackedEvent named after the context's
 * channel.
 */
package Y;

import app.ui.CoverSaver;
import app.ui.EventBus13;
import app.ui.FeatureGate;
import app.ui.GeckoUpdateContext;
import app.ui.BitmapSaver4;
import app.ui.JsonParams3;
import app.ui.LocalFile;
import app.ui.ObjectRef;
import app.ui.PublishEditHelper3;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.TrackedEvent;

import android.graphics.Bitmap;

import com.bytedance.geckox.model.UpdatePackage;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class ACallableS24S0310000_1 implements Callable {
    public final int dispatchIndex;
    /**
     * Case 0 reads this as an ObjectRef whose element is the target path; case 1 reads it as the
     * GeckoUpdateContext.
     */
    public Object pathHolder;
    /**
     * In case 0 it chooses 5 or 3 as a save argument; in case 1 it is the failed value written to
     * the JSON.
     */
    public boolean flag;
    /**
     * A VideoPublishEditModel in case 0, or an UpdatePackage that may be null in case 1.
     */
    public Object model;
    /**
     * The Bitmap to save in case 0, or a Throwable that may be null in case 1.
     */
    public Object extra;

    public ACallableS24S0310000_1(Object pathHolder, boolean flag, Object model, Object extra, int i) {
        this.dispatchIndex = i;
        this.pathHolder = pathHolder;
        this.flag = flag;
        this.model = model;
        this.extra = extra;
    }

    public static final Object loadCoverImage(ACallableS24S0310000_1 callable) {
        TraceLogger.begin("CoverExtKt@ad6c.loadCoverImage$2$1");
        // With FeatureGate on, CoverSaver receives 1001 for photo creation mode or 1000 otherwise,
        // 5 or 3 from flag, the path and 60. With it off, the bitmap is written as PNG to a
        // LocalFile at the same path, with 60 as the first argument.
        Boolean saved = FeatureGate.isEnabled() ? CoverSaver.INSTANCE.saveCover((VideoPublishEditModel) callable.model, (Bitmap) callable.extra, PublishEditHelper3.isPhotoCreationMode((VideoPublishEditModel) callable.model) ? 1001 : 1000, callable.flag ? 5 : 3, (String) ((ObjectRef) callable.pathHolder).element, 60) : Boolean.valueOf(BitmapSaver4.saveBitmap(60, Bitmap.CompressFormat.PNG, (Bitmap) callable.extra, new LocalFile((String) ((ObjectRef) callable.pathHolder).element)));
        TraceLogger.end("CoverExtKt@ad6c.loadCoverImage$2$1");
        return saved;
    }

    public static final Object sendUpdateResultEvent(ACallableS24S0310000_1 callable) throws JSONException {
        TraceLogger.begin("BridgeGeckoUpdateListener@90e1.sendUpdateResultEvent$1");
        JSONObject json = new JSONObject();
        UpdatePackage updatePackage = (UpdatePackage) callable.model;
        GeckoUpdateContext geckoUpdateContext = (GeckoUpdateContext) callable.pathHolder;
        boolean failed = callable.flag;
        Throwable error = (Throwable) callable.extra;
        String channel;
        // The channel falls back to the context's channel when there is no package or the
        // package's channel is null.
        if (updatePackage != null) {
            channel = updatePackage.getChannel();
            if (channel == null) {
                channel = geckoUpdateContext.channel;
            }
        } else {
            channel = geckoUpdateContext.channel;
        }
        json.put("channel", channel);
        json.put("failed", failed);
        // The channel local is reused for the message after the channel has already been written.
        // failedMsg is the error's message, or "" when there is no error or its message is null.
        if (error == null || (channel = error.getMessage()) == null) {
            channel = "";
        }
        json.put("failedMsg", channel);
        // The event name always uses the context's channel plus "_getGeckoUpdateResult", even when
        // the JSON channel came from the package, and it is stamped with
        // System.currentTimeMillis().
        TrackedEvent trackedEvent = new TrackedEvent(System.currentTimeMillis(), new JsonParams3(json), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((GeckoUpdateContext) callable.pathHolder).channel).append("_getGeckoUpdateResult")));
        EventBus13.post(trackedEvent);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BridgeGeckoUpdateListener@90e1.sendUpdateResultEvent$1");
        return unit;
    }

    // Runs the task chosen by the index given at construction.
    @Override
    public final Object call() throws JSONException {
        // A JSONException from case 1 leaves call(); any index other than 0 or 1 returns null.
        switch (dispatchIndex) {
            case 0: return loadCoverImage(ACallableS24S0310000_1.this);
            case 1: return sendUpdateResultEvent(ACallableS24S0310000_1.this);
            default: return null;
        }
    }
}
