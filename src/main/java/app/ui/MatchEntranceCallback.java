/*
 * Receives a battle info response and an integer when a match entrance is dispatched, logs the
 * captured match type with the response as JSON, and forwards both to the captured params'
 * dispatch callback.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The three fields are captured when the callback is built and are read on each invoke.
 */
public final class MatchEntranceCallback extends LambdaBase implements Function2 {
   public final int $matchType;
   public final SeiEntranceParams $params;
   public final MatchType $matchTypeEnum;

   public MatchEntranceCallback(int matchType, SeiEntranceParams params, MatchType matchTypeEnum) {
      super(2);
      this.$matchType = matchType;
      this.$params = params;
      this.$matchTypeEnum = matchTypeEnum;
   }

   @Override
   public final Object invoke(Object responseObj, Object valueObj) {
      BattleInfoResponse response = (BattleInfoResponse)responseObj;
      int value = ((Number) valueObj).intValue();
      StringBuilder logBuilder = StringBuilderUtils.obtain();
      logBuilder.append("dispatchSeiEntrance");
      logBuilder.append(": sei_audience_competition Dispatch match SEI entrance success,matchType = ");
      logBuilder.append(this.$matchType);
      logBuilder.append(", validatedBattleInfo=");
      logBuilder.append(JsonConverterHolder.toJson(response));
      Logger20.info("CompetitionAudienceLauncher", StringBuilderUtils.build(logBuilder));
      this.$params.dispatchCallback.invoke(new BattleMatchData(this.$matchTypeEnum, response, value));
      return Unit.INSTANCE;
   }
}
