/*
 * Singleton property reference for markdownTextClickableEvent on SearchPovCardVMState; get casts
 * its receiver to that class and returns the field, whose getter descriptor names an AssemEvent
 * type.
 */
package app.ui;

/**
 * Property reference to the markdownTextClickableEvent field of SearchPovCardVMState.
 */
public final class MarkdownClickableEventProperty extends PropertyReferenceBase {
   public static final MarkdownClickableEventProperty INSTANCE = new MarkdownClickableEventProperty();

   public MarkdownClickableEventProperty() {
      super(SearchPovCardVMState.class, "markdownTextClickableEvent", "getMarkdownTextClickableEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((SearchPovCardVMState)receiver).markdownTextClickableEvent;
   }
}
