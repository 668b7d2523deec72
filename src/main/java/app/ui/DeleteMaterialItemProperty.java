/*
 * Property reference that reads deleteMaterialItem from a MaterialListState; the constructor
 * passes the owner type, field name and JVM getter descriptor to the base class.
 */
package app.ui;

public final class DeleteMaterialItemProperty extends PropertyReference3 {
   public static final DeleteMaterialItemProperty INSTANCE = new DeleteMaterialItemProperty();

   @Override
   public final Object get(Object state) {
      return ((MaterialListState) state).deleteMaterialItem;
   }

   public DeleteMaterialItemProperty() {
      super(MaterialListState.class, "deleteMaterialItem", "getDeleteMaterialItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }
}
