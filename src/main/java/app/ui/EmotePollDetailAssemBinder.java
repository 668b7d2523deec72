/*
 * Binder function run against an Assembler that binds the held EmotePollDetailAssem's UI content,
 * configured by EmotePollOptionsAssemConfig over the held view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollDetailAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollDetailAssemBinder extends LambdaBase implements Function1 {
   public final EmotePollDetailAssem assem;
   public final View view;

   public EmotePollDetailAssemBinder(EmotePollDetailAssem assem, View view) {
      super(1);
      this.assem = assem;
      this.view = view;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // A fresh config wraps the captured view; its findViewById lookup runs only when that config
      // is invoked, not here.
      assembler.bindUIContent(this.assem, new EmotePollOptionsAssemConfig(view));
      return Unit.INSTANCE;
   }
}
