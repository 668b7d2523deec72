package app.ui;

/**
 * Contract for producing text from TextArgs and for preloading for a given scene.
 */
public interface EffectTextProvider {
   String getText(TextArgs args);

   void preload(PreloadScene5 scene);
}
