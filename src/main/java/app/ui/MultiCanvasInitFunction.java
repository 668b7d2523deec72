/*
 * Stateless mapping step that ignores its input and makes sure the NLE editor has been initialized
 * before later steps run.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;

import kotlin.Unit;

public final class MultiCanvasInitFunction<T, R> implements ResultMapper4 {

    public static final MultiCanvasInitFunction INSTANCE = new MultiCanvasInitFunction<>();

    @Override
	public final Object apply(Object obj) {
        StickerConfigHolder3 holder = StickerConfigHolder3.instance;
        // Initialization runs only while the shared flag is false; a failed attempt leaves it
        // false, so the next apply tries again.
        if (!StickerConfigHolder3.initialized) {
            MultiCanvasUtils.INSTANCE.getClass();
            StickerConfigHolder3.initialized = MultiCanvasUtils.initNleWithRetry(2, false);
        }
        return Unit.INSTANCE;
    }
}
