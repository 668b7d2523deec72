/*
 * When invoked, builds and returns an n value. It creates n instances and links them with LJJ
 * under bpea, modules and dataCollection. It then optionally adds a pipeline taken from the
 * pns_bpea_pipeline setting, and a limit with dynamicList plus an errorStrategy. Each optional
 * step looks the nested entries back up with LJJIIZ and skips its addition if any level is null.
 * Finally it passes Boolean.FALSE and enablePDP to LJJI on the bpea entry.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.h;
import com.google.gson.n;
import com.ss.android.ugc.aweme.legoImp.task.pumbaa.PumbaaTask;

import kotlin.jvm.functions.Function0;

public final class PumbaaBpeaConfigProvider extends LambdaBase implements Function0 {
    public final PumbaaTask task;

    public PumbaaBpeaConfigProvider(PumbaaTask pumbaaTask) {
        super(0);
        this.task = pumbaaTask;
    }

    @Override
    public final Object invoke() {
        // Dereferences task, so a null task throws here, outside the try below.
        this.task.getClass();
        n config;
        try {
            config = new n();
            n bpea = new n();
            n modules = new n();
            n dataCollection = new n();
            modules.LJJ("dataCollection", dataCollection);
            bpea.LJJ("modules", modules);
            config.LJJ("bpea", bpea);
            h pipeline = null;
            try {
                // Any exception while reading the setting is ignored and leaves pipeline null, so
                // the build simply goes on without it.
                n pipelineSettings = (n) SettingsManager.getInstance().getValue("pns_bpea_pipeline", n.class, null);
                if (pipelineSettings != null) {
                    pipeline = pipelineSettings.LJJIIJZLJL("pipeline");
                }
            } catch (Exception unused) {
            }
            if (pipeline != null) {
                n bpeaNode = config.LJJIIZ("bpea");
                if (bpeaNode != null) {
                    n modulesNode = bpeaNode.LJJIIZ("modules");
                    if (modulesNode != null) {
                        n dataCollectionNode = modulesNode.LJJIIZ("dataCollection");
                        if (dataCollectionNode != null) {
                            dataCollectionNode.LJJ("pipeline", pipeline);
                        }
                    }
                }
            }
            // A null from PumbaaTask.getDynamicList skips both the limit and the errorStrategy
            // additions.
            n dynamicList = PumbaaTask.getDynamicList();
            if (dynamicList != null) {
                n bpeaNode = config.LJJIIZ("bpea");
                if (bpeaNode != null) {
                    n modulesNode = bpeaNode.LJJIIZ("modules");
                    if (modulesNode != null) {
                        n dataCollectionNode = modulesNode.LJJIIZ("dataCollection");
                        if (dataCollectionNode != null) {
                            n limit = new n();
                            limit.LJJ("dynamicList", dynamicList);
                            dataCollectionNode.LJJ("limit", limit);
                            n errorStrategy = new n();
                            n contact = new n();
                            // contact receives -2101 and pass through LJJII before it is attached
                            // under errorStrategy.
                            contact.LJJII("-2101", "pass");
                            errorStrategy.LJJ("contact", contact);
                            dataCollectionNode.LJJ("errorStrategy", errorStrategy);
                        }
                    }
                }
            }
            // This step runs on every successful build, whatever the optional steps did.
            n bpeaNode = config.LJJIIZ("bpea");
            if (bpeaNode != null) {
                bpeaNode.LJJI(Boolean.FALSE, "enablePDP");
            }
        } catch (Throwable th) {
            // A throwable thrown anywhere in the build is wrapped in a ResultFailure and then
            // discarded. The caller gets a newly constructed n on which no LJJ calls were made.
            ResultFailure failure = new ResultFailure(th);
            Result.constructor_impl(failure);
            Result.exceptionOrNull_impl(failure);
            config = new n();
        }
        return config;
    }
}
