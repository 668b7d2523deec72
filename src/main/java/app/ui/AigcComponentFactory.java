/*
 * Builds the AIGC generation component when the slot registry supplies a DiContainer. It carries
 * the fragment, task id, elapsed time, offline model and creative info captured by
 * AigcComponentRegistrar. It hands the offline task data to the new component and then completes
 * the component's setup with a timestamp taken before construction.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent;

import kotlin.jvm.functions.Function1;

public final class AigcComponentFactory extends Lambda implements Function1 {
    public final /* synthetic */ ComponentRegistry3 registry;
    public final /* synthetic */ AigcGenerationDraftCompatFragment fragment;
    public final /* synthetic */ String taskId;
    public final /* synthetic */ long elapsedTime;
    public final /* synthetic */ AIGCOfflineModel offlineModel;
    public final /* synthetic */ CreativeInfo creativeInfo;

    public AigcComponentFactory(NoOpPlaceholder noOpPlaceholder, ComponentRegistry3 componentRegistry3, AigcGenerationDraftCompatFragment aigcGenerationDraftCompatFragment, String str, long j, AIGCOfflineModel aIGCOfflineModel, CreativeInfo creativeInfo) {
        super(1);
        this.registry = componentRegistry3;
        this.fragment = aigcGenerationDraftCompatFragment;
        this.taskId = str;
        this.elapsedTime = j;
        this.offlineModel = aIGCOfflineModel;
        this.creativeInfo = creativeInfo;
    }

    @Override
    public Object invoke(Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        // Read before construction, so afterInit$als_release receives a start time covering both
        // the constructor and initOfflineTask.
        long uptimeMillis = SystemClock.uptimeMillis();
        AIGCGenerationComponent aIGCGenerationComponent = new AIGCGenerationComponent(this.fragment, diContainer);
        // Offline task data is set before afterInit$als_release is called, and the same captured
        // values are used on every invocation.
        aIGCGenerationComponent.initOfflineTask(this.taskId, this.elapsedTime, this.offlineModel, this.creativeInfo);
        // Throws NullPointerException here if registry is null, before afterInit$als_release runs.
        this.registry.getClass();
        aIGCGenerationComponent.afterInit$als_release(uptimeMillis);
        return aIGCGenerationComponent;
    }
}
