/*
 * Immutable value holding a template effect, its font effect and four strings, passed whole to
 * onResourceReady and to the font-loading result functions.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class TemplateFontResult {
   public final Effect effect;
   public final Effect fontEffect;
   public final String fontPath;
   public final String textTitle;
   public final String extraPath;
   public final String tag;

   public TemplateFontResult(Effect effect, Effect fontEffect, String fontPath, String textTitle, String extraPath, String tag) {
      this.effect = effect;
      this.fontEffect = fontEffect;
      this.fontPath = fontPath;
      this.textTitle = textTitle;
      this.extraPath = extraPath;
      this.tag = tag;
   }

   /**
    * The five-argument form fills tag with an empty string.
    */
   public TemplateFontResult(Effect effect, Effect fontEffect, String fontPath, String textTitle, String extraPath) {
      this(effect, fontEffect, fontPath, textTitle, extraPath, "");
   }
}
