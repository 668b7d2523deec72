/*
 * Registers the AIGC generation component into a slot when invoked with a ComponentRegistry3. It
 * logs the component and view class names, then registers the slot immediately and visible. The
 * registration ties the GreenScreenAigcView API, the AIGCGenerationComponent implementation and
 * the AigcLoadingFragment to one fixed view id. Building the component is left to an
 * AigcComponentFactory, which receives the captured task data unchanged together with the
 * registry.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AigcLoadingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AigcComponentRegistrar extends Lambda implements Function1 {
    public final /* synthetic */ AigcGenerationDraftCompatFragment fragment;
    public final /* synthetic */ String taskId;
    public final /* synthetic */ long elapsedTime;
    public final /* synthetic */ AIGCOfflineModel offlineModel;
    public final /* synthetic */ CreativeInfo creativeInfo;

    public AigcComponentRegistrar(AigcGenerationDraftCompatFragment aigcGenerationDraftCompatFragment, String str, long j, AIGCOfflineModel aIGCOfflineModel, CreativeInfo creativeInfo) {
        super(1);
        this.fragment = aigcGenerationDraftCompatFragment;
        this.taskId = str;
        this.elapsedTime = j;
        this.offlineModel = aIGCOfflineModel;
        this.creativeInfo = creativeInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentRegistry3 componentRegistry3 = (ComponentRegistry3) obj;
        AigcGenerationDraftCompatFragment aigcGenerationDraftCompatFragment = this.fragment;
        String str = this.taskId;
        long j = this.elapsedTime;
        AIGCOfflineModel aIGCOfflineModel = this.offlineModel;
        CreativeInfo creativeInfo = this.creativeInfo;
        // Visibility and mode are chosen once here and passed unchanged to registerSlotComponent.
        SlotVisibility slotVisibility = SlotVisibility.SHOW;
        RegisterMode2 registerMode2 = RegisterMode2.IMMEDIATE;
        // Logs the implementation class name followed by the API class name, so the log names the
        // exact pair being registered.
        Logger27.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(AIGCGenerationComponent.class.getName()).append(" api ").append(GreenScreenAigcView.class.getName())));
        // The registry's own host is passed as the owner, and the factory receives the same
        // registry so it can reach it when building the component.
        componentRegistry3.registry.registerSlotComponent(componentRegistry3.host, registerMode2, null, GreenScreenAigcView.class, AIGCGenerationComponent.class, AigcLoadingFragment.class, com.ss.android.ugc.tiktok.lite.R.id.t2f, slotVisibility, new AigcComponentFactory(new NoOpPlaceholder(), componentRegistry3, aigcGenerationDraftCompatFragment, str, j, aIGCOfflineModel, creativeInfo));
        // Returns Unit because the registration is the function's only effect.
        return Unit.INSTANCE;
    }
}
