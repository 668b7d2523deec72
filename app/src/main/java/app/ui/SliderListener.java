/*
 * Declares callbacks for a float progress value and an integer step.
 */
package app.ui;

public abstract class SliderListener {
    public abstract void onProgress(float progress);

    public abstract void onStep(int step);
}
