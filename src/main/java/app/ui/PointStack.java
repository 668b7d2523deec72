/*
 * Holds a stack of audio record Points and lets callers look points up by index or playback
 * position, clamp an index, refresh, and take progress updates.
 */
package app.ui;

import com.ss.android.ugc.aweme.audiorecord.Point;

import java.util.Stack;

public interface PointStack {
    Stack<Point> getStack();
    void setStack(Stack<Point> stack);
    Point getLastPoint();
    int clampIndex(int requestedIndex);
    void update();
    Point pointAt(int index);
    int findIndex(int position, Point point);
    void onProgress(float progress);
}
