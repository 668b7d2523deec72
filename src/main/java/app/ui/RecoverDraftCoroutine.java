/*
 * Restores a saved draft into the input component as a coroutine body that never suspends. It acts
 * only in DEFAULT input mode. There it selects the saved prompt when a prompt id exists, turns
 * each media URL into a new InputImage with a random id, and sets the component's text and images
 * through setInputData in REPLACE mode. The trace begun on entry is ended on both return paths.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineMetadata(c = "com.ss.android.ugc.tools.chat.input.component.AiChatInputFeatureComponent$recoverDraft$2", f = "AiChatInputFeatureComponent.kt", l = {}, m = "invokeSuspend")
public final class RecoverDraftCoroutine extends SuspendLambda implements Function2 {
  public final AiChatDraftContent draft;
  public final AiChatInputComponent component;
  public RecoverDraftCoroutine(AiChatInputComponent component, AiChatDraftContent draft, Continuation<? super RecoverDraftCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.component = component;
    this.draft = draft;
  }
  @Override
  public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new RecoverDraftCoroutine(this.component, this.draft, (Continuation) continuation);
  }
  @Override
  public Object invoke(Object obj, Object obj2) {
    return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }
  @Override
  public Object invokeSuspend(Object result) {
    TraceLogger.begin("AiChatInputFeatureComponent@26d0.recoverDraft$2");
    CoroutineSingletons.getCoroutineSuspended();
    ResultUtils.throwOnFailure(result);
    if (((InputStates) this.component.getState()).inputMode != InputMode3.DEFAULT) {
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AiChatInputFeatureComponent@26d0.recoverDraft$2");
      return unit;
    }
    if (this.draft.getSelectedPromptId() != null) {
      this.component.pendingSessionId = this.draft.getTextContent();
      PromptEditorView promptEditorView = this.component.getActionBarApi2();
      // The prompt editor may be absent; then the prompt selection is skipped, but the text and
      // images are still restored.
      if (promptEditorView != null) {
        promptEditorView.setSelectedPromptId(this.draft.getSelectedPromptId());
      }
    }
    AiChatInputComponent aichatinputcomponent = this.component;
    String textContent = this.draft.getTextContent();
    List<String> mediaUrlList = this.draft.getMediaUrlList();
    List<InputImage> inputImages = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(mediaUrlList, 10));
    // Each URL yields exactly one InputImage in list order, so a draft with two URLs restores two
    // images.
    Iterator<String> iterator = mediaUrlList.iterator();
    while (iterator.hasNext()) {
      String url = iterator.next();
      // Only the fresh random id and the URL carry draft data; the other arguments are fixed
      // zeros, false and null.
      inputImages.add(new InputImage(UuidUtil.randomUuid(), url, 0, 0, 0L, false, null, 252));
    }
    // The text and the images go in together in one call, after the prompt selection above.
    aichatinputcomponent.setInputData(textContent, inputImages, InputDataMode.REPLACE);
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("AiChatInputFeatureComponent@26d0.recoverDraft$2");
    return unit;
  }
}
