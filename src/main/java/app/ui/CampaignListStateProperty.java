/*
 * Provides one shared Kotlin property reference that reads campaignListState from an
 * EffectEditState; passing any other type to get throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CampaignListStateProperty extends PropertyReference1Impl {
   public static final CampaignListStateProperty INSTANCE = new CampaignListStateProperty();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).campaignListState;
   }

   public CampaignListStateProperty() {
      super(EffectEditState.class, "campaignListState", "getCampaignListState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
