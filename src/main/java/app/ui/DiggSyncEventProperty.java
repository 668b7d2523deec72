/*
 * Shared INSTANCE of a property reference that reads the diggSyncEvent field of a
 * StoryViewerListState; the constructor passes the field name and getter signature to
 * StatePropertyReference, and get throws ClassCastException for any other state type.
 */
package app.ui;

public final class DiggSyncEventProperty extends StatePropertyReference {
   public static final DiggSyncEventProperty INSTANCE = new DiggSyncEventProperty();

   public DiggSyncEventProperty() {
      super(StoryViewerListState.class, "diggSyncEvent", "getDiggSyncEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   public final Object get(Object state) {
      return ((StoryViewerListState)state).diggSyncEvent;
   }
}
