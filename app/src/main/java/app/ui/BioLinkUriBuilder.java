package app.ui;

import android.net.Uri;

import kotlin.text.StringsKt;

public final class BioLinkUriBuilder {
    public static String buildBioLinkUri(long skuId, Long roomId, String showEntrance, String anchorId, String secAnchorId) {
        Uri.Builder builder = new Uri.Builder().scheme("sslocal").authority("webcast_pcs").path("/third_party_biolink").appendQueryParameter("sku_id", String.valueOf(skuId)).appendQueryParameter("show_entrance", showEntrance);
        if (!StringsKt.isBlank(anchorId)) {
            builder.appendQueryParameter("anchor_id", anchorId);
        }
        if (!StringsKt.isBlank(secAnchorId)) {
            builder.appendQueryParameter("sec_anchor_id", secAnchorId);
        }
        // A null roomId leaves room_id out of the link entirely.
        if (roomId != null) {
            builder.appendQueryParameter("room_id", roomId.toString());
        }
        return builder.build().toString();
    }
}
