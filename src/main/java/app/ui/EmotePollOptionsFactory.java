/*
 * Zero-argument function that wraps the view model's current source state in a new
 * EmotePollOptionsHolder; each invoke reads the source again and creates a fresh holder.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.vm.EmotePollStartVM;

import kotlin.jvm.functions.Function0;

public final class EmotePollOptionsFactory extends LambdaBase implements Function0 {
   public final EmotePollStartVM vm;

   public EmotePollOptionsFactory(EmotePollStartVM vm) {
      super(0);
      this.vm = vm;
   }

   @Override
   public final Object invoke() {
      return new EmotePollOptionsHolder(this.vm.getSource());
   }
}
