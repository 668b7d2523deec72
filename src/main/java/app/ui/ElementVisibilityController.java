/*
 * StepToggle for the AdvertiserFooter in a ValueBox, setting visibility before the matching
 * animation.
 */
package app.ui;

public final class ElementVisibilityController implements StepToggle {
    public final ValueBox<AdvertiserFooter> holder;

    public ElementVisibilityController(ValueBox<AdvertiserFooter> holder) {
        this.holder = holder;
    }

    @Override
    public final void show() {
        ViewUtils.applyVisibilityTo(this.holder.element, 0);
        this.holder.element.showAnimation();
    }

    @Override
    public final void hide() {
        // 4 is View.INVISIBLE, so the footer keeps its layout space; element must be non-null.
        ViewUtils.applyVisibilityTo(this.holder.element, 4);
        this.holder.element.hideAnimation();
    }
}
