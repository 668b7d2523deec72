/*
 * Contract exposing user-level generation data and mention exception events as LiveData.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public interface InputBoxEventsApi extends ApiComponent {
   LiveData<GenerationData> getUserLevelLive();

   LiveData<MentionExceptionEvent> getMentionLive();
}
