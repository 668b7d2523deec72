/*
 * Requests added sticker sets via a retrying request, and its cancel does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetListResponse;

import kotlin.Unit;

public final class AddedSetsPageLoader extends RetryingRequest<StickerSetListResponse, Unit> {

    public AddedSetsPageLoader(ScopeHolder scope) {
        super(scope);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Object doRequest(Object param, RefreshWithRetryContinuation continuation) {
        // Ignores param and always asks for offset 0 and 100 sets in the added-list scene, so
        // every retry fetches the same first page.
        return StickerApiProvider.getApi().getAddedStickerSets(null, 0L, 100L, StickerSetScene.ADDED_LIST.getScene(), continuation);
    }
}
