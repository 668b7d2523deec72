/*
 * On each layout render, reads the current layout style, maps it to an AudioStateHolder mode
 * through toLayoutStyle, and pushes that mode into the multi-guest data holder when one exists.
 * Any throwable on that path goes to the LinkSessionController's logThrowable instead of
 * propagating.
 */
package app.ui;

public final class LayoutStylePresenter extends LayoutListenerAdapter {

    private final LinkSessionController logger;

    public LayoutStylePresenter(LinkSessionController logger) {
        this.logger = logger;
    }

    /**
     * num must be non-null unless the first check returns, because each later check unboxes it.
     */
    public static AudioStateHolder toLayoutStyle(Integer num) {
        int panelLayoutType = LayoutListenerRegistry.getInstance().getManager().getPanelLayoutType();
        LazyValue<GuestRoomConfig> lazyValue = GuestRoomConfig.configLazy;
        ConfigProvider3.getInstance();
        // hasLayoutFunction(7) needs all three low bits set in the setting. Together with panel
        // layout type 1 it forces NORMAL whatever the style, so style 3 then yields NORMAL, not
        // GRID.
        if (MultiGuestLayoutFlags.hasLayoutFunction(7) && panelLayoutType == 1) {
            return AudioStateHolder.NORMAL;
        }
        if (num.intValue() == 4) {
            return AudioStateHolder.GRID_FIX;
        }
        if (num.intValue() == 3) {
            return AudioStateHolder.GRID;
        }
        if (num.intValue() == 2) {
            return AudioStateHolder.FLOATING_FIX;
        }
        if (num.intValue() == 1) {
            return AudioStateHolder.FLOATING;
        }
        // Style 0, any negative style and any style above 4 fall through to NORMAL.
        return AudioStateHolder.NORMAL;
    }

    @Override
    public void onLayoutChanged(ContainerInfo containerInfo) {
        try {
            Integer layoutStyle = LayoutListenerRegistry.getInstance().getManager().getLayoutStyle();
            // When there is no holder, the mode update is skipped but the style is still logged.
            if (MultiGuestHolderProvider.getHolder() != null) {
                MultiGuestHolderProvider.getHolder().setLayoutMode(toLayoutStyle(layoutStyle));
            }
            Logger.info("LinkControlPresenter", StringBuilderPool.release(StringBuilderPool.acquire()
                    .append("onLayoutRenderSuccessEnd, layoutStyle = ").append(layoutStyle)));
        } catch (Throwable th) {
            this.logger.logThrowable(th);
        }
    }
}
