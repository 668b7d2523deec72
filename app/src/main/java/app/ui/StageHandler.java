/*
 * Callbacks for each lifecycle event of a named stage, and each one is given the stage name.
 */
package app.ui;

public interface StageHandler {
   void onStageStart(String stageName);

   void onStageEnd(String stageName);

   void onStagePause(String stageName);

   void onStageResume(String stageName);

   void onStageError(String stageName);
}
