/*
 * When invoked, returns the child with id o9q from the grid layout it holds; ImageGridLayout
 * defers its third image view through it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class ImageView3Finder extends LambdaBase implements Function0 {
    public final ImageGridLayout imageGridLayout;

    public ImageView3Finder(ImageGridLayout imageGridLayout) {
        super(0);
        this.imageGridLayout = imageGridLayout;
    }

    @Override
    public final Object invoke() {
        return this.imageGridLayout.findViewById(R.id.o9q);
    }
}
