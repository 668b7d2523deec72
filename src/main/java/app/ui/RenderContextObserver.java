/*
 * Observes the group's renderContext delegated property. The first time a non-null value arrives
 * while initPending is true, it clears the flag and calls onRefresh on each registered listener.
 * Later values, and any null value, trigger nothing.
 */
package app.ui;

public final class RenderContextObserver extends JsonStickerSetter<IVETextStickerRenderContext> {

    public final StickerGestureGroup group;

    public RenderContextObserver(StickerGestureGroup group) {
        super(null);
        this.group = group;
    }

    @Override
    public final void onChange(
            Object property,
            PropertyHandle kProperty,
            Object newValue) {
        StickerGestureGroup group = this.group;
        if (group.initPending && newValue != null) {
            group.initPending = false;
            for (StickerGestureListener2 listener : group.listeners) {
                listener.onRefresh();
            }
        }
    }
}
