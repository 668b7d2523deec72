/*
 * Owns the ordered list of LifecycleModule instances built over one ModuleRegistry2 and starts
 * them. The KryptonAdapterModule is created once in the constructor and reused, while the other
 * five modules are rebuilt on every startAll.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.module.KryptonAdapterModule;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONException;

// 维护模块列表并依次启动
public final class ModuleManager2 {
    public final Vector<LifecycleModule> modules;
    public final ModuleRegistry2 registry;
    public final KryptonAdapterModule kryptonModule;

    public ModuleManager2(ModuleRegistry2 registry) {
        this.registry = registry;
        this.modules = new Vector<LifecycleModule>();
        this.kryptonModule = new KryptonAdapterModule(this.registry);
    }

    /**
     * Clears the list first, so repeated calls do not stack duplicates; the krypton module is
     * appended last and so starts last. A JSONException from any onStart stops the loop and leaves
     * later modules unstarted.
     */
    public final void startAll() throws JSONException {
        this.modules.clear();
        Vector<LifecycleModule> list = this.modules;
        list.add(new JsApiRegistry(this.registry));
        list = this.modules;
        list.add(new SystemInfoModule(this.registry));
        list = this.modules;
        list.add(new FileSystemModule(this.registry));
        list = this.modules;
        list.add(new NetworkModule(this.registry));
        list = this.modules;
        list.add(new StorageLifecycleModule(this.registry));
        list = this.modules;
        list.add(this.kryptonModule);
        Iterator iterator = this.modules.iterator();

        while (iterator.hasNext()) {
            LifecycleModule module = (LifecycleModule) iterator.next();
            module.onStart();
        }
    }
}
