/*
 * Adapts a Showable2: show() simply forwards to the wrapped showable, while the owning popup is
 * kept as a plain Object field.
 */
package app.ui;

public final class BubbleShowWrapper implements Showable2 {
    public BubbleShowWrapper(AppPopupWindow owner, Showable2 showable) {
        this.owner = owner;
        this.showable = showable;
    }

    @Override
    public final void show() {
        this.showable.show();
    }

    public final Object owner;
    public final Showable2 showable;
}
