/*
 * A LeafEvent pairing a gift item, of any LinkBase-bounded type, with a string tag.
 */
package app.ui;

public final class LeafTargetEvent extends LeafEvent {
    public final BaseGiftItem<? extends LinkBase> target;
    public final String tag;

    public LeafTargetEvent(BaseGiftItem<? extends LinkBase> target, String tag) {
        this.target = target;
        this.tag = tag;
    }
}
