/*
 * Contract for the verification page's analytics hooks. It exposes the page's mutable SegmentStats
 * and receives callbacks for page shows, pop-ups, button clicks, and the start and result of face
 * and sound verification, some with values to report.
 */
package app.ui;

public interface AITheaterVerifyView extends ComponentMarker {
   SegmentStats getVerifyState();

   void onCloseVerifyPageClick();

   void onContinueClick(int castWithLimit);

   void onExitClick();

   void onFaceSoundVerifyBegin(int verifyType);

   void onFaceSoundVerifyPageShow();

   void onFaceSoundVerifyResult(int verifyType, int verifyTurns, String resultType, String resultCode, long costTime);

   void onKeepWaitClick();

   void onMinimizeVerifyClick();

   void onMinimizeVerifyResult(String resultType, String resultCode);

   void onNotRetakeClick();

   void onRetakePopShow();

   void onRetakeVerifyClick(String retakeSceneName);

   void onStopUploadPopShow();
}
