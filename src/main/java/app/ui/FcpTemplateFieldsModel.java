/*
 * Template model that keeps the template's raw fields map as its data without interpreting it.
 * parse swaps in that map, or an empty one when the template or its map is null, and isValid
 * always returns true.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.FcpTemplateActionGroup;
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FcpTemplateFieldsModel extends FcpTemplateModel<Map<String, ? extends Object>> {
   public Map<String, FcpTemplateActionGroup> actionGroups = new LinkedHashMap<>();
   /**
    * Empty until parse runs; after that it holds whatever getFieldsMap returned.
    */
   public Map<String, ? extends Object> fields = new LinkedHashMap<>();

   public FcpTemplateFieldsModel(FcpUiTemplate template) {
      super(template);
   }

   @Override
   public final Map<String, FcpTemplateActionGroup> getActionGroups() {
      return this.actionGroups;
   }

   @Override
   public final Map<String, ? extends Object> getData() {
      return this.fields;
   }

   @Override
   public final void parse() {
      FcpUiTemplate template = this.template;
      Map<String, Object> fieldsMap;
      if (template == null || (fieldsMap = template.getFieldsMap()) == null) {
         fieldsMap = MapsHelper.emptyMap();
      }

      this.fields = fieldsMap;
   }

   @Override
   public final boolean isValid() {
      return true;
   }
}
