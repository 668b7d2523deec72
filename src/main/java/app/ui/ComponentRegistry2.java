/*
 * Holds a list of sticker overlay components together with a sticker config, and looks up
 * components by their component type.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class ComponentRegistry2 {
    public final List<StickerOverlayBase<?>> components;
    public final StickerConfig2 stickerConfig;

    public ComponentRegistry2(List<? extends StickerOverlayBase<?>> list, StickerConfig2 stickerConfig) {
        // The given list is stored by reference rather than copied, through an unchecked cast.
        this.components = (List<StickerOverlayBase<?>>) list;
        this.stickerConfig = stickerConfig;
    }

    /**
     * Returns the first component whose type is the same object (==) as stickerType. If none
     * matches, including when the list is empty, it throws an Exception whose message names the
     * type.
     */
    public final StickerOverlayBase<?> findComponent(StickerType4 stickerType) {
        try {
            StickerOverlayBase<?> found = null;
            Iterator<StickerOverlayBase<?>> iterator = this.components.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                StickerOverlayBase next = iterator.next();
                if (((StickerOverlayBase<?>) next).getComponentType() == stickerType) {
                    found = next;
                    break;
                }
            }
            StickerOverlayBase<?> result = found;
            if (result != null) {
                return result;
            }
            throw new Exception(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("component not find ").append(stickerType)));
        } catch (Throwable thrown) {
            // This also catches the Exception thrown just above and rethrows it unchanged through
            // sneakyThrow, so callers receive a checked Exception that is not in this method's
            // signature.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
