/*
 * Returns the seven ability and bridge-method classes of this search module, built from a new
 * array on every call.
 */
package app.ui;

import java.util.List;

public final class ModuleRegistry {
   public static List getAbilityClasses() {
      Class[] classes = new Class[]{EcSearchSingleColAbility.class, EcSearchShopListRefreshAbility.class, EcSearchRenderAbility.class, EcSearchInsertCardAbility.class, EcSearchPromotionCloseAbility.class, FetchInsertCardMethod.class, EcSearchBridgeMethod.class};
      return ListUtils16.listOf(classes);
   }
}
