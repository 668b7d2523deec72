/*
 * Exposes StateCopier's panelItemList field as a read-only property reference through one shared
 * INSTANCE. get casts the receiver to StateCopier.
 */
package app.ui;

public final class PanelItemListProperty extends PropertyReference {
   public static final PanelItemListProperty INSTANCE = new PanelItemListProperty();

   @Override
   public final Object get(Object receiver) {
      return ((StateCopier)receiver).panelItemList;
   }

   public PanelItemListProperty() {
      super(StateCopier.class, "panelItemList", "getPanelItemList()Ljava/util/List;", 0);
   }
}
