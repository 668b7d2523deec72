package app.ui;

import android.content.Context;
import android.view.View;

/**
 * Renderer selected through canHandle on a type string. subscribe returns a Disposable for the
 * registration.
 */
public interface RewardRenderer {
    boolean canHandle(String str);

    void clear();

    String getType(Object obj);

    void reset();

    void bindView(int i, int i2, Context context, View view);

    Disposable subscribe(BooleanCallback10 booleanCallback10);
}
