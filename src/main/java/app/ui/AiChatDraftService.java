/*
 * Fetches draft state through a continuation and updates the draft's images, video URL and
 * caption.
 */
package app.ui;

import java.util.List;

public interface AiChatDraftService extends ComponentMarker {
  Object fetchDraftState(Continuation<? super AiChatDraft> $completion);

  void updateDraftMedia(List<InputImage> images, String videoUrl, String caption);
}
