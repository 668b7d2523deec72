/*
 * Holds an effect with its name, path and template id, plus its category, item and sub indexes.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectInfo9 {
   public int categoryIndex;
   public Effect effect;
   public int itemIndex;
   public String name;
   public String path;
   public int subIndex;
   public String templateId;

   /**
    * Each index starts at -1 to mark it as unset.
    */
   public EffectInfo9() {
      this.subIndex = -1;
      this.itemIndex = -1;
      this.categoryIndex = -1;
   }
}
