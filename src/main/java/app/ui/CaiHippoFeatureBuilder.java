/*
 * Accumulates decoded CaiHippoFeature fields; build() constructs the message only when
 * feature_key, group_key, platform and group_id are all set, while ty may stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiHippoFeature;

public final class CaiHippoFeatureBuilder extends Message.Builder<CaiHippoFeature, CaiHippoFeatureBuilder> {
   public String featureKey;
   public String groupKey;
   public Integer groupId;
   public Integer platform;
   public String ty;

   public CaiHippoFeature build() {
      String featureKey = this.featureKey;
      if (featureKey != null) {
         String groupKey = this.groupKey;
         if (groupKey != null) {
            Integer platform = this.platform;
            if (platform != null) {
               Integer groupId = this.groupId;
               if (groupId != null) {
                  // Arguments follow the constructor's order, which puts ty before groupId, not
                  // the order the fields are declared in here.
                  return new CaiHippoFeature(this.featureKey, this.groupKey, platform, this.ty, groupId, this.buildUnknownFields());
               }
            }
         }
      }

      // Reports the missing required fields; not expected to return
      ListUtils15.missingRequiredFields(this.featureKey, "feature_key", this.groupKey, "group_key", this.platform, "platform", this.groupId, "group_id");
      // Ends the failure path so no value is returned; reaching it would throw a
      // NullPointerException.
      throw null;
   }

   public CaiHippoFeatureBuilder() {
   }
}
