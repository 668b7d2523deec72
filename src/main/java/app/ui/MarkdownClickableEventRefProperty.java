/*
 * Property reference to markdownTextClickableEvent on SearchPovCardVMState, shared through
 * INSTANCE; get casts the receiver, so any other receiver type throws ClassCastException, and
 * returns that field.
 */
package app.ui;

/**
 * Property reference to the markdownTextClickableEvent field of SearchPovCardVMState.
 */
public final class MarkdownClickableEventRefProperty extends PropertyReferenceBase {
   public static final MarkdownClickableEventRefProperty INSTANCE = new MarkdownClickableEventRefProperty();

   public MarkdownClickableEventRefProperty() {
      super(SearchPovCardVMState.class, "markdownTextClickableEvent", "getMarkdownTextClickableEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((SearchPovCardVMState)receiver).markdownTextClickableEvent;
   }
}
