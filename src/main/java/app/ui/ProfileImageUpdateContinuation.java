/*
 * Turns a success flag and a data value into a Pair as a three-argument suspend lambda. invoke
 * stores both into a fresh instance and runs invokeSuspend at once, which returns Pair(isSuccess,
 * data).
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0Wpr;
import X._0mlP;
import X._0myo;

@_0myo(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.viewholder.AIContentExploreAISelfViewHolder$updateProfileImage$1$1",
   f = "AIContentExploreAISelfViewHolder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ProfileImageUpdateContinuation extends _0mlP implements _0Wpr {
   public boolean isSuccess;
   public Object data;

   public ProfileImageUpdateContinuation(final _03KS<? super ProfileImageUpdateContinuation> $completion) {
      // 3 matches the three invoke arguments: success, value and completion.
      super(3, (_03KS)$completion);
   }

   @Override
   public final Object invoke(Object success, Object value, Object completion) {
      // The unboxing cast throws ClassCastException for a non-Boolean and NullPointerException for
      // null.
      final boolean booleanValue = (Boolean) success;
      final ProfileImageUpdateContinuation continuation = new ProfileImageUpdateContinuation((_03KS) completion);
      continuation.isSuccess = booleanValue;
      continuation.data = value;
      return continuation.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("AIContentExploreAISelfViewHolder@2972.updateProfileImage$1$1");
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      // data passes through as given, so a null value yields a Pair whose second is null.
      final Pair pair = new Pair<>(this.isSuccess, this.data);
      TraceSection.end("AIContentExploreAISelfViewHolder@2972.updateProfileImage$1$1");
      return pair;
   }
}
