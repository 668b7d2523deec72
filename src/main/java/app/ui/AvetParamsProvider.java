/*
 * Supplies tracking parameters by parsing the avet parameter string from the scene's publish edit
 * model on every call; reset does nothing, so no state is kept between calls.
 */
package app.ui;

import java.util.Map;

public final class AvetParamsProvider implements InspirationTrackParams {

   public final StickerTextScene editorContext;

   public AvetParamsProvider(StickerTextScene editorContext) {
      this.editorContext = editorContext;
   }

   @Override
   public void reset() {
   }

   @Override
   public Map<String, String> getTrackParams() {
      return AvetParamsParser.parse(this.editorContext.getPublishEditModel().getAvetParameter()).params;
   }
}
