/*
 * Sheet host contract: create, attach and show a content view, follow slide offsets and switch to
 * full screen.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public interface SheetHost2 {
    void attachContent(View view);

    View createContentView(Context context);

    void onSlide(View view, float offset);

    // setFullScreen(boolean): Unit
    void setFullScreen(boolean fullScreen);

    void show();
}
