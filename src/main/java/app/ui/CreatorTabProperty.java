/*
 * Shared object whose get casts its argument to FragmentSwitchState and returns its creatorTab
 * field, an EcInboxTabData.
 */
package app.ui;

public final class CreatorTabProperty extends PropertyReference {
   public static final CreatorTabProperty INSTANCE = new CreatorTabProperty();

   @Override
   public  Object get(Object state) {
      return ((FragmentSwitchState)state).creatorTab;
   }

   public CreatorTabProperty() {
      super(FragmentSwitchState.class, "creatorTab", "getCreatorTab()Lcom/ss/android/ugc/aweme/ecommerce/base/messagecenter/EcInboxTabData;", 0);
   }
}
