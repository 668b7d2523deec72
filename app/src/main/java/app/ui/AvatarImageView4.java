package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;

/**
 * An image view that shows a user's avatar.
 */
public class AvatarImageView4 extends SmartImageView {
    public AvatarImageView4(Context context) {
        super(context);
    }

    public AvatarImageView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
