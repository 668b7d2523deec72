/*
 * Success handler for an anchor feature-switch request; the response argument is ignored. It logs
 * the switch type and writes the new enabled flag into the current match settings through the
 * type's repo updater. It then reports true to the caller's callback. For AI_COMMENTARY only, it
 * also pushes the flag, data channel and icon type to the commentary service.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.matchv2.service.MatchAICommentaryService;
import com.bytedance.android.livesdkapi.depend.model.live.match.MatchSettingsInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeatureSwitchCallback extends LambdaBase implements Function1 {
    public final AiCommentaryType type;
    public final Function1<Boolean, Unit> callback;
    public final AiCommentaryIconType iconType;
    public final boolean enabled;
    public final MatchAICommentaryService service;
    public final DataChannel dataChannel;

    public FeatureSwitchCallback(AiCommentaryType type, MatchAICommentaryService service, boolean enabled, Function1<? super Boolean, Unit> function1, DataChannel dataChannel, AiCommentaryIconType iconType) {
        // Arity 1 tells the lambda base that this is a one-argument function, matching Function1.
        super(1);
        this.type = type;
        this.service = service;
        this.enabled = enabled;
        this.callback = (Function1<Boolean, Unit>) function1;
        this.dataChannel = dataChannel;
        this.iconType = iconType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Logger26.debug("MatchAICommentaryService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("requestAnchorFeatureSwitch success: ").append(this.type.name())));
        MatchAICommentaryService matchService = this.service;
        boolean isEnabled = this.enabled;
        Function2<MatchSettingsInfo, Boolean, Unit> repoUpdater = this.type.getRepoUpdater();
        // Calling getClass() here has no effect beyond throwing NullPointerException if the
        // service is null.
        matchService.getClass();
        MatchDataSource matchDataSource = LiveInteractServices.getMatchStateProvider().getMatchSettings();
        // With no data source or no settings info, the repo update is skipped, but the callback
        // below still receives true.
        if (matchDataSource != null) {
            MatchSettingsInfo settingsInfo = matchDataSource.getSettingsInfo();
            if (settingsInfo != null) {
                repoUpdater.invoke(settingsInfo, isEnabled);
            }
        }
        this.callback.invoke(Boolean.TRUE);
        // This runs after the callback, so the caller sees success before the commentary service
        // state changes.
        if (this.type == AiCommentaryType.AI_COMMENTARY) {
            LiveInteractServices.getMatchAICommentaryService().setCommentaryEnabled(this.enabled, this.dataChannel, this.iconType);
        }
        return Unit.INSTANCE;
    }
}
