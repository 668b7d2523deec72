/*
 * Zero-argument function that returns the supervisor held by the CellContextData found in the
 * emoji animation assem's hierarchy.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimAssem;

import kotlin.jvm.functions.Function0;

public final class PrepareEmojiAnimSupervisor extends LambdaBase implements Function0 {
   public final EmojiAnimAssem assem;

   @Override
   public final Object invoke() {
      EmojiAnimAssem owner = this.assem;
      boolean prepared = owner.checkSupervisorPrepared();
      HierarchyDataLoader loader = new HierarchyDataLoader(owner, CellContextData.class, null);
      // The loader and lazy value are built fresh on every call, so nothing is cached between
      // invocations.
      return ((CellContextData)(new LazyValue2(loader, prepared)).getValue()).supervisor;
   }

   public PrepareEmojiAnimSupervisor(EmojiAnimAssem assem) {
      super(0);
      this.assem = assem;
   }
}
