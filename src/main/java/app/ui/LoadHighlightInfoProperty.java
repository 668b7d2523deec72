/*
 * Exposes the loadHighlightInfo event field of a LiveHighlightState as one shared property
 * reference, handing the base class the state class, field name and getter descriptor.
 */
package app.ui;

public final class LoadHighlightInfoProperty extends PropertyReference {
   public static final LoadHighlightInfoProperty INSTANCE = new LoadHighlightInfoProperty();

   public LoadHighlightInfoProperty() {
      super(LiveHighlightState.class, "loadHighlightInfo", "getLoadHighlightInfo()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).loadHighlightInfo;
   }
}
