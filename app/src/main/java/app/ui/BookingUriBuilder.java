package app.ui;

import android.net.Uri;

public final class BookingUriBuilder {
    public static String buildBookingUri(long skuId, String anchorId, String secAnchorId, String showEntrance, String bookingTitle, String bookingDescription) {
        Uri.Builder builder = new Uri.Builder()
                .scheme("sslocal")
                .authority("webcast_pcs")
                .path("/meeting/calendly_booking")
                .appendQueryParameter("anchor_id", anchorId)
                .appendQueryParameter("sec_anchor_id", secAnchorId);
        // An empty showEntrance leaves the parameter out, and a null one throws
        // NullPointerException at length().
        if (showEntrance.length() > 0) {
            builder.appendQueryParameter("show_entrance", showEntrance);
        }
        builder.appendQueryParameter("sku_id", String.valueOf(skuId))
                .appendQueryParameter("booking_description", bookingDescription)
                .appendQueryParameter("booking_title", bookingTitle);
        return builder.build().toString();
    }
}
