package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a tag of "assem_" followed by the name from ClassResolver. The tag is rebuilt on every
 * call.
 */
public final class AssemTagLambdaB extends LambdaBase implements Function0 {
   public final AssemType $this_tag;

   public AssemTagLambdaB(AssemType assem) {
      super(0);
      this.$this_tag = assem;
   }

   @Override
   public Object invoke() {
      StringBuilder builder = StringBuilderCache.obtain();
      builder.append("assem_");
      builder.append(ClassResolver.resolveClass(this.$this_tag).getName());
      return StringBuilderCache.release(builder);
   }
}
