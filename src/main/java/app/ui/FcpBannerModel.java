/*
 * Template model for an info bar. parse reads the template's fields map and replaces the
 * InfoBarTemplateField data with content text, action key, font size and color, and optional front
 * and back icons. Each value is kept only if it has the expected type; otherwise it becomes null,
 * or 0 for icon sizes. isValid then checks the info bar's text, so parse must run before the
 * model's validity is trusted.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.FcpTemplateActionGroup;
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FcpBannerModel extends FcpTemplateModel<InfoBarTemplateField> {
   public final String key;
   /**
    * Replaced whole on each parse; until then it is the placeholder built in the constructor.
    */
   public InfoBarTemplateField infoBar;
   /**
    * Insertion-ordered map returned by getActionGroups; parse does not touch it.
    */
   public Map<String, FcpTemplateActionGroup> actionGroups;

   public FcpBannerModel(FcpUiTemplate template, String key) {
      super(template);
      this.key = key;
      this.infoBar = new InfoBarTemplateField(0);
      this.actionGroups = new LinkedHashMap<>();
   }

   @Override
   public final Map<String, FcpTemplateActionGroup> getActionGroups() {
      return this.actionGroups;
   }

   @Override
   public final InfoBarTemplateField getData() {
      return this.infoBar;
   }

   @Override
   public final void parse() {
      FcpUiTemplate template = this.template;
      Map<String, Object> fieldsMap;
      // A missing template or fields map is treated as an empty map, so every field below comes
      // out null.
      if (template == null || (fieldsMap = template.getFieldsMap()) == null) {
         fieldsMap = MapsHelper.emptyMap();
      }

      Object contentValue = fieldsMap.get("content");
      String content;
      // A content value that is not a string, such as a number, is dropped rather than converted.
      if (contentValue instanceof String) {
         content = (String)contentValue;
      } else {
         content = null;
      }

      Object actionKeyValue = fieldsMap.get("action_key");
      String actionKey;
      if (actionKeyValue instanceof String) {
         actionKey = (String)actionKeyValue;
      } else {
         actionKey = null;
      }

      Object frontIconValue = fieldsMap.get("front_icon");
      Map frontIconMap;
      // front_icon must be a map; any other value leaves the front icon null.
      if (frontIconValue instanceof Map) {
         frontIconMap = (Map)frontIconValue;
      } else {
         frontIconMap = null;
      }

      // Icon sizes go through ScreenUtils9.toDimension and then DimensionUtils2.dpToPx; a missing
      // or non-numeric width or height becomes 0, and a token that is not a string becomes null.
      IconModel2 frontIcon;
      if (frontIconMap != null) {
         Object tokenValue = frontIconMap.get("token");
         String token = tokenValue instanceof String ? (String)tokenValue : null;
         Object widthValue = frontIconMap.get("width");
         int width;
         if (widthValue instanceof Number) {
            width = DimensionUtils2.dpToPx(ScreenUtils9.toDimension((Number)widthValue));
         } else {
            width = 0;
         }

         Object heightValue = frontIconMap.get("height");
         int height;
         if (heightValue instanceof Number) {
            height = DimensionUtils2.dpToPx(ScreenUtils9.toDimension((Number)heightValue));
         } else {
            height = 0;
         }

         frontIcon = new IconModel2(token, width, height);
      } else {
         frontIcon = null;
      }

      Object backIconValue = fieldsMap.get("back_icon");
      IconModel2 backIcon;
      // back_icon is read the same way as front_icon.
      if (backIconValue instanceof Map) {
         Map backIconMap = (Map)backIconValue;
         Object tokenValue = backIconMap.get("token");
         String token = tokenValue instanceof String ? (String)tokenValue : null;
         Object widthValue = backIconMap.get("width");
         int width;
         if (widthValue instanceof Number) {
            width = DimensionUtils2.dpToPx(ScreenUtils9.toDimension((Number)widthValue));
         } else {
            width = 0;
         }

         Object heightValue = backIconMap.get("height");
         int height = 0;
         if (heightValue instanceof Number) {
            height = DimensionUtils2.dpToPx(ScreenUtils9.toDimension((Number)heightValue));
         }

         backIcon = new IconModel2(token, width, height);
      } else {
         backIcon = null;
      }

      Object fontSizeValue = fieldsMap.get("font_size");
      String fontSize;
      if (fontSizeValue instanceof String) {
         fontSize = (String)fontSizeValue;
      } else {
         fontSize = null;
      }

      Object fontColorValue = fieldsMap.get("font_color");
      String fontColor;
      if (fontColorValue instanceof String) {
         fontColor = (String)fontColorValue;
      } else {
         fontColor = null;
      }

      // The argument order matters: front icon, content, back icon, action key, font size, font
      // color.
      this.infoBar = new InfoBarTemplateField(frontIcon, content, backIcon, actionKey, fontSize, fontColor);
   }

   @Override
   public final boolean isValid() {
      // Null text and blank text such as "   " both make the model invalid.
      String text = this.infoBar.text;
      return text != null && StringUtils13.isNotBlank(text);
   }
}
