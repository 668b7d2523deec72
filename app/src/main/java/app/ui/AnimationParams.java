package app.ui;

/**
 * Per-view settings kept under tag rbv and read by AnimationMessageHandler.
 */
public final class AnimationParams {

    public final boolean animated;

    public final String tag;

    public final int height;

    public final Runnable startCallback;

    public final Runnable endCallback;

    public final Runnable cancelCallback;

    public final Runnable repeatCallback;

    /**
     * @param tag animation tag
     * @param height target view height
     * @param startCallback 开始的回调
     * @param endCallback 结束的回调
     * @param cancelCallback 取消的回调
     * @param repeatCallback 重复的回调
     */
    public AnimationParams(String tag, int height, boolean animated, Runnable startCallback, Runnable endCallback, Runnable cancelCallback, Runnable repeatCallback) {
        // the animated argument is ignored; animation is always enabled
        this.animated = true;
        this.tag = tag;
        // Used as the start height: the animation runs from this value to the measured height.
        this.height = height;
        this.startCallback = startCallback;
        this.endCallback = endCallback;
        this.cancelCallback = cancelCallback;
        this.repeatCallback = repeatCallback;
    }
}
