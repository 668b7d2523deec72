/*
 * Property reference to the prompts field of ResultWrapper6, kept as one shared instance; get
 * casts its argument to that type and reads the field.
 */
package app.ui;

public final class PromptsPropertyRef extends PropertyRefBase {
   public static final PromptsPropertyRef INSTANCE = new PromptsPropertyRef();

   @Override
   public final Object get(Object arg) {
      return ((ResultWrapper6)arg).prompts;
   }

   public PromptsPropertyRef() {
      super(ResultWrapper6.class, "prompts", "getPrompts()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
