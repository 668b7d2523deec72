/*
 * Produces a config model for a NUJ source, picking the model class from the source type. With
 * isDefault set, it reads the bundled asset directly. Otherwise it reads the cached strategy for
 * the source id, parses it with Gson and keeps it only if isValid finds a non-empty node list. If
 * the cache is empty, unparseable or invalid, it falls back to the asset and reports a separate
 * error tag for each case. The flag on the returned model shows whether the cached strategy was
 * used.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.ss.android.ugc.aweme.configuration.models.NUAbilityNode;
import com.ss.android.ugc.aweme.configuration.models.NUJConfig;
import com.ss.android.ugc.aweme.configuration.models.NUJDeepModel;
import com.ss.android.ugc.aweme.configuration.models.NUJFlow;
import com.ss.android.ugc.aweme.configuration.models.NUJTasks;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import unnamed.NujSource;
import unnamed.NujSourceType;
import unnamed.StrategyCache;

/**
 * Loads NUJ configuration from cached remote strategies or from
 * built-in asset defaults as fallback.
 */
public final class NujConfigLoader {
    public static final NujConfigLoader INSTANCE = new NujConfigLoader();

    public static NujConfigModel loadConfig(NujSource source, boolean isDefault) {
        AppContextHolder.INSTANCE.getClass();
        Context context = AppContextHolder.getContext();

        Class<? extends NujConfigModel> configClass;
        // The source type picks both the Gson target class and, on fallback, the empty model type.
        // FLOW maps to NUJFlow, CONFIG to NUJConfig, TASKS to NUJTasks and DEEP to NUJDeepModel.
        switch (source.getType()) {
            case FLOW:
                configClass = NUJFlow.class;
                break;
            case CONFIG:
                configClass = NUJConfig.class;
                break;
            case TASKS:
                configClass = NUJTasks.class;
                break;
            case DEEP:
                configClass = NUJDeepModel.class;
                break;
            default:
                throw new NoWhenBranchException();
        }

        // The cache is never read on this path, and isDefault is marked true even when loadDefault
        // had to build an empty fallback model.
        if (isDefault) {
            NujConfigModel config = loadDefault(context, source.getDefaultJson(), configClass, source.getType());
            config.isDefault = true;
            return config;
        }

        StrategyCache cache = StrategyCache.instance;
        int id = source.getId();
        cache.getClass();
        String cachedStrategy = StrategyCache.readStrategy(id);

        NujConfigModel config;
        // Starts true so that every fallback branch below leaves it true; only a cached config
        // that passes isValid clears it.
        boolean defaultUsed = true;
        if (StringParser.isNotEmpty(cachedStrategy)) {
            // Any Throwable raised while parsing or validating is reported under the tag "syntax",
            // not only JSON syntax errors.
            try {
                config = (NujConfigModel) GsonProviderHolder.getGson().getGson().fromJson(cachedStrategy, configClass);
                // A null or wrongly typed parse result fails the instanceof check in isValid and
                // is reported as config_incorrect.
                if (isValid(source, config)) {
                    defaultUsed = false;
                } else {
                    PageAbilityTracker.INSTANCE.getClass();
                    PageAbilityTracker.trackError("config_incorrect");
                    config = loadDefault(context, source.getDefaultJson(), configClass, source.getType());
                }
            } catch (Throwable th) {
                PageAbilityTracker.INSTANCE.getClass();
                PageAbilityTracker.trackError("syntax");
                config = loadDefault(context, source.getDefaultJson(), configClass, source.getType());
            }
        } else {
            PageAbilityTracker.INSTANCE.getClass();
            PageAbilityTracker.trackError("empty");
            config = loadDefault(context, source.getDefaultJson(), configClass, source.getType());
        }
        // Written after all branches, so the flag follows whichever model was finally chosen,
        // cached or default.
        config.isDefault = defaultUsed;
        return config;
    }

    /**
     * Reads assets under the strategy folder, so a file name x.json opens strategy/x.json. It logs
     * the config_track message before parsing, so the message appears even if parsing then fails.
     */
    public static NujConfigModel loadDefault(
            Context context,
            String fileName,
            Class type,
            NujSourceType sourceType) {
        try {
            Resources resources = context.getResources();
            AssetManager assets = resources.getAssets();
            StringBuilder sb = StringBuilderUtils.newBuilder().append("strategy/").append(fileName);
            String filePath = StringBuilderUtils.build(sb);
            InputStream inputStream = assets.open(filePath);
            StringBuilder sb2 = StringBuilderUtils.newBuilder()
                    .append("UGConfigStrategy 「").append(fileName).append("」 using default config");
            TrackLogger.log("config_track", StringBuilderUtils.build(sb2));

            InputStreamReader reader = new InputStreamReader(inputStream);
            return (NujConfigModel) GsonProviderHolder.getGson().getGson().fromJson(reader, type);
        } catch (Exception e) {
            switch (sourceType) {
                case FLOW:
                    return new NUJFlow(false, null, 3, null);
                case CONFIG:
                    return new NUJConfig(null, 1, null);
                case TASKS:
                    return new NUJTasks(null, 1, null);
                case DEEP:
                    return new NUJDeepModel(null, 1, null);
                default:
                    throw new NoWhenBranchException();
            }
        }
    }

    /**
     * A config is valid only when it is the class that matches the source type and its node list
     * is non-null and non-empty. Every type mismatch or null list breaks out to return false. For
     * example, a FLOW config with two nodes is valid, while one with an empty flow list is not.
     */
    public static boolean isValid(NujSource source, NujConfigModel config) {
        boolean isInvalid;
        switch (source.getType()) {
            case FLOW:
                NUJFlow flow = config instanceof NUJFlow ? (NUJFlow) config : null;
                if (flow == null) break;
                List<NUAbilityNode> flowList = flow.flow;
                if (flowList == null) break;
                isInvalid = flowList.isEmpty();
                return !isInvalid;
            case CONFIG:
                NUJConfig nujConfig = config instanceof NUJConfig ? (NUJConfig) config : null;
                if (nujConfig == null) break;
                List<NUAbilityNode> configList = nujConfig.config;
                if (configList == null) break;
                isInvalid = configList.isEmpty();
                return !isInvalid;
            case TASKS:
                NUJTasks tasks = config instanceof NUJTasks ? (NUJTasks) config : null;
                if (tasks == null) break;
                List<NUAbilityNode> tasksList = tasks.tasks;
                if (tasksList == null) break;
                isInvalid = tasksList.isEmpty();
                return !isInvalid;
            case DEEP:
                NUJDeepModel deepModel = config instanceof NUJDeepModel ? (NUJDeepModel) config : null;
                if (deepModel == null) break;
                List<NUAbilityNode> deepList = deepModel.deep;
                if (deepList == null) break;
                isInvalid = deepList.isEmpty();
                return !isInvalid;
            default:
                throw new NoWhenBranchException();
        }
        return false;
    }
}
