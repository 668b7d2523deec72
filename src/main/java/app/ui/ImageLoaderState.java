/*
 * Base holder for an image's callback, drawable and count; createTask returns null unless a
 * subclass supplies a task.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public class ImageLoaderState {
    public DrawableCallback callback;
    public Drawable drawable;
    public int count;
    
    public ImageLoaderState() {}

    public ImageLoaderState(Drawable drawable, int count) {
        this.drawable = drawable;
        this.count = count;
    }

    public ImageTask createTask() {
        return null;
    }
}
