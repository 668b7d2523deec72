/*
 * Appends each challenge reported through ChallengeCallback to the challenge list of the
 * VideoPublishEditModel given at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;

public final class ChallengeSink implements ChallengeCallback {
   public final VideoPublishEditModel editModel;

   public ChallengeSink(VideoPublishEditModel model) {
      this.editModel = model;
   }

   @Override
   public final void onChallenge(AVChallenge challenge) {
      if (challenge != null) {
         // The list is created on the first non-null challenge. Null challenges are dropped, and a
         // repeated challenge is appended again.
         if (editModel.challenges == null) {
            editModel.challenges = new ArrayList<>();
         }
         editModel.challenges.add(challenge);
      }
   }
}
