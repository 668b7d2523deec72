/*
 * Contract for an asset action: lifecycle calls, point and range input, a level value, and access
 * to its definition and transform.
 */
package app.ui;

public interface AssetActionController {
    void applyPoints(int i, float f, float f2, boolean z);

    void applyRange(int i, float f, float f2, boolean z);

    AssetActionDefinition getDefinition();

    AssetTransform getTransform();

    void reset();

    void setLevel(float f);

    void start();

    void stop();

    void update(int i);
}
