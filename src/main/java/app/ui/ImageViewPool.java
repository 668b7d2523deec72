/*
 * Fixed-capacity stack of idle ImageViews: release pushes a view and hides it, acquire pops the
 * most recently released one, and size counts the filled slots starting at index 0.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageViewPool implements ObjectPool3<ImageView> {
    public final ImageView[] pool;
    public final int maxSize;
    public int size;


    public ImageViewPool(int count) {
        this.maxSize = count;
        this.pool = new ImageView[count];
    }

    @Override
    public final ImageView acquire() {
        // Returns null when the pool is empty; FlyHeartAnimator and TapBubbleAnimator then create
        // a new view.
        if (this.size > 0) {
            int index = this.size - 1;
            if (index < this.maxSize) {
                ImageView view = this.pool[index];
                // Clears the slot so the pool no longer holds a reference to a view it has handed
                // out.
                this.pool[index] = null;
                this.size = index;
                StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                        .append("maxSize: ").append(this.maxSize)
                        .append(", acquire: ").append(view != null)
                        .append(", size: ").append(this.size));
                return view;
            }
        }
        return null;

    }

    @Override
    public final boolean release(ImageView item) {
        // An identity scan rejects a view that is already pooled, so the same view cannot occupy
        // two slots.
        for (int i = 0; i < this.size; ++i) {
            if (this.pool[i] == item) {
                return false;
            }
        }
        // When the pool is full, the view is neither hidden nor stored, and false is returned.
        if (this.size < this.maxSize) {
            ViewUtils5.setViewVisibility(4, item);
            this.pool[this.size] = item;

            this.size = this.size + 1;
            return true;
        }
        return false;
    }
}
