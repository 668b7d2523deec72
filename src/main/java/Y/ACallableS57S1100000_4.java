/*
 * Runs one of three background steps chosen by type. It can drop a path from PathConstants' static
 * cache and clear the instance's active flag, send a tracking event with a JSONObject, or check
 * whether a local video path is already cached by the publish service. The constructors set target
 * and value, which supply each step's input. Types other than 0 to 2 return null.
 */
package Y;

import X.EventTracker;
import X.LocalFile;
import X.PathConstants;
import X.PathValidator;
import X.PublishCallback;
import X.TraceLogger;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

public class ACallableS57S1100000_4 implements Callable {
    // Selects which task call() runs
    public final int type;
    public Object target;
    public String value;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                PathConstants pathConstants = (PathConstants) this.target;
                String str = this.value;
                // getClass throws NullPointerException for a null target before the static cache
                // is touched.
                pathConstants.getClass();
                // pathCache is static, so removing the key affects every PathConstants instance.
                PathConstants.pathCache.remove(str);
                pathConstants.active = false;
                return null;
            case 1:
                TraceLogger.begin("MentionEventTrackingExtKt@bd7d.sendEventTrackingAsyncWithSocialInfo$4");
                EventTracker.trackText2ImageJson(this.value, (JSONObject) this.target);
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("MentionEventTrackingExtKt@bd7d.sendEventTrackingAsyncWithSocialInfo$4");
                return unit;
            case 2:
                PublishCallback publishCallback = (PublishCallback) this.target;
                String str2 = this.value;
                publishCallback.getClass();
                TraceLogger.begin("AwemePublishCallback@8484.addLocalVideoCache$1L");
                // A path that fails validation or whose file length is not positive returns false
                // without asking the publish service.
                if (PathValidator.isValidPath(str2) && new LocalFile(str2).length() > 0) {
                    Boolean checkIfCache = ((IExternalService) ServiceManager.get().getService(IExternalService.class)).publishService().checkIfCache(str2);
                    // Each exit ends the trace on its own, so both return paths close the begin.
                    TraceLogger.end("AwemePublishCallback@8484.addLocalVideoCache$1L");
                    return checkIfCache;
                }
                Boolean bool = false;
                TraceLogger.end("AwemePublishCallback@8484.addLocalVideoCache$1L");
                return bool;
            default:
                return null;
        }
    }

    public ACallableS57S1100000_4(Object obj, String str, int i) {
        this.type = i;
        this.target = obj;
        this.value = str;
    }

    /**
     * Fixes value to add_video_at, the event name that type 1 sends along with the JSONObject.
     */
    public ACallableS57S1100000_4(JSONObject jSONObject, int i) {
        this.type = i;
        this.value = "add_video_at";
        this.target = jSONObject;
    }
}
