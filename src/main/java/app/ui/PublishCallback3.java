/*
 * Adapts PublishListener events to two Kotlin function callbacks. Progress is forwarded only when
 * a progress callback was given. Finish calls the finish callback with a success flag and the
 * String payload.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishCallback3 extends PublishListener {
    public final Function2<Integer, Object, Unit> progressCallback;
    public final Function2<Boolean, String, Unit> finishCallback;

    public PublishCallback3(Function2<? super Integer, Object, Unit> function2, Function2<? super Boolean, ? super String, Unit> function22) {
        this.progressCallback = (Function2<Integer, Object, Unit>) function2;
        this.finishCallback = (Function2<Boolean, String, Unit>) function22;
    }

    @Override
    public final void onProgress(int i, Object obj) {
        Function2<Integer, Object, Unit> function2 = this.progressCallback;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(i), obj);
        }
    }

    @Override
    public final void onFinish(PublishResult result, Object obj, PublishModel publishModel) {
        // Nothing is called when the payload is not a String. A SuccessResult18 result gives true,
        // and every other result gives false.
        if ((obj instanceof String) && obj != null) {
            if (result instanceof SuccessResult18) {
                this.finishCallback.invoke(Boolean.TRUE, (String) obj);
            } else {
                this.finishCallback.invoke(Boolean.FALSE, (String) obj);
            }
        }
    }
}
