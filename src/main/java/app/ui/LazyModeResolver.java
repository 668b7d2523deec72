/*
 * Maps a strategy's integer lazyMode back to the PlayStateEnum whose getMode value equals it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.ComponentStrategy;

public final class LazyModeResolver {

    /**
     * The strategy must be non-null, because its lazyMode field is read directly.
     */
    public static final PlayStateEnum resolveLazyMode(ComponentStrategy strategy) {
        PlayStateEnum mode;
        // Values are compared in this order and the first equal mode wins. A strategy built with
        // FIRST_VIDEO_SHOW.getMode(), as FirstVideoComponentStrategies does, resolves to
        // FIRST_VIDEO_SHOW. An integer that matches no constant falls back to NEVER_LAZY, the same
        // result as an explicit NEVER_LAZY mode.
        if (strategy.lazyMode == PlayStateEnum.NEVER_LAZY.getMode()) {
            mode = PlayStateEnum.NEVER_LAZY;
        } else if (strategy.lazyMode == PlayStateEnum.NEVER_EXECUTE.getMode()) {
            mode = PlayStateEnum.NEVER_EXECUTE;
        } else if (strategy.lazyMode == PlayStateEnum.FIRST_UI_FRAME.getMode()) {
            mode = PlayStateEnum.FIRST_UI_FRAME;
        } else if (strategy.lazyMode == PlayStateEnum.FIRST_VIDEO_SHOW.getMode()) {
            mode = PlayStateEnum.FIRST_VIDEO_SHOW;
        } else if (strategy.lazyMode == PlayStateEnum.FIRST_VIDEO_FORBID.getMode()) {
            mode = PlayStateEnum.FIRST_VIDEO_FORBID;
        } else if (strategy.lazyMode == PlayStateEnum.SPLIT_TO_FRAME.getMode()) {
            mode = PlayStateEnum.SPLIT_TO_FRAME;
        } else if (strategy.lazyMode == PlayStateEnum.FIRST_VIDEO_HAS_LEFT.getMode()) {
            mode = PlayStateEnum.FIRST_VIDEO_HAS_LEFT;
        } else if (strategy.lazyMode == PlayStateEnum.SECOND_VIDEO_HAS_LEFT.getMode()) {
            mode = PlayStateEnum.SECOND_VIDEO_HAS_LEFT;
        } else if (strategy.lazyMode == PlayStateEnum.START_UP_END.getMode()) {
            mode = PlayStateEnum.START_UP_END;
        } else {
            mode = PlayStateEnum.NEVER_LAZY;
        }

        return mode;
    }
}
