/*
 * Handles a Throwable from a failed generation for one prompt by wrapping it in a failure result
 * stored on the scene, then sending a finish event built from the scene's state. The prompt and
 * the scene are captured when the consumer is created. The state is read through getState only
 * after setGenerateResult has been called, so the reported values come from the state at that
 * point.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;

// Stores a failed generation result and reports it.
public final class GenerateErrorConsumer<T> implements ValueConsumer {
    /**
     * Prompt the failure belongs to, passed to setGenerateResult with the failure.
     */
    public final String $prompt;
    /**
     * Scene that receives the failure result and supplies the state for the report.
     */
    public final AiCreateScene this$0;

    public GenerateErrorConsumer(String str, AiCreateScene aiCreateScene) {
        this.$prompt = str;
        this.this$0 = aiCreateScene;
    }

    @Override
    public final void accept(Object obj) {
        MethodTrace.begin("Text2ImageRecordComponent@d61a.generate$3");
        Throwable th = (Throwable) obj;
        AiCreateScene aiCreateScene = this.this$0;
        String str = this.$prompt;
        ResultFailure resultFailure = new ResultFailure(th);
        InlineResult.constructor_impl(resultFailure);
        AiCreateScene.setGenerateResult(aiCreateScene, str, resultFailure);
        Text2ImageEventReporter text2ImageEventReporter = Text2ImageEventReporter.INSTANCE;
        ShortVideoContext shortVideoContext = this.this$0.getShortVideoContext();
        AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText selectedTopic = ((AiCreateState) this.this$0.getState()).selectedTopic;
        // With no topic selected, the reported title is null.
        String title = selectedTopic != null ? selectedTopic.text : null;
        String str2 = ((AiCreateState) this.this$0.getState()).promptText;
        // A null prompt is reported with length 0.
        int length = str2 != null ? str2.length() : 0;
        int i = ((AiCreateState) this.this$0.getState()).remainCnt;
        // Elapsed milliseconds since the recorded start; for example, a start of 1000 and a
        // current time of 4500 report 3500.
        long currentTimeMillis = System.currentTimeMillis() - ((AiCreateState) this.this$0.getState()).startTimeMillis;
        text2ImageEventReporter.getClass();
        Text2ImageEventReporter.reportGenerateFinish(shortVideoContext, title, length, 1, 0, i, currentTimeMillis);
        MethodTrace.end("Text2ImageRecordComponent@d61a.generate$3");
    }
}
