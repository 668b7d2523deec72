package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.message.BarrageMessage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class BarrageEvents {
    
    public static final int ZERO = 0;

    public static BarrageMessage.BarrageEvent createShowEvent(int msgType) {
        // A LinkedHashMap keeps insertion order, so the parameters iterate in the order they were
        // put.
        HashMap<String, String> params = new LinkedHashMap<>();
        // The type is stored as decimal text, so msgType 3 becomes "3".
        params.put("msg_type", String.valueOf(msgType));
        BarrageMessage.BarrageEvent event = new BarrageMessage.BarrageEvent();
        event.eventName = "livesdk_tiktokec_barrage_show";
        event.params = params;
        return event;
    }

    // Builds a res:// uri pointing at a drawable of this package.
    public static String buildDrawableUri(Context context) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("res://").append(context.getPackageName()).append('/').append(R.drawable.esd));
    }

}
