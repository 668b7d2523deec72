/*
 * Declares callbacks to report notice success, hide the notice and update its score.
 */
package app.ui;

public interface ChatNoticeViewModel {
   void onSuccess();

   void hide();

   void updateScore(StickerTriggerType triggerType);
}
