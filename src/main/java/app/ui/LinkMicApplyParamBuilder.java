/*
 * Mutable builder for LinkMicApplyParam2: callers assign the four public fields, and build checks
 * the invoke id, the flag and the business parameter before constructing.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicApplyParamBuilder extends Message.Builder<LinkMicApplyParam2, LinkMicApplyParamBuilder> {
   public String invokeId;
   public LinkMicPositionData2 positionData;
   public Boolean checkPerceptionCenter;
   public LinkMicMultiLiveBizApplyParams2 bizParam;

   public LinkMicApplyParamBuilder() {
   }

   public LinkMicApplyParam2 build() {
      // positionData is missing from both the check and the list that is passed on because it is
      // optional; the list pairs each required value with its proto field name.
      if(this.invokeId == null || this.checkPerceptionCenter == null || this.bizParam == null) {
         ListUtils15.missingRequired(new Object[]{this.invokeId, "invoke_id", this.checkPerceptionCenter, "check_perception_center", this.bizParam, "biz_param"});
      }

      return new LinkMicApplyParam2(this.invokeId, this.positionData, this.checkPerceptionCenter, this.bizParam, this.buildUnknownFields());
   }
}
