/*
 * Shares two Gson instances. plainGson uses default settings. gson is built from a builder set up
 * in the static block with underscore field naming and four LIZJ calls for Room, FeedItem, Boolean
 * and boolean.
 */
package app.ui;

import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.model.utils.adapter.BooleanTypeAdapter;
import com.bytedance.android.livesdk.model.utils.adapter.FeedItemTypeAdapter;
import com.bytedance.android.livesdk.model.utils.adapter.RoomTypeAdapter;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class OutreachGsonHolder {

    public static final Gson gson;
    public static final Gson plainGson = new Gson();
    public static final GsonBuilder builder;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // LOWER_CASE_WITH_UNDERSCORES maps a Java field such as roomId to the JSON key room_id.
        gsonBuilder.fieldNamingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        gsonBuilder.LIZJ(new RoomTypeAdapter(), Room.class);
        gsonBuilder.LIZJ(new FeedItemTypeAdapter(), FeedItem.class);
        gsonBuilder.LIZJ(new BooleanTypeAdapter(), Boolean.class);
        gsonBuilder.LIZJ(new BooleanTypeAdapter(), boolean.class);
        builder = gsonBuilder;
        // gson is created only after all the builder settings above have been applied.
        gson = builder.create();
    }
}
