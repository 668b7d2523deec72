package app.ui;

import android.net.Uri;

import com.bytedance.router.SmartRouter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.u;

public final class OpenUrlAction implements ThreeArgCallback {
    public final RouterHost host;

    public OpenUrlAction(RouterHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        String url = (String) p1;
        // A null or empty URL returns Unit.INSTANCE without opening anything.
        if (url == null || url.length() == 0) {
            return Unit.INSTANCE;
        }
        Uri.Builder builder;
        if (u.LJJIII(url, "http://", false) ||
                u.LJJIII(url, "https://", false)) {
            Map<String, Object> params = MapUtils.mutableMapOf(
                    new Pair<>("url", url)
            );
            builder = SchemaRouter.buildUri("aweme://echybrid", params);
        } else {
            builder = SchemaRouter.buildUri(url, new LinkedHashMap<String, Object>());
        }
        String route = builder.toString();
        SmartRouter.buildRoute(host.getContext(), route).open();
        return Unit.INSTANCE;
    }
}
