/*
 * Samples network tasks passed to onNetworkTask and, when a sampled request has URLs matching
 * configured patterns, posts a stack snapshot to a background handler. Both paths read the
 * settings from NetworkComponent.INSTANCE, roll SampleUtil.sample against
 * networkBacktraceSampleRate, then test each of the request's URIs against the
 * uploadBacktraceUrl.webImage pattern list. The Throwable and thread name are taken on the calling
 * thread before the work is posted to the PumbaaEfficientThread handler.
 * ReDexExperimentOpt.getAbTest() only chooses between two loops that apply the same checks.
 */
package app.ui;

import Y.ARunnableS5S1400000_20;

import android.net.Uri;

import com.bytedance.helios.api.config.NetworkConfig;
import com.bytedance.helios.api.config.SettingsModel;
import com.bytedance.helios.api.config.UploadBacktraceConfig;
import com.bytedance.helios.network.NetworkComponent;
import com.bytedance.pumbaa.utility.worker.PumbaaEfficientThread;
import com.ss.android.ugc.aweme.experiment.ReDexExperimentOpt;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.text.a0;

public final class BacktraceSampler implements NetworkTaskHook {
    public static final BacktraceSampler INSTANCE = new BacktraceSampler();

    /**
     * Returns with no effect unless the provider is a NetworkStack, the settings and network
     * config exist, the sample roll passes and at least one URI matches a pattern.
     */
    private final void sampleBase(final RequestInfoProvider provider) {
        if (!(provider instanceof NetworkStack)) {
            return;
        }
        // Fetched here so that this same params object is handed to the posted task.
        final InvokeParams data = provider.getRequestInfo().params;
        final SettingsModel settings = NetworkComponent.INSTANCE.getSettings();
        if (settings == null) {
            return;
        }
        final NetworkConfig networkConfigModel = settings.networkConfig;
        if (networkConfigModel == null) {
            return;
        }
        // The roll comes before any URL matching, so unsampled requests skip the pattern scan
        // entirely.
        if (!SampleUtil.sample(networkConfigModel.networkBacktraceSampleRate)) {
            return;
        }
        // Collect the request URLs that match any configured backtrace pattern
        HashSet matchedPattern = new LinkedHashSet();
        // The settings are read again for each URI; if the config or its backtrace section is
        // missing at that moment, only that URI is skipped.
        for (Uri uri : ((NetworkStack) provider).uris) {
            String strUrl = uri.toString();
            SettingsModel settings2 = NetworkComponent.INSTANCE.getSettings();
            if (settings2 != null) {
                NetworkConfig networkConfigModel2 = settings2.networkConfig;
                if (networkConfigModel2 != null) {
                    UploadBacktraceConfig uploadBacktraceUrlConfig = networkConfigModel2.uploadBacktraceUrl;
                    if (uploadBacktraceUrlConfig != null) {
                        Iterable patterns = uploadBacktraceUrlConfig.webImage;
                        // An empty Collection is skipped at once; any other non-null Iterable is
                        // walked, and the URL is added at the first pattern that a0.LJJIIJZLJL
                        // accepts with false as its third argument.
                        if (patterns != null
                                && (!(patterns instanceof Collection) || !((Collection) patterns).isEmpty())) {
                            for (String pattern : (Iterable<String>) patterns) {
                                if (a0.LJJIIJZLJL(strUrl, pattern, false)) {
                                    // The LinkedHashSet keeps URLs in request order and stores a
                                    // repeated URL once, so two identical URIs give a single
                                    // entry.
                                    matchedPattern.add(strUrl);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // With no matched URL nothing is posted, even though the sample roll passed.
        if (matchedPattern.isEmpty()) {
            return;
        }
        // A Throwable built here records the stack of the thread running the hook; building it
        // inside the posted runnable would record the handler thread instead.
        final Throwable throwable = new Throwable();
        // Also read before posting, since inside the runnable the current thread would be the
        // handler's.
        final String threadName = ViewUtils5.currentThread().getName();
        ViewUtils5.postRunnable(PumbaaEfficientThread.getHandler(),
                new ARunnableS5S1400000_20(throwable, threadName, matchedPattern, data, provider, 3));
    }

    /**
     * Same checks and result as sampleBase; only the URI loop differs, walking the list by index
     * up to a size read once before the loop.
     */
    private final void sampleOpt(final RequestInfoProvider provider) {
        if (!(provider instanceof NetworkStack)) {
            return;
        }
        final InvokeParams data = provider.getRequestInfo().params;
        final SettingsModel settings = NetworkComponent.INSTANCE.getSettings();
        if (settings == null) {
            return;
        }
        final NetworkConfig networkConfigModel = settings.networkConfig;
        if (networkConfigModel == null) {
            return;
        }
        if (!SampleUtil.sample(networkConfigModel.networkBacktraceSampleRate)) {
            return;
        }
        // Collect the request URLs that match any configured backtrace pattern
        HashSet matchedPattern = new LinkedHashSet();
        List<Uri> uris = ((NetworkStack) provider).uris;
        int i = 0;
        int size = uris.size();
        while (i < size) {
            Object element = uris.get(i);
            i++;
            final String strUrl = ((Uri) element).toString();
            SettingsModel settings2 = NetworkComponent.INSTANCE.getSettings();
            if (settings2 != null) {
                NetworkConfig networkConfigModel2 = settings2.networkConfig;
                if (networkConfigModel2 != null) {
                    UploadBacktraceConfig uploadBacktraceUrlConfig = networkConfigModel2.uploadBacktraceUrl;
                    if (uploadBacktraceUrlConfig != null) {
                        Iterable patterns = uploadBacktraceUrlConfig.webImage;
                        if (patterns != null
                                && (!(patterns instanceof Collection) || !((Collection) patterns).isEmpty())) {
                            for (String pattern : (Iterable<String>) patterns) {
                                if (a0.LJJIIJZLJL(strUrl, pattern, false)) {
                                    matchedPattern.add(strUrl);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (matchedPattern.isEmpty()) {
            return;
        }
        final Throwable throwable = new Throwable();
        final String threadName = ViewUtils5.currentThread().getName();
        ViewUtils5.postRunnable(PumbaaEfficientThread.getHandler(),
                new ARunnableS5S1400000_20(throwable, threadName, matchedPattern, data, provider, 3));
    }

    /**
     * Both the hook type and the priority are fixed values returned on every call.
     */
    @Override
    public final int getHookType() {
        return 8;
    }

    @Override
    public final void onNetworkTask(RequestInfoProvider provider) {
        // False runs sampleBase and true runs sampleOpt.
        if (!ReDexExperimentOpt.getAbTest()) {
            sampleBase(provider);
        } else {
            sampleOpt(provider);
        }
    }

    @Override
    public final int priority() {
        return -200;
    }
}
