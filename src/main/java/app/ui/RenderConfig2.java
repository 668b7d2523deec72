/*
 * Collects the options for building Lynx views and combines configs in three ways: a shallow copy,
 * inheritance from another config, and packing booleans into an int bit mask. Copying and
 * inheriting create or fill this config's own module list and map; every other field shares its
 * reference with the source.
 */
package app.ui;

import com.zenlafen.jsbridge.LynxModule;
import com.zenlafen.tasm.TemplateData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Options used to build Lynx views: modules, global props, fetchers and flags.
 */
public final class RenderConfig2 {

    // ==================== Global Props ====================
    public TemplateData globalPropsA;
    public TemplateData globalPropsB;

    public boolean flagA;
    public String label;
    public TaskScope taskScope;

    // ==================== Modules ====================
    public final List<ModuleEntry> moduleEntries;
    public final Map<String, FontFaceSource> modulesByName;

    public boolean flagC;

    // ==================== Config ====================
    public AbstractResourceFetcher pageFlags;

    // ==================== Resource/Template Fetching ====================
    public ResourceInfo resourceInfo;
    public AbstractBundleFetcher navInfo;

    // ==================== Bundle Status ====================
    public LoadStatus bundleStatus = LoadStatus.UNSET;

    public RenderConfig2() {
        modulesByName = new HashMap<>();
        moduleEntries = new ArrayList<>();
    }

    /**
     * The list and map are new containers with the same entries, so later adds on either config
     * stay separate while the entries themselves are shared.
     */
    public RenderConfig2(RenderConfig2 other) {
        this.flagA = other.flagA;
        this.label = other.label;
        this.taskScope = other.taskScope;
        this.moduleEntries = new ArrayList<>(other.moduleEntries);
        this.modulesByName = new HashMap<>(other.modulesByName);
        this.globalPropsA = other.globalPropsA;
        this.globalPropsB = other.globalPropsB;
        this.pageFlags = other.pageFlags;
        this.resourceInfo = other.resourceInfo;
        this.navInfo = other.navInfo;
        this.bundleStatus = other.bundleStatus;
        this.flagC = other.flagC;
    }

    /**
     * Sets or clears bit: applyBit(5, 4, false) gives 5 & ~4 = 1, and applyBit(1, 8, true) gives
     * 9.
     */
    public static int applyBit(int flags, int bit, boolean set) {
        return set ? flags | bit : flags & ~bit;
    }

    /**
     * Computes int flags from the config's booleans.
     */
    public int computeFlags(boolean enableAsyncEval) {
        int flags = 0;
        flags = applyBit(flags, 4, false);
        // Bit 4 stays clear in every result. Bit 8 is set when there is no task scope or the scope
        // is inactive, and bit 2 only changes when a scope exists. With no scope, async eval on,
        // flagA on and flagC off, the result is 8 | 32 | 1 = 41.
        flags = applyBit(flags, 8, taskScope == null || !taskScope.active);
        flags = applyBit(flags, 32, enableAsyncEval);
        flags = applyBit(flags, 1, flagA);
        if (taskScope != null) {
            flags = applyBit(flags, 2, taskScope.paused);
        }
        flags = applyBit(flags, 16, flagC);
        return flags;
    }

    /** Takes over the other config's settings; values already set here are kept. */
    public void inheritFrom(RenderConfig2 other) {
        // taskScope, flagA and label are always overwritten and flagC is cleared; only
        // bundleStatus, pageFlags, resourceInfo, navInfo and map entries keep what is already set
        // here.
        this.taskScope = other.taskScope;
        this.flagA = other.flagA;
        this.label = other.label;
        this.flagC = false;
        // Entries are appended without a name check, so a name can end up in the list twice.
        moduleEntries.addAll(other.moduleEntries);
        if (this.bundleStatus == LoadStatus.UNSET) {
            this.bundleStatus = other.bundleStatus;
        }
        this.pageFlags = pageFlags != null ? pageFlags : other.pageFlags;
        this.resourceInfo = resourceInfo != null ? resourceInfo : other.resourceInfo;
        this.navInfo = navInfo != null ? navInfo : other.navInfo;
        for (Map.Entry<String, FontFaceSource> entry : other.modulesByName.entrySet()) {
            if (!modulesByName.containsKey(entry.getKey())) {
                modulesByName.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Add a module entry by name, class and instance. */
    public void addModule(String name, Class<? extends LynxModule> moduleClass, Object data) {
        ModuleEntry entry = new ModuleEntry();
        entry.moduleClass = moduleClass;
        entry.instance = data;
        entry.name = name;
        moduleEntries.add(entry);
    }

}
