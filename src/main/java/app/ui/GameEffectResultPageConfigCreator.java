/*
 * Rebuilds a GameEffectResultPageConfig from a Parcel by reading its nine values in a fixed
 * sequence and passing them to the constructor in that order. The reads must follow the order and
 * encoding the parcel was written with, or every later field is misread.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent;
import com.ss.android.ugc.aweme.interactive.task.game.GameEffectResultPageConfig;
import com.ss.android.ugc.aweme.interactive.task.game.GameInfo;
import com.ss.android.ugc.aweme.interactive.task.game.GamePlayResult;

public final class GameEffectResultPageConfigCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      GamePlayResult score = null;
      // An int flag comes before the optional score: a nonzero flag means a GamePlayResult
      // follows, while 0 leaves score null and nothing more is read for it.
      if(parcel.readInt() != 0) {
         score = (GamePlayResult) GamePlayResult.CREATOR.createFromParcel(parcel);
      }

      // readParcelable handles its own null marker, so these two values need no separate flag.
      GameParticipantScoreComponent component = (GameParticipantScoreComponent)parcel.readParcelable(GameEffectResultPageConfig.class.getClassLoader());
      GameParticipantScoreComponent teamScore = (GameParticipantScoreComponent)parcel.readParcelable(GameEffectResultPageConfig.class.getClassLoader());
      String participantText = parcel.readString();
      String effectId = parcel.readString();
      String gameId = parcel.readString();
      GameInfo gameInfo = null;
      if(parcel.readInt() != 0) {
         gameInfo = (GameInfo) GameInfo.CREATOR.createFromParcel(parcel);
      }

      // Read as a plain int, so this value is never null.
      int bestHistoryTime = parcel.readInt();
      GameMainFlowEventParameters mainFlowEventParameters = (GameMainFlowEventParameters)parcel.readParcelable(GameEffectResultPageConfig.class.getClassLoader());
      return new GameEffectResultPageConfig(score, component, teamScore, participantText, effectId, gameId, gameInfo, bestHistoryTime, mainFlowEventParameters);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GameEffectResultPageConfig[size];
   }
}
