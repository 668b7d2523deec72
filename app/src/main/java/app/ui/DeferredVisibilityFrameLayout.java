/*
 * A FrameLayout that holds back requests to become visible until its content is marked ready. It
 * remembers the last such request and applies it when setContentReady(true) arrives. Requests for
 * GONE pass through at once, and marking content not ready forces GONE.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class DeferredVisibilityFrameLayout extends FrameLayout {
    public boolean contentReady;
    public Integer pendingVisibility;
    public boolean settingContentReady;

    public DeferredVisibilityFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void setContentReady(boolean ready) {
        this.contentReady = ready;
        // While this is set, any setVisibility call made during this method applies at once
        // without deferral. The finally block clears it even if a call throws.
        this.settingContentReady = true;
        try {
            if (ready) {
                Integer pending = this.pendingVisibility;
                if (pending != null && pending.intValue() == 0) {
                    super.setVisibility(View.VISIBLE);
                    this.pendingVisibility = null;
                }
            } else {
                super.setVisibility(View.GONE);
            }
        } finally {
            this.settingContentReady = false;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (this.settingContentReady) {
            super.setVisibility(visibility);
            return;
        }
        // 0 is VISIBLE and 8 is GONE. INVISIBLE and other values fall through, apply at once and
        // drop any pending request.
        if (visibility == 0) {
            if (!this.contentReady) {
                this.pendingVisibility = visibility;
                return;
            }
        } else if (visibility == 8) {
            super.setVisibility(visibility);
            return;
        }
        super.setVisibility(visibility);
        this.pendingVisibility = null;
    }
}
