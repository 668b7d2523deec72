/*
 * Binder function run against an Assembler that binds the held EmotePollStartAssem's UI content,
 * configured by EmotePollStartOptionsAssemConfig over the held view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollStartAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollStartAssemBinder extends LambdaBase implements Function1 {
   public final EmotePollStartAssem assem;
   public final View view;

   public EmotePollStartAssemBinder(EmotePollStartAssem assem, View view) {
      super(1);
      this.assem = assem;
      this.view = view;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // The child view lookup in the new config runs only when that config is invoked, against the
      // view captured at construction.
      assembler.bindUIContent(this.assem, new EmotePollStartOptionsAssemConfig(view));
      return Unit.INSTANCE;
   }
}
