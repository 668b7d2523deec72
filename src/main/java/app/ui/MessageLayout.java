/*
 * A vertical panel with a padded background that shows an animated indicator above a message.
 * Every constructor inflates the same content and binds both children. The indicator's animation
 * follows the panel: it starts when the panel is attached while visible or is made visible, and
 * stops when the panel is detached or hidden. Empty messages are replaced by a default string.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public class MessageLayout extends LinearLayout {
    public DoubleColorBallView animator;
    public TextView messageText;

    public MessageLayout(Context context) {
        super(context);
        initViews();
    }

    public MessageLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public MessageLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.h40, this);
        // Orientation 1 is LinearLayout.VERTICAL, which stacks the inflated children.
        setOrientation(1);
        setBackground(DrawableUtils3.getDrawable(getContext(), R.drawable.e_g));
        int dpToPx = (int) DisplayUtils3.dpToPx(16.0f);
        setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        this.animator = (DoubleColorBallView) findViewById(R.id.avj);
        this.messageText = (TextView) findViewById(R.id.x2a);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Visibility 0 is View.VISIBLE, so a panel attached while hidden does not animate until
        // setVisibility makes it visible.
        if (getVisibility() == 0) {
            this.animator.start();
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach runs regardless of the running flag, unlike setVisibility.
        this.animator.stop();
    }

    public void setMessage(CharSequence charSequence) {
        // Null and empty text both fall back to the string resource, so the message area never
        // shows blank.
        if (TextUtils.isEmpty(charSequence)) {
            this.messageText.setText(getContext().getString(R.string.vvv));
        } else {
            this.messageText.setText(charSequence);
        }
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == 0) {
            this.animator.start();
        } else if (this.animator.running) {
            this.animator.stop();
        }
    }
}
