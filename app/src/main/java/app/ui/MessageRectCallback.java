/*
 * Reports and reads screen rectangles by string key and checks whether a list row is visible; the
 * send listeners key rectangles by message uuid.
 */
package app.ui;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public interface MessageRectCallback {
    Rect getRect(String str);

    boolean isVisible(RecyclerView.ViewHolder viewHolder);

    void reportRect(String str, Rect rect);
}
