/*
 * Turns challenge-list events into calls of two Kotlin functions that take a HashtagStruct: each
 * click or select builds a new HashtagStruct carrying only the challenge's name and passes it to
 * onClick or onSelect.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.sticker.data.HashtagStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HashtagChallengeListener implements ChallengeListener<ChallengeItem> {
   public final Function1<HashtagStruct, Unit> onClick;
   public final Function1<HashtagStruct, Unit> onSelect;

   public HashtagChallengeListener(Function1<? super HashtagStruct, Unit> onClick, Function1<? super HashtagStruct, Unit> onSelect) {
      // The casts only narrow the wildcard types; since each function is only ever given
      // HashtagStruct values, calling it through the narrower type holds.
      this.onClick = (Function1<HashtagStruct, Unit>)onClick;
      this.onSelect = (Function1<HashtagStruct, Unit>)onSelect;
   }

   @Override
   public final void onChallengeClick(ChallengeItem item) {
      Function1<HashtagStruct, Unit> callback = this.onClick;
      HashtagStruct struct = new HashtagStruct();
      AVChallenge challenge;
      String challengeName;
      // A null item or an item with no challenge still fires the callback, with a null hashtag
      // name.
      if (item != null && (challenge = item.challenge) != null) {
         challengeName = challenge.challengeName;
      } else {
         challengeName = null;
      }

      struct.setHashtagName(challengeName);
      callback.invoke(struct);
   }

   @Override
   public final void onChallengeSelect(ChallengeItem item) {
      Function1<HashtagStruct, Unit> callback = this.onSelect;
      HashtagStruct struct = new HashtagStruct();
      AVChallenge challenge;
      String challengeName;
      // Same null handling as onChallengeClick, but the struct goes to onSelect.
      if (item != null && (challenge = item.challenge) != null) {
         challengeName = challenge.challengeName;
      } else {
         challengeName = null;
      }

      struct.setHashtagName(challengeName);
      callback.invoke(struct);
   }
}
