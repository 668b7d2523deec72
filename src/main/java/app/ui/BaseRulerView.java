/*
 * Abstract Android View holding shared ruler state as public fields with final accessors: the time
 * range source, horizontal screen position, parent width, scale, time per mark, current progress
 * and a desired width and height. Subclasses define how the desired size is computed, and
 * updateHope stores the results in hopeWidth and hopeHeight.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public abstract class BaseRulerView extends View {
  public RangeRequest request;
  public float xOnScreen;
  public float parentWidth;
  public float scaleRuler;
  public long levelTime;
  public long curProgress;
  public float hopeWidth;
  public float hopeHeight;

  /**
   * The desired size is not computed here, so hopeWidth and hopeHeight stay zero until updateHope
   * runs.
   */
  public BaseRulerView(Context context, RangeRequest request) {
    super(context);
    setRequest(request);
  }

  public final RangeRequest getRequest() {
    return request;
  }

  public final void setRequest(RangeRequest request) {
    this.request = request;
  }

  public final float getXOnScreen() {
    return xOnScreen;
  }

  public final void setXOnScreen(float x) {
    xOnScreen = x;
  }

  public final float getParentWidth() {
    return parentWidth;
  }

  public final void setParentWidth(float width) {
    parentWidth = width;
  }

  /**
   * Unlike the float overload, this one also recomputes the desired size; Java picks it only when
   * the argument is an int, so passing a float skips updateHope.
   */
  public final void setParentWidth(int width) {
    parentWidth = width;
    updateHope();
  }

  public final float getScaleRuler() {
    return scaleRuler;
  }

  public final void setScaleRuler(float scale) {
    scaleRuler = scale;
  }

  public final long getLevelTime() {
    return levelTime;
  }

  public final void setLevelTime(long time) {
    levelTime = time;
  }

  public final long getCurProgress() {
    return curProgress;
  }

  public final void setCurProgress(long progress) {
    curProgress = progress;
  }

  public final float getHopeWidth() {
    return hopeWidth;
  }

  public final void setHopeWidth(float width) {
    hopeWidth = width;
  }

  public final float getHopeHeight() {
    return hopeHeight;
  }

  public final void setHopeHeight(float height) {
    hopeHeight = height;
  }

  public abstract float computeHopeWidth();

  public abstract float computeHopeHeight();

  /**
   * Width is stored before computeHopeHeight runs, so a subclass height computation can read the
   * fresh hopeWidth.
   */
  public void updateHope() {
    hopeWidth = computeHopeWidth();
    hopeHeight = computeHopeHeight();
  }
}
