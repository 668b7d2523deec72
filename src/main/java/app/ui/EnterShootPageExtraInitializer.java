/*
 * Function that, when invoked with a TrackModel, marks the shoot as coming from a single-song page
 * and fills its enter-shoot-page extra map with tracking values. Those values are read from the
 * MusicShootAssem: its previous page and enter method, search query, the aweme list held in its
 * shared view-model state, and an optional mob ability found in its scope. The sing and relation
 * flags plus the relation enter method, fixed at construction, decide whether relation keys are
 * added. Every key written gets a non-null string, with "" as the fallback for missing values. It
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicAwemeList;
import com.ss.android.ugc.aweme.music.model.MusicDetailCommonModel;
import com.ss.android.ugc.aweme.music.ui.IMDPMobAbility;
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem;
import com.ss.ugc.aweme.creation.base.TrackModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnterShootPageExtraInitializer extends Lambda implements Function1 {

    public final MusicShootAssem assem;

    public final boolean fromSing;

    public final boolean fromRelation;

    public final String relationEnterMethod;

    public EnterShootPageExtraInitializer(MusicShootAssem musicShootAssem, boolean fromSing, boolean fromRelation, String relationEnterMethod) {
        this.assem = musicShootAssem;
        this.fromSing = fromSing;
        this.fromRelation = fromRelation;
        this.relationEnterMethod = relationEnterMethod;
        // Passes an arity of one to the lambda base, matching the single TrackModel argument that
        // invoke expects.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String followupSquareRecReason;
        TrackModel trackModel = (TrackModel) obj;
        // Shoot way and enter-from are fixed strings, whatever the assem state is.
        trackModel.setShootWay("share_to_story");
        ((TrackModel) obj).setEnterFrom("single_song");
        ((Map) ((TrackModel) obj).getEnterShootPageExtra()).put("single_song_shoot_previous_page", this.assem.singleSongPreviousPageLazy.getValue());
        ((TrackModel) obj).getEnterShootPageExtra().put("single_song_shoot_previous_enter_method", this.assem.getSingleSongPreviousEnterMethod());
        ((TrackModel) obj).getEnterShootPageExtra().put("previous_search_query", this.assem.getPreviousSearchQuery());
        Map<String, String> enterShootPageExtra = ((TrackModel) obj).getEnterShootPageExtra();
        MusicShootChecker checker = MusicShootAssem.CHECKER;
        // The aweme list comes from the shared view model's current state. It is null when no
        // holder has been set, and that null is passed on as is.
        OneShot oneShot = ((MusicAssemState) this.assem.getSharedMusicAwemeViewModel().getState()).awemeListHolder;
        MusicAwemeList awemeList = oneShot != null ? (MusicAwemeList) oneShot.value : null;
        checker.getClass();
        enterShootPageExtra.put("is_same_music_supply_detail_page", MusicShootChecker.isSameSupplyPage(awemeList));
        // Both the sing and the relation entry add the same two keys. A null relation enter method
        // is written as "", so for example fromSing=true with a null method gives
        // need_append_param_sing="1" and relation_enter_method="".
        if (this.fromSing || this.fromRelation) {
            ((TrackModel) obj).getEnterShootPageExtra().put("need_append_param_sing", "1");
            Map<String, String> enterShootPageExtra2 = ((TrackModel) obj).getEnterShootPageExtra();
            String str = this.relationEnterMethod;
            if (str == null) {
                str = "";
            }
            enterShootPageExtra2.put("relation_enter_method", str);
        }
        // The ability may be absent from the scope. Each followup_square value below then falls
        // back to "" instead of being skipped.
        IMDPMobAbility iMDPMobAbility = AbilityRegistry.getAbility(this.assem.getVAssemScope(), IMDPMobAbility.class, null);
        if (iMDPMobAbility != null) {
            followupSquareRecReason = iMDPMobAbility.getCurSquareActionPosition(null);
        } else {
            followupSquareRecReason = null;
        }
        ((TrackModel) obj).getEnterShootPageExtra().put("followup_square_action_position", followupSquareRecReason != null ? followupSquareRecReason : "");
        Map<String, String> enterShootPageExtra3 = ((TrackModel) obj).getEnterShootPageExtra();
        MusicDetailCommonModel musicDetailCommonModel = MusicDetailCommonModel.INSTANCE;
        OneShot oneShot2 = ((MusicAssemState) this.assem.getSharedMusicAwemeViewModel().getState()).awemeListHolder;
        // The state is read again here rather than reusing the earlier list, so both keys reflect
        // the state at the moment each is read.
        String fromOriginalVideo = String.valueOf(musicDetailCommonModel.isFromFollowupSquareOriginalVideoOnMDP(oneShot2 != null ? (MusicAwemeList) oneShot2.value : null));
        enterShootPageExtra3.put("is_from_followup_square_original_video", fromOriginalVideo == null ? "" : fromOriginalVideo);
        Map<String, String> enterShootPageExtra4 = ((TrackModel) obj).getEnterShootPageExtra();
        // One local is reused for the action position, the recommend type and the recommend
        // reason. Each use overwrites it or resets it to "" before it is written.
        if (iMDPMobAbility == null || (followupSquareRecReason = iMDPMobAbility.getRecType(null)) == null) {
            followupSquareRecReason = "";
        }
        enterShootPageExtra4.put("followup_square_recommend_type", followupSquareRecReason);
        Map<String, String> enterShootPageExtra5 = ((TrackModel) obj).getEnterShootPageExtra();
        // With no ability this branch is skipped, and the local still holds the "" set for the
        // recommend type, so the reason is written as "".
        if (iMDPMobAbility != null) {
            followupSquareRecReason = iMDPMobAbility.getRecReason(this.assem.getActivity(), null);
        }
        if (followupSquareRecReason == null) {
            followupSquareRecReason = "";
        }
        enterShootPageExtra5.put("followup_square_recommend_reason", followupSquareRecReason);
        return Unit.INSTANCE;
    }
}
