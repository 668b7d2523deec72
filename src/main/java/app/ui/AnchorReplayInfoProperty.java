/*
 * Exposes the anchorReplayInfoData field of a LiveHighlightState as one shared property reference,
 * handing the base class the state class, field name and getter descriptor.
 */
package app.ui;

public final class AnchorReplayInfoProperty extends PropertyReference {
   public static final AnchorReplayInfoProperty INSTANCE = new AnchorReplayInfoProperty();

   public AnchorReplayInfoProperty() {
      super(LiveHighlightState.class, "anchorReplayInfoData", "getAnchorReplayInfoData()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).anchorReplayInfoData;
   }
}
