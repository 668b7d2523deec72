/*
 * Nine callbacks chosen by kind, around live feature permissions. Two map one anchor-level
 * permission field, intro or sticker, to a SwitchState4. Two append a pair of ParamStepCallbacks
 * to a ParamBuilder. One adds an intro entry to an event log builder. One pushes the user's level
 * to the feature-center service. One refreshes FeatureFlags77 when a flag is true. One reports
 * whether a response has data. One only returns Unit.
 */
package app.callbacks;

import app.ui.ParamBuilder;
import app.ui.SwitchState4;
import app.ui.FeatureFlags77;
import app.ui.EventLogBuilder;
import app.ui.UserLevelState;
import app.ui.ServiceLocator26;
import app.ui.FeatureScope;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission;
import com.bytedance.android.livestrategy.ILiveFeatureCenterService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LiveFeatureCallbacks implements Function1 {
    public final int kind;
    public LiveFeatureCallbacks(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return invokeIntroSwitch(this, p0);
            case 1: return invokeAddIntroFeature(this, p0);
            case 2: return invokeUpdateUserLevel(this, p0);
            case 3: return invokeOnFlagToggled(this, p0);
            case 4: return invokeAddIntroSteps(this, p0);
            case 5: return invokeStickerSwitch(this, p0);
            case 6: return invokeUnitResult(this, p0);
            case 7: return invokeAddStickerSteps(this, p0);
            case 8: return invokeHasData(this, p0);
            default: return null;
        }
    }
    public static final Object invokeIntroSwitch(LiveFeatureCallbacks self, Object p0) {
        AnchorLevelPermission p = (AnchorLevelPermission) p0;
        // The permission's raw int goes straight to SwitchState4.fromInt. Kinds 0 and 5 differ
        // only in whether they read liveIntro or sticker.
        return SwitchState4.fromInt(p.liveIntro);
    }
    public static final Object invokeAddIntroFeature(LiveFeatureCallbacks self, Object p0) {
        EventLogBuilder d = (EventLogBuilder) p0;
        d.putValue("intro", "features");
        // Returns the same builder, so the caller can keep chaining calls.
        return d;
    }
    public static final Object invokeUpdateUserLevel(LiveFeatureCallbacks self, Object p0) {
        UserLevelState st = (UserLevelState) p0;
        String pageId = LivePlayFragment._pnsPageId;
        // The level is written at APP scope under the key current_user_level, with user_info as
        // the source. The service is looked up on every call.
        ServiceLocator26.getService(ILiveFeatureCenterService.class).updateFeature(FeatureScope.APP, "current_user_level", st.level, "user_info", false);
        return Unit.INSTANCE;
    }
    public static final Object invokeOnFlagToggled(LiveFeatureCallbacks self, Object p0) {
        boolean b = (Boolean) p0;
        String pageId = LivePlayFragment._pnsPageId;
        // Only true triggers a refresh. False returns Unit with no other effect, and a null
        // argument throws when unboxed.
        if (b)
            FeatureFlags77.refresh();
        return Unit.INSTANCE;
    }
    public static final Object invokeAddIntroSteps(LiveFeatureCallbacks self, Object p0) {
        ParamBuilder pb = (ParamBuilder) p0;
        // Intro uses step kinds 24 and 25, while the sticker variant uses 30 and 31. Both return
        // null, so callers rely only on the added steps.
        pb.addStep(new ParamStepCallbacks(24));
        pb.addStep(new ParamStepCallbacks(25));
        return null;
    }
    public static final Object invokeStickerSwitch(LiveFeatureCallbacks self, Object p0) {
        AnchorLevelPermission p = (AnchorLevelPermission) p0;
        return SwitchState4.fromInt(p.sticker);
    }
    public static final Object invokeUnitResult(LiveFeatureCallbacks self, Object p0) {
        return Unit.INSTANCE;
    }
    public static final Object invokeAddStickerSteps(LiveFeatureCallbacks self, Object p0) {
        ParamBuilder pb = (ParamBuilder) p0;
        pb.addStep(new ParamStepCallbacks(30));
        pb.addStep(new ParamStepCallbacks(31));
        return null;
    }
    public static final Object invokeHasData(LiveFeatureCallbacks self, Object p0) {
        // Returns a boxed Boolean that is true when data is non-null. A null response throws
        // NullPointerException instead of returning false.
        return ((BaseResponse) p0).data != null;
    }
}
