/*
 * Counting task that tracks elapsed time against a total and turns it into a
 * CompetitionStateChange tick. schedule advances elapsed by a step, rebuilds the tick and passes
 * it to onTick. isFinished compares elapsed with total. bindChannel hands the latest tick, with
 * CompetitionCountTimeEvent.class, to a DataChannel. start only runs onFinish.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.core.timer.CompetitionCountTimeEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountTaskImpl implements CountTask {
   public CountType mode = CountType.COUNT_DOWN;
   public BizType bizType = BizType.UNKNOWN;
   public SourceType3 sourceType = SourceType3.COUNT_DOWN;
   public final long interval;
   public TimeUnit unit = TimeUnit.SECONDS;
   public long elapsed;
   public final long total;
   public final boolean autoFinish;
   public final Function1<? super CompetitionStateChange, Unit> onTick;
   public final Function0<Unit> onFinish;
   public CompetitionStateChange tick;

   public CountTaskImpl(CountType mode, BizType bizType, SourceType3 sourceType, long interval, TimeUnit unit, long elapsed, long total, boolean autoFinish, Function1<? super CompetitionStateChange, Unit> onTick, Function0<Unit> onFinish) {
      this.mode = mode;
      this.bizType = bizType;
      this.sourceType = sourceType;
      this.interval = interval;
      this.unit = unit;
      this.elapsed = elapsed;
      this.total = total;
      this.autoFinish = autoFinish;
      this.onTick = onTick;
      this.onFinish = onFinish;
      // Built last, after every field it reads has been set, so the first tick reflects the
      // starting elapsed value.
      this.tick = this.createTick();
   }

   @Override
   public String getName() {
      return this.sourceType.name();
   }

   @Override
   public boolean isFinished() {
      return this.elapsed >= this.total;
   }

   @Override
   public boolean isAutoFinish() {
      return this.autoFinish;
   }

   @Override
   public void schedule(long interval, long totalMs, TimeUnit unit) {
      this.elapsed += interval;
      this.tick = this.createTick();
      Function1<? super CompetitionStateChange, Unit> callback = this.onTick;
      if (callback != null) {
         callback.invoke(this.tick);
      }

   }

   @Override
   public void start() {
      // start schedules nothing; it only invokes onFinish when one was given.
      Function0<Unit> callback = this.onFinish;
      if (callback != null) {
         callback.invoke();
      }
   }

   @Override
   public void bindChannel(DataChannel channel) {
      // A null channel is skipped; otherwise the current tick goes out, which before any schedule
      // call is the one built in the constructor.
      if (channel != null) {
         channel.nU(CompetitionCountTimeEvent.class, this.tick);
      }

   }

   // Counting up reports the elapsed time, counting down the time left.
   public final CompetitionStateChange createTick() {
      // Example: COUNT_DOWN with total 60 and elapsed 15 yields 45, and COUNT_UP yields 15. Any
      // mode other than COUNT_UP counts down.
      long value = this.mode == CountType.COUNT_UP ? this.elapsed : this.total - this.elapsed;
      return new CompetitionStateChange(this.mode, this.bizType, this.sourceType, this.interval, value, this.unit);
   }
}
