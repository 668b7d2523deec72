/*
 * A scroller that reports -1 as its current index for kinds 0 and 1, and defers to
 * SmoothScrollerBase for any other kind.
 */
package app.ui;

import android.content.Context;

public class DefaultIndexView extends SmoothScrollerBase {
    public final int kind;

    public DefaultIndexView(final Context context, final int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final int getCurrentIndex() {
        switch (this.kind) {
            case 0:
                return -1;
            case 1:
                return -1;
        }
        return super.getCurrentIndex();
    }
}
