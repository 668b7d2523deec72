/*
 * Connects render lifecycle callbacks to a GiftEffectOpenLynxHelper. onStart stamps the helper's
 * renderStartTime, while an error or a completion reports one render result through
 * GiftEffectOpenLynxReporter and then calls finish on the helper.
 */
package app.ui;

public final class GiftEffectOpenLynxListener extends RenderListener {
    public final GiftEffectOpenLynxHelper helper;

    public GiftEffectOpenLynxListener(GiftEffectOpenLynxHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onStart(EngineType5 engineType) {
        // The duration reported later is measured from the helper's openTime to this moment.
        this.helper.renderStartTime = TimeUtils5.now();
    }

    @Override
    public final void onError(EngineType5 engineType, PlayResult2 result) {
        GiftEffectOpenLynxHelper openLynxHelper = this.helper;
        int i = result.errorCode;
        String str = result.errorMsg;
        Logger26.info("GiftEffectOpenLynxHelper", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onError, errorCode:").append(i).append(", errorMsg:").append(str)));
        String str2 = openLynxHelper.scene;
        long j = openLynxHelper.renderStartTime;
        // A start time of 0 or less means onStart never ran, so -1 is sent. Otherwise, with
        // openTime 1000 and renderStartTime 1350, the duration is 350.
        GiftEffectOpenLynxReporter.reportEffectRender(i, str2, j > 0L ? j - openLynxHelper.openTime : -1L, str);
        openLynxHelper.finish();
    }

    @Override
    public final void onComplete(EngineType5 engineType, CompleteInfo completeInfo) {
        GiftEffectOpenLynxHelper openLynxHelper = this.helper;
        Logger26.info("GiftEffectOpenLynxHelper", "onComplete");
        String str = openLynxHelper.scene;
        long j = openLynxHelper.renderStartTime;
        // Completion is reported as error code 0 with an empty message.
        GiftEffectOpenLynxReporter.reportEffectRender(0, str, j > 0L ? j - openLynxHelper.openTime : -1L, "");
        openLynxHelper.finish();
    }
}
