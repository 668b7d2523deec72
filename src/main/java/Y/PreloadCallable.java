/*
 * Runs one of four jobs chosen by the type code on the stored target. Type 0 submits a
 * low-priority image preload for each element of a list. Types 1 and 2 ask the privacy config for
 * the duet/react permission of an Aweme's id, passing mode 1 or 2. Type 3 invokes a Function0 and
 * returns its result.
 */
package Y;

import X.ImageLoader11;
import X.ImagePriority;
import X.ImageRequestBuilder;
import X.TraceLogger;

import com.ss.android.ugc.aweme.ecommerce.preloader.ImagePreloader;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.shortvideo.duet.CheckDuetReactPermissionResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PreloadCallable implements Callable {
    public final int type;
    public Object target;

    /**
     * Both branches store aweme unchanged, so this behaves like the general constructor for every
     * type.
     */
    public PreloadCallable(Aweme aweme, int type) {
        this.type = type;
        if (1 - type != 0) {
            this.target = aweme;
            return;
        }
        this.target = aweme;
    }

    /**
     * Target must suit the chosen type: an ArrayList for 0, an Aweme for 1 and 2, and a Function0
     * for 3; any other type makes call return null.
     */
    public PreloadCallable(Object ele, int type) {
        this.type = type;
        this.target = ele;
    }


    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (type) {
            case 0:
                TraceLogger.begin("ImagePreloader@7cbf.doPreload$4");
                ArrayList arrayList = (ArrayList) this.target;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ImageRequestBuilder with = ImageLoader11.load(it.next());
                    // Priority is set on the builder before submit, so each request goes out as
                    // LOW and reports to the shared preload callback; Unit is returned after the
                    // last one is submitted.
                    with.priority = ImagePriority.LOW;
                    with.submitWithTransformer(ImagePreloader.preloadCallback);
                }
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("ImagePreloader@7cbf.doPreload$4");
                return unit;

            case 1:
                Aweme aweme = (Aweme) this.target;
                TraceLogger.begin("DuetWithMovieHelper@adfe.goDuetWithMovie$1L");
                // Mode 1 is passed here and mode 2 in type 2; the response object is returned
                // as-is to whoever reads the future.
                CheckDuetReactPermissionResponse response =
                        ServiceManager
                                .get()
                                .getService(IExternalService.class)
                                .configService()
                                .privacyConfig()
                                .checkDuetReactPermission(aweme.getAid(), 1);
                TraceLogger.end("DuetWithMovieHelper@adfe.goDuetWithMovie$1L");
                return response;

            case 2:
                TraceLogger.begin("StitchWithMovieHelper@c4b6.goStitchWithMovie$3");
                CheckDuetReactPermissionResponse response2 =
                        ServiceManager
                                .get()
                                .getService(IExternalService.class)
                                .configService()
                                .privacyConfig()
                                .checkDuetReactPermission(((Aweme) this.target).getAid(), 2);
                TraceLogger.end("StitchWithMovieHelper@c4b6.goStitchWithMovie$3");
                return response2;

            case 3:
                TraceLogger.begin("InboxJankOptimizationV2@a2a8.sam$java_util_concurrent_Callable$0");
                // Adapts a Function0 to Callable: whatever invoke returns, null included, becomes
                // the result.
                Object result = ((Function0) this.target).invoke();
                TraceLogger.end("InboxJankOptimizationV2@a2a8.sam$java_util_concurrent_Callable$0");
                return result;
            default:
                return null;
        }
    }
}
