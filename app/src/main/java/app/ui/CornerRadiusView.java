/*
 * Extends the GradientView2 contract with one setter that takes a float radius.
 */
package app.ui;

public interface CornerRadiusView extends GradientView2 {
    void setRadius(float f);
}
