/*
 * Puts two unrelated callbacks behind one Consumer2. Kind 0 hands a remotely fetched publish-test
 * config to the owning task's drill service. Kind 1 marks the settings as updated and reapplies
 * them. Each handler casts the owner and value slots to its own types, so the kind must match the
 * objects given to the constructor.
 */
package Y;

import app.ui.BaseSettingsApplier;
import app.ui.Consumer2;
import app.ui.InitStateHolder;
import app.ui.TraceLogger;

import android.content.Context;

import com.ss.android.ugc.aweme.experiment.publishtest.PublishTestSupportSetting$PublishTestSupportConfig;
import com.ss.android.ugc.aweme.global.config.settings.pojo.IESSettingsProxy;
import com.ss.android.ugc.aweme.legoImp.task.publishtest.IPublishDrillService;
import com.ss.android.ugc.aweme.legoImp.task.publishtest.PublishTestSupportTCEApi;
import com.ss.android.ugc.aweme.legoImp.task.publishtest.PublishTestSupportTask;

public class PublishDrillConsumer implements Consumer2 {
    // Selects which callback accept runs
    public final int kind;
    public Object owner;
    public Object value;

    public PublishDrillConsumer(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    /**
     * The drill call is skipped when the response is null, when it has no data, or when the task
     * has no drill service. Any Throwable raised inside the try is swallowed, so a failing drill
     * does not reach the subscriber's error path and the trace end still runs.
     */
    public static final void onDrillResponse(PublishDrillConsumer receiver, Object obj) {
        PublishTestSupportTask publishTestSupportTask = (PublishTestSupportTask) receiver.owner;
        Context context = (Context) receiver.value;
        PublishTestSupportTCEApi.PublishTestSupportTCEResponse it = (PublishTestSupportTCEApi.PublishTestSupportTCEResponse) obj;
        TraceLogger.begin("PublishTestSupportTask@9b60.drillPublishTestTCE$1L");
        if (it != null) {
            try {
                PublishTestSupportSetting$PublishTestSupportConfig publishTestSupportSetting$PublishTestSupportConfig = it.data;
                if (publishTestSupportSetting$PublishTestSupportConfig != null) {
                    IPublishDrillService iPublishDrillService = publishTestSupportTask.drillService;
                    if (iPublishDrillService != null) {
                        iPublishDrillService.drill(context, publishTestSupportSetting$PublishTestSupportConfig);
                    }
                }
            } catch (Throwable unused) {
            }
        }
        TraceLogger.end("PublishTestSupportTask@9b60.drillPublishTestTCE$1L");
    }

    /**
     * The incoming argument is ignored; the settings proxy captured at construction is what gets
     * applied.
     */
    public static final void onSettingsChanged(PublishDrillConsumer receiver, Object obj) {
        BaseSettingsApplier baseSettingsApplier = (BaseSettingsApplier) receiver.owner;
        IESSettingsProxy iESSettingsProxy = (IESSettingsProxy) receiver.value;
        TraceLogger.begin("AbstractCommonSettingsWatcher@42b8.change$2L");
        InitStateHolder initStateHolder = InitStateHolder.getInstance();
        // The flag write takes the InitStateHolder class lock and happens before applySettings is
        // called, so a reader using the same lock sees it set before the new settings are applied.
        synchronized (InitStateHolder.class) {
            initStateHolder.settingsUpdated = true;
        }
        baseSettingsApplier.applySettings(iESSettingsProxy);
        TraceLogger.end("AbstractCommonSettingsWatcher@42b8.change$2L");
    }

    @Override
    public final void accept(Object argument) {
        // Unknown kinds do nothing.
        switch (this.kind) {
            case 0:
                onDrillResponse(this, argument);
                return;
            case 1:
                onSettingsChanged(this, argument);
                return;
            default:
                return;
        }
    }
}
