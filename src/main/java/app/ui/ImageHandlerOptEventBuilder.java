/*
 * Function passed to EventLogger that copies one image handler measurement into an EventParams5
 * map. ImageHandlerOptEventTask creates it from the values it captured.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageHandlerOptEventBuilder extends LambdaBase implements Function1 {
    public final String bizScene;
    public final boolean isAsynchronous;
    public final boolean isBase64;
    public final String imageUrl;
    public final boolean success;
    public final long startToObtain;
    public final long obtainToFinish;

    /**
     * The parameter order is scene, URL, async flag, success flag, the two timings, then the
     * base64 flag. This differs from the field order, so callers must follow the parameters.
     */
    public ImageHandlerOptEventBuilder(String bizScene, String imageUrl,
                                boolean isAsynchronous, boolean success,
                                long startToObtain, long obtainToFinish, boolean isBase64) {
        super(1);
        this.bizScene = bizScene;
        this.imageUrl = imageUrl;
        this.isAsynchronous = isAsynchronous;
        this.success = success;
        this.startToObtain = startToObtain;
        this.obtainToFinish = obtainToFinish;
        this.isBase64 = isBase64;
    }

    /**
     * Fills the event parameters.
     */
    @Override
    public final Object invoke(Object params) {
        EventParams5 eventParams = (EventParams5) params;
        // The scene key is written only when a scene is present; every other key is always
        // written, with booleans as 1 or 0. Example: an async call that failed gives 1 and 0.
        if (bizScene != null) {
            eventParams.put("ec_biz_scene", bizScene);
        }
        eventParams.put("image_url", imageUrl);
        eventParams.put("is_asynchronous", isAsynchronous ? 1 : 0);
        eventParams.put("is_success", success ? 1 : 0);
        eventParams.put("start_to_obtain", startToObtain);
        eventParams.put("obtain_to_finish", obtainToFinish);
        eventParams.put("is_base64", isBase64 ? 1 : 0);
        return Unit.INSTANCE;
    }
}
