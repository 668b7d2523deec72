/*
 * Setter contract for graphics-layer properties: scale, rotation, translation, transform origin,
 * camera distance, alpha, shadow elevation and colors, outline, shape, clip and compositing
 * strategy.
 */
package app.ui;

public interface GraphicsLayerScope extends PointerDensityScope {
    void setCameraDistance(float f);

    void setRotationX(float f);

    void setRotationY(float f);

    void setRotationZ(float f);

    void setScaleX(float f);

    void setOutline(Outline outline);

    void setScaleY(float f);

    void setShadowElevation(float f);

    void setTranslationX(float f);

    void setClip(boolean z);

    void setTranslationY(float f);

    void setAmbientShadowColor(long j);

    void setSpotShadowColor(long j);

    void setCompositingStrategy(int i);

    void setTransformOrigin(long j);

    void setShape(Shape shape);

    void setAlpha(float f);
}
