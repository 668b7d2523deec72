/*
 * Fetches recommended board templates through LiveBoardApi from ServiceLocator12, asking for 5 per
 * page. fetch starts at offset 0 and fetchWithCode at the caller's offset. Each returns the
 * suspending API call's result directly.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveBoardApi;

public final class RecBoardTemplateRemoteSource implements AsyncSource {
    @Override
    public final Object fetch(CoroutineContinuation continuation) {
        ServiceLocator12.getInstance().getClass();
        return ((LiveBoardApi) ServiceLocator12.getService(LiveBoardApi.class)).boardRecBoardTemplateList(0, 5, continuation);
    }

    @Override
    public final Object fetchWithCode(int offset, OnLoadMoreContinuation8 continuation) {
        ServiceLocator12.getInstance().getClass();
        // The page size stays 5 here too, so offsets advance in steps the caller must keep
        // consistent with that size.
        return ((LiveBoardApi) ServiceLocator12.getService(LiveBoardApi.class)).boardRecBoardTemplateList(offset, 5, continuation);
    }
}
