/*
 * Base holder that keeps its item view and mutable start and end offsets.
 */
package app.ui;

import android.view.View;

public abstract class PhotoViewHolderBase {
    public final View itemView;
    public int startOffset;
    public int endOffset;

    public PhotoViewHolderBase(View view) {
        this.itemView = view;
    }
}
