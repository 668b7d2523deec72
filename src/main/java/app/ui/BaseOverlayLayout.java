/*
 * Base frame layout for layers stacked on a player. It keeps a reference to the owning player
 * holder and a coroutine scope, and reaches sibling layouts through that holder. attach stores
 * both, then calls the loadCover and onPlayerBound hooks, which subclasses override. Both hooks
 * run only after the holder is set, so they can use getPlayerChannel. The video, overlay and
 * gesture getters return null until a holder is set, while getPlayerChannel throws instead.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseOverlayLayout extends FrameLayout {
    public PlayerHolder parent;
    /**
     * Each instance starts with its own scope on the main dispatcher with a fresh job, and keeps
     * it until attach or the setter replaces it.
     */
    public CoroutineContextHolder coroutineScope = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher.plus(JobFactory.newJob()));

    public BaseOverlayLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void loadCover() {
    }

    public void onPlayerBound() {
    }

    public final PlayerHolder getBaseParent() {
        return this.parent;
    }

    public final void setBaseParent(PlayerHolder playerHolder) {
        this.parent = playerHolder;
    }

    public final CoroutineContextHolder getCoroutineScope() {
        return this.coroutineScope;
    }

    public final void setCoroutineScope(CoroutineContextHolder coroutineContextHolder) {
        this.coroutineScope = coroutineContextHolder;
    }

    public final void attach(PlayerHolder playerHolder, CoroutineContextHolder coroutineContextHolder) {
        this.parent = playerHolder;
        this.coroutineScope = coroutineContextHolder;
        // The hooks run only after both fields are assigned; calling them earlier would make
        // getPlayerChannel throw in subclasses that read the channel.
        loadCover();
        onPlayerBound();
    }

    public final PlayerChannel getPlayerChannel() {
        try {
            PlayerHolder playerHolder = this.parent;
            if (playerHolder != null) {
                PlayerChannel playerChannel = playerHolder.getPlayerChannel();
                if (playerChannel != null) {
                    return playerChannel;
                }
            }
            // A missing holder and a holder without a channel both end up here.
            throw new Exception("player channel should not be null");
        } catch (Throwable th) {
            // Rethrows the same Throwable without wrapping it, so callers get the plain Exception
            // even though the method declares no checked exception.
            throw sneakyThrow(th);
        }
    }

    public final VideoLayout getVideoLayout() {
        PlayerHolder playerHolder = this.parent;
        if (playerHolder != null) {
            return playerHolder.getVideoLayout();
        }
        return null;
    }

    public final OverlayLayout getOverlayLayout() {
        PlayerHolder playerHolder = this.parent;
        if (playerHolder != null) {
            return playerHolder.getOverlayLayout();
        }
        return null;
    }

    public final PlayerChannelHolder getGestureLayout() {
        PlayerHolder playerHolder = this.parent;
        if (playerHolder != null) {
            return playerHolder.getGestureLayout();
        }
        return null;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
