/*
 * Bundles an effect's id, resource path and extra JSON settings with the layout lists before and
 * after the effect. The tag and mix mode are set after construction. toString renders every field
 * except the mix mode.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class EffectMixParams {
   public String effectTag;
   public EffectMixMode mixMode;
   public final List<LayoutItem2> layoutBeforeEffect;
   /**
    * Unlike layoutBeforeEffect, this field is not final and can be replaced after construction.
    */
   public List<LayoutItem2> layoutAfterEffect;
   public final String effectId;
   public final String effectPath;
   public final JSONObject extraParams;

   public EffectMixParams(List<LayoutItem2> layoutBeforeEffect, List<LayoutItem2> layoutAfterEffect, String effectId, String effectPath, JSONObject extraParams) {
      this.layoutBeforeEffect = layoutBeforeEffect;
      this.layoutAfterEffect = layoutAfterEffect;
      this.effectId = effectId;
      this.effectPath = effectPath;
      this.extraParams = extraParams;
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("EffectMixParams{layoutBeforeEffect=").append(this.layoutBeforeEffect)
            .append(", layoutAfterEffect=").append(this.layoutAfterEffect).append(", effectId='").append(this.effectId).append('\'')
            .append(", effectPath='").append(this.effectPath).append('\'').append(", extraParams=").append(this.extraParams)
            .append(", effectTag='").append(this.effectTag).append('}'));
   }
}
