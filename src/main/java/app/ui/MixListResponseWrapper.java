/*
 * Presents a MixListResponse as a ListItemModel by holding it in one final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.model.MixListResponse;

public final class MixListResponseWrapper implements ListItemModel {
    public final MixListResponse response;

    public MixListResponseWrapper(MixListResponse mixListResponse) {
        this.response = mixListResponse;
    }
}
