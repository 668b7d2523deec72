package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.alvevex.ui.AlveVexPullUpLayout;

/**
 * Builds a new AlveVexPullUpLayout per inflation, passing the XML attributes straight through.
 */
public final class AlveVexPullUpLayoutFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new AlveVexPullUpLayout(context, attrs);
    }
}
