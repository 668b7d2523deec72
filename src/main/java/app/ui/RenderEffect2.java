package app.ui;

@Annotation2
public interface RenderEffect2 {
   /**
    * Draws the effect. The content appears only if the implementation calls scope.drawContent2.
    */
   void draw(DrawContentScope scope);
}
