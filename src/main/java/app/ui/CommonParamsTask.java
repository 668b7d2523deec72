/*
 * Step that writes shared tracking fields into the gift's extra parameter map, then hands the same
 * context on wrapped in SuccessResult3. It reads the send scene from sceneInfo only when sceneInfo
 * is present.
 */
package app.ui;

public final class CommonParamsTask implements GiftDownloadStep {
    @Override
    public final Object execute(Object obj, Continuation continuation) {
        GiftRenderContext giftRenderContext = (GiftRenderContext) obj;

        GiftSendParams params = giftRenderContext.giftParams;
        NullSafeConcurrentMap extraParams = params.extraParams;
        GiftEffectInfo2 sceneInfo = giftRenderContext.sceneInfo;
        String sendScene = null;

        if (sceneInfo != null) {
            sendScene = sceneInfo.sendScene;
        }

        // A missing sceneInfo and a null sendScene both become an empty string, so the key is
        // always written.
        extraParams.put("send_gift_scene", sendScene != null ? sendScene : "");
        extraParams.put("gift_id", String.valueOf(params.giftId));
        extraParams.put("effect_id", String.valueOf(params.duration));
        extraParams.put("asset_id", String.valueOf(params.duration));

        return new SuccessResult3(giftRenderContext);
    }

    @Override
    public final String getTag() {
        return "CommonParamsTask";
    }
}
