/*
 * Terminal callback for the survey pre-layout: both outcomes stamp
 * LynxPreLayoutManager.layoutEndTime and log through CommentSurveyUi. Success logs the elapsed
 * time against layoutStartTime; errors log the code and message, printing null for both when no
 * LynxError is given.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;

import spark.lynx.view.LiteLynxView;

/**
 * 记录问卷容器预布局的结束时间并输出日志。
 */
public final class PreLayoutCallback2 implements LayoutCallback5<LiteLynxView> {
    public PreLayoutCallback2() {
    }

    @Override
    public final void onSuccess(LynxViewProvider lynxViewTemplateRender, String identify) {
        LynxPreLayoutManager.layoutEndTime = System.currentTimeMillis();

        CommentSurveyUi ui = CommentSurveyUi.INSTANCE;
        // Example: start 1000 and end 1250 logs time=250; another preLayout started in between
        // would move the start and shrink the value.
        StringBuilder sb = StringBuilderUtils.newBuilder().append("preLayout onLayoutFinish identify=").append(identify).append(", view = ").append(lynxViewTemplateRender).append(", time=").append(LynxPreLayoutManager.layoutEndTime - LynxPreLayoutManager.layoutStartTime);
        String stringBuilder = StringBuilderUtils.release(sb);
        ui.getClass();
        CommentSurveyUi.log(stringBuilder);
    }

    @Override
    public final void onError(AsyncLoadError loadError, LynxError lynxError) {
        LynxPreLayoutManager.layoutEndTime = System.currentTimeMillis();

        CommentSurveyUi ui = CommentSurveyUi.INSTANCE;
        StringBuilder sb = StringBuilderUtils.newBuilder().append("error: errorCode = ").append(lynxError != null ? Integer.valueOf(lynxError.LIZIZ()) : null).append(", errorMsg = ").append(lynxError != null ? lynxError.LIZJ() : null);
        String message = StringBuilderUtils.release(sb);
        ui.getClass();
        CommentSurveyUi.log(message);
    }
}
