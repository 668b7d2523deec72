/*
 * Opens the music search screen from the origin-music list when invoked; the argument is ignored.
 * It marks the play view model as pending and copies the pinned music into a
 * SearchPinnedMusicList. It stores a result callback built from those groups before launching, and
 * passes user ids and the pinned list as intent extras. After launching it logs an enter-search
 * event.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.ss.android.ugc.aweme.music.OriginMusicArg;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicGroup;
import com.ss.android.ugc.aweme.music.model.PinnedMusicList;
import com.ss.android.ugc.aweme.music.search.SearchMusicActivity;
import com.ss.android.ugc.aweme.music.search.SearchPinnedMusicList;
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenMusicSearchAction extends LambdaBase implements Function1 {

    public final MusicPlayViewModel musicPlayViewModel;
    public final Context context;
    public final ActivityLauncher2<Intent> launcher;
    public final MutableValueHolder<Function1<ActivityResult, Unit>> resultCallbackHolder;
    public final OriginMusicArg arg;
    public final OriginMusicListViewModel listViewModel;

    public OpenMusicSearchAction(Context context, ActivityLauncher3 launcher, MutableValueHolder callbackHolder, OriginMusicArg arg, MusicPlayViewModel model, OriginMusicListViewModel listViewModel) {
        super(1);
        this.musicPlayViewModel = model;
        this.context = context;
        this.launcher = launcher;
        this.resultCallbackHolder = callbackHolder;
        this.arg = arg;
        this.listViewModel = listViewModel;
    }

    @Override
    public final Object invoke(Object ignored) {
        // Set before the search screen launches; nothing in this method clears it.
        this.musicPlayViewModel.setPending(true);
        Context context = this.context;
        ActivityLauncher2<Intent> launcher = this.launcher;
        MutableValueHolder<Function1<ActivityResult, Unit>> resultCallbackHolder = this.resultCallbackHolder;
        OriginMusicArg arg = this.arg;
        OriginMusicListViewModel listViewModel = this.listViewModel;

        Intent intent = new Intent(context, SearchMusicActivity.class);
        SearchPinnedMusicList list = new SearchPinnedMusicList();
        PinnedMusicList pinnedMusicList = listViewModel.pinnedMusicList;
        // With no pinned list, an empty SearchPinnedMusicList is sent with its default capacity
        // and groups.
        if (pinnedMusicList != null) {
            list.setAvalibleCapicity(pinnedMusicList.getAvalibleCapicity());
            CopyOnWriteArrayList<MusicGroup> pinGroups = listViewModel.pinnedGroups;
            List<Music> musicGroups = new ArrayList<>();
            // Iterating a CopyOnWriteArrayList walks a snapshot, so changes to pinnedGroups during
            // the loop do not throw.
            for (MusicGroup group : pinGroups) {
                Music music2 = group.getSourceMusic();
                // Groups without source music are skipped; for example, three pinned groups where
                // one lacks music give a music list of two.
                if (music2 != null) musicGroups.add(music2);
            }
            list.setMusicList(new ArrayList<>(musicGroups));

            list.setMusicGroups(listViewModel.pinnedGroups);
            MusicGroup group2 = pinnedMusicList.getHighlightedGroup();
            Music music3 = group2 == null ? null : group2.getSourceMusic();
            list.setHighlightedMusic(music3);
            list.setHighlightedGroup(pinnedMusicList.getHighlightedGroup());
            list.setSpotlightGroup(pinnedMusicList.getSpotlightGroup());
        }

        // Read back from the search list so the result handler uses the same groups that go into
        // the intent.
        List<MusicGroup> musicGroups2 = list.getMusicGroups();

        String uid = arg == null ? null : arg.getUserId();
        // A missing argument or user id is sent as an empty string; the secure id below follows
        // the same rule.
        if (uid == null) uid = "";
        intent.putExtra("user_id", uid);

        String secUserId = arg == null ? null : arg.getSecUserID();
        if (secUserId == null) secUserId = "";
        intent.putExtra("sec_user_id", secUserId);

        intent.putExtra("pinned_music_list", list);

        SearchMusicState this_ = new SearchMusicState(musicGroups2, listViewModel);
        // The callback holder is filled before launch so the result, when it comes back, goes to a
        // SearchMusicState built for this request.
        resultCallbackHolder.setValue(this_);
        launcher.launch(intent);

        ParamsBuilder e1 = new ParamsBuilder();
        // The entry source is always the personal homepage, whichever screen this action was built
        // in.
        e1.putSanitized("enter_from", "personal_homepage");
        EventTracker43.trackEventAll("enter_search", e1.params);

        return Unit.INSTANCE;
    }
}
