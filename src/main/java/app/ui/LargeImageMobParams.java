/*
 * Supplies the extra tracking parameters for a screenshot listener on the large-image dialog:
 * enter_from, enter_method and process_id from the given map, plus the fragment's message id.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoViewLargeImageDialogFragment;

import java.util.Map;

import kotlin.Pair;

public final class LargeImageMobParams extends ScreenShotListener {
    public final Map<String, String> params;
    public final TakoViewLargeImageDialogFragment fragment;

    public LargeImageMobParams(Map<String, String> params, TakoViewLargeImageDialogFragment fragment) {
        this.params = params;
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> mobExtraParams() {
        // The message id is read each time this is called, not at construction; a null id becomes
        // an empty string.
        String str = this.fragment.messageId;
        if (str == null) {
            str = "";
        }
        // Every value is non-null, because a missing map key becomes an empty string; params
        // itself must not be null.
        return MapUtilsKt.mapOfPairs(
                new Pair<>("enter_from", params.get("enter_from") == null ? "" : params.get("enter_from")),
                new Pair<>("enter_method", params.get("enter_method") == null ? "" : params.get("enter_method")),
                new Pair<>("process_id", params.get("process_id") == null ? "" : params.get("process_id")),
                new Pair<>("message_id", str)
        );
    }
}
