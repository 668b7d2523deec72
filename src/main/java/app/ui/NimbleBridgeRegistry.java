/*
 * Builds the shared bridge setup. It creates common params that describe the platform, app version
 * and screen size, an empty list of view factories, and an event handler list seeded with four
 * built-in handlers. Both lists are copy-on-write, so they can be iterated while entries are being
 * added.
 */
package app.ui;

import android.content.Context;

import com.zenlafen.starlight.nodes.StarlightNode;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;

public final class NimbleBridgeRegistry {
    public final Map<String, ? extends Object> commonParams;
    public final CopyOnWriteArrayList<NimbleViewFactory> viewFactories;
    public final CopyOnWriteArrayList<NimbleEventHandler> actionHandlers;

    public NimbleBridgeRegistry() {
        try {
            // The node is discarded after construction. Only a construction failure has an effect:
            // it is reported with its message, or with an empty message when that is null, and
            // construction of the registry continues.
            new StarlightNode();
        } catch (Exception e) {
            String string = e.getMessage();
            ExecutorService executorService = NimbleReporter.executor;
            if (string == null) {
                string = "";
            }
            // The flags 26 equal 16 + 8 + 2, and because bit 2 is set, reportError replaces the
            // code with "other_error".
            NimbleReporter.reportError("", null, string, 26);
        }
        Pair[] pairs = new Pair[6];
        pairs[0] = new Pair<>("platform", "android");
        AppContextHolder20.INSTANCE.getClass();
        String version = AppContextHolder20.getVersionName();
        pairs[1] = new Pair<>("version", version);
        Context context = LayoutStyleKt.appContext;
        Integer width = ViewVisibility4.getScreenWidth(context);
        pairs[2] = new Pair<>("width", width);
        Integer height = ViewVisibility4.getScreenHeight(context);
        pairs[3] = new Pair<>("height", height);
        pairs[4] = new Pair<>("cons_str", "<MERGED_CONS>");
        pairs[5] = new Pair<>("pros_str", "<MERGED_PROS>");
        // Screen width and height are read from the application context when the registry is
        // constructed.
        this.commonParams = MapUtilsKt.mapOfPairs(pairs);
        this.viewFactories = new CopyOnWriteArrayList();
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        // Handlers are stored in this order, and later registrations go after them.
        copyOnWriteArrayList.addAll(ListUtils16.asList(new NimbleEventHandler[]{new NimbleSetAction(), new TextTemplateHandler(), new RefreshAbility2(), new TrackerEventHandler()}));
        this.actionHandlers = copyOnWriteArrayList;
    }
}
