/*
 * Continuation run after the current playbook task ends. It starts the given playbook on the
 * helper's view model with ids from the playbook and its content, tracking info, a live-take tag,
 * a source label and two scene texts. The Boolean it receives is unboxed but its value is unused.
 * onDone is wrapped in a StartPlaybookCallback and handed to the start call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class PlaybookStartCallback2 extends LambdaBase implements Function1 {
    public final PlaybookOpenDetailHelper helper;
    public final Function0<Unit> onDone;
    public final Playbook playbook;
    public final OpenDetailParams params;

    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        PlaybookOpenDetailHelper playbookOpenDetailHelper = this.helper;
        Playbook playbook = this.playbook;
        OpenDetailParams openDetailParams = this.params;
        Function0<Unit> function0 = this.onDone;
        // With no view model, nothing starts and onDone is never wrapped or run here.
        PlaybookAnchorViewModel playbookAnchorViewModel = playbookOpenDetailHelper.viewModel;
        if (playbookAnchorViewModel != null) {
            StartPlaybookCallback startCallback = new StartPlaybookCallback(function0);
            long j = playbook.playbookId;
            PlaybookContent playbookContent = playbook.content;
            // Content ids default to 0 when the playbook has no content. For example, a playbook
            // with null content starts with content id 0 and original content id 0.
            long j2 = 0;
            long j3 = 0;
            if (playbookContent != null) {
                j3 = playbookContent.playbookContentId;
                j2 = playbookContent.originalPlaybookContentId;
            }
            long j4 = j2;
            String str = PlaybookEventReporter2.getTrackInfo().enterFrom;
            String liveTakeTag = PlaybookOuterUtils.getLiveTakeTag();
            // fun_kit is used unless params exist and carry a non-null fromForLiveTakeAppLog,
            // which then replaces it.
            String str2 = "fun_kit";
            if ((openDetailParams != null ? openDetailParams.fromForLiveTakeAppLog : null) != null) {
                str2 = openDetailParams.fromForLiveTakeAppLog;
            }
            String playbookSource = PlaybookEventReporter2.getPlaybookSource();
            // ensureInit is called on the logger service before each getSceneText call.
            ServiceManager.getService(ILoggerService.class).ensureInit();
            SceneTextRegistry sceneTextRegistry = SceneTextRegistry.INSTANCE;
            PageType4 pageType4 = PageType4.PAGE;
            CueType cueType = CueType.PLAYBOOK;
            // Both texts come from the same registry with the PLAYBOOK cue type: this one for the
            // PAGE page type, the next for ENTRANCE.
            String sceneText = sceneTextRegistry.getSceneText(pageType4, cueType);
            ServiceManager.getService(ILoggerService.class).ensureInit();
            String scene2 = sceneTextRegistry.getSceneText(PageType4.ENTRANCE, cueType);
            // The final int is a bit mask telling startPlaybook$default which parameters keep
            // their defaults.
            PlaybookAnchorViewModel.startPlaybook$default(playbookAnchorViewModel, startCallback, null, j, j3, j4, null, null, str, liveTakeTag, true, str2, playbookSource, sceneText, scene2, false, false, 49248);
        }
        return Unit.INSTANCE;
    }

    public PlaybookStartCallback2(PlaybookOpenDetailHelper playbookOpenDetailHelper, Playbook playbook, OpenDetailParams openDetailParams, Function0<Unit> function0) {
        super(1);
        this.helper = playbookOpenDetailHelper;
        this.playbook = playbook;
        this.params = openDetailParams;
        this.onDone = function0;
    }
}
