/*
 * Four-argument completion callback that ignores its arguments, marks the controller's load state
 * as SUCCESS, runs the group-shot handling for the captured message unless the controller's
 * current message is pending, then notifies the optional result callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageLoadCompletion extends LambdaBase implements FourArgCallback {

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        MediaThumbnailController mediaThumbnailController = this.controller;
        ChatMessage4 chatMessage4 = this.message;
        String scene = this.scene;
        MessageMask safetyMaskType = this.safetyMaskType;

        mediaThumbnailController.loadState.setValue(LoadStatus.SUCCESS);
        ChatMessage4 msg = mediaThumbnailController.currentMessage;
        // The check reads the controller's current message, not the captured one; a null current
        // message still runs handleGroupShot.
        if (msg == null || !MessageUtils.isPending(msg)) {
            mediaThumbnailController.handleGroupShot(chatMessage4, scene, safetyMaskType);
        }
        Function1<LoadResult2, Unit> callback = this.onResult;
        if (callback != null) {
            // The result callback is skipped when null and otherwise receives
            // DefaultEventTag.INSTANCE.
            callback.invoke(DefaultEventTag.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public final Function1<LoadResult2, Unit> onResult;
    public final MediaThumbnailController controller;
    public final ChatMessage4 message;
    public final String scene;
    public final MessageMask safetyMaskType;

    public ImageLoadCompletion(Function1<? super LoadResult2, Unit> onResult,
                               MediaThumbnailController controller, ChatMessage4 message, String scene, MessageMask safetyMaskType){
        super(4);
        // Unchecked cast from the wildcard type so the field can be invoked with a LoadResult2.
        this.onResult = (Function1<LoadResult2, Unit>) onResult;
        this.controller = controller;
        this.message = message;
        this.scene = scene;
        this.safetyMaskType = safetyMaskType;

    }
}
