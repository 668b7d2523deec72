/*
 * Shared base for bulletin item configurations. It holds extra parameters, plugin classes, and the
 * lists of callbacks and view clients that the item's users register. The single-valued callbacks
 * (page update, completion, view client) and priority start null, to be assigned later.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.LynxViewClient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import spark.lynx.view.LiteLynxView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class BulletinSchemaItemBase {
    public final List<? extends Class<? extends AdSparkPlugin>> classList;
    public List<Function1<SparkContext, Unit>> sparkCallbacks;
    public final Map<String, ? extends Object> extraParams;
    public List<Function1<ResourceFlags, Unit>> callbacks;
    public Function2<? super LiteLynxView, ? super Integer, Unit> onPageUpdate;
    public LynxViewClient viewClient;
    public List<LynxViewClient> viewClients;
    public final List<LynxElementBase> listeners;
    public List<LynxElementBase> pendingListeners;
    public Function1<? super LiteLynxView, Unit> onComplete;
    public Integer priority;

    /**
     * Both arguments are stored as given, and subclasses pass null where they have none.
     */
    public BulletinSchemaItemBase(final Map<String, ?> extraParams, final List<? extends Class<? extends AdSparkPlugin>> classList) {
        this.extraParams = extraParams;
        this.classList = classList;
        this.onPageUpdate = null;
        this.viewClient = null;
        this.listeners = null;
        this.priority = null;
        this.onComplete = null;
        // Copy-on-write lists let registrations be added while other threads iterate, because
        // iteration works over a snapshot.
        this.viewClients = new CopyOnWriteArrayList<LynxViewClient>();
        this.pendingListeners = new CopyOnWriteArrayList<LynxElementBase>();
        this.sparkCallbacks = new CopyOnWriteArrayList<Function1<SparkContext, Unit>>();
        this.callbacks = new CopyOnWriteArrayList<Function1<ResourceFlags, Unit>>();
    }
}
