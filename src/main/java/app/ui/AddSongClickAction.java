/*
 * Handles a tap on a music cell's add-song button. It first checks that the cell, its state,
 * music, view, activity, fragment and platform song list are all present. It then picks the
 * music's platform and either starts the add flow for one platform, opens a platform page, opens
 * the platform chooser sheet, or shows a toast. If none of the early checks fail, it logs the
 * click after whichever of those paths ran.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCompose;
import com.ss.android.ugc.aweme.music.model.AddSongContextData;
import com.ss.android.ugc.aweme.music.model.AppleMusicToken;
import com.ss.android.ugc.aweme.music.model.DspAuthToken;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.TT2DSPSongInfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function reference bound to one MusicCellCompose; each invoke reads that cell's current fields,
 * so the fields are read when the tap happens, not when the reference is built.
 */
public final class AddSongClickAction extends FunctionReferenceBase implements Function0 {

    public AddSongClickAction(MusicCellCompose p1) {
        // Passes arity 0, the bound receiver, the owner class, and the method's name and JVM
        // signature to the reference base.
        super(0, p1, MusicCellCompose.class, "onAddSongBtnClick", "onAddSongBtnClick()V", 0);
    }

    @Override
    public final Object invoke() {
        MusicCellCompose compose = (MusicCellCompose) this.receiver;
        MusicCellData cellData = compose.musicCellData;
        // Each missing piece returns Unit at once, so nothing is opened and the click is not
        // logged.
        if (cellData == null) return Unit.INSTANCE;
        MusicCellState2 cellState = compose.cellState;
        if (cellState == null) return Unit.INSTANCE;
        Music music = cellData.getMusicModel().getMusic();
        if (music == null) return Unit.INSTANCE;
        View cellView = compose.cellView;
        if (cellView == null) return Unit.INSTANCE;
        Context context = cellView.getContext();
        if (context == null) return Unit.INSTANCE;
        Activity activity = ViewModelFactory7.findActivity(context);
        if (activity == null) return Unit.INSTANCE;
        Fragment fragment = ViewTagHelper.findFragment(cellView);
        if (fragment == null) return Unit.INSTANCE;
        List<TT2DSPSongInfo> dspList = music.getTT2DSPSongInfos();
        if (dspList == null) return Unit.INSTANCE;
        DspPlatform platform = AddToDspServiceProxy.INSTANCE.getPlatformForMusic(music);
        // Finds the first song info whose platform number equals the chosen platform's value;
        // entries with a null platform are skipped, and match stays null when none fit.
        Iterator<TT2DSPSongInfo> iterator = dspList.iterator();
        TT2DSPSongInfo match = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            TT2DSPSongInfo next = iterator.next();
            Integer dspPlatform = next.getDspPlatform();
            int expected = platform.getValue();
            if (dspPlatform == null || dspPlatform.intValue() != expected) {
                continue;
            }
            match = next;
            break;
        }
        AddToDspServiceProxy proxy = AddToDspServiceProxy.INSTANCE;
        String platformName = proxy.getPlatformName(platform);
        AddSongContextData data = AddSongContextFactory.createWithPlatform(cellState, music, platform);
        // An UNKNOWN platform means the target has to be worked out from the platforms that
        // buildDspPlaylist offers for this music.
        if (platform == DspPlatform.UNKNOWN) {
            List<DspPlatform> list = proxy.buildDspPlaylist(music, null, null, null);
            // Zero or several candidate platforms both open the chooser sheet; only a single
            // candidate goes straight to a flow. For example, two candidates lead to openDspSheet.
            if (list.size() != 1) {
                compose.openDspSheet(fragment, data, dspList);
            } else {
                DspPlatform other = ListProtector.get(list, 0);
                Iterator<TT2DSPSongInfo> it = dspList.iterator();
                TT2DSPSongInfo otherMatch = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TT2DSPSongInfo next2 = it.next();
                    Integer dspPlatform2 = next2.getDspPlatform();
                    int expected2 = other.getValue();
                    if (dspPlatform2 == null || dspPlatform2.intValue() != expected2) {
                        continue;
                    }
                    otherMatch = next2;
                    break;
                }
                // A lone candidate platform with no song info of its own still falls back to the
                // chooser sheet.
                if (otherMatch == null) {
                    compose.openDspSheet(fragment, data, dspList);
                } else switch (other) {
                    case APPLE_MUSIC:
                    case AMAZON_MUSIC:
                    case SPOTIFY:
                    case MELON:
                    case DEEZER:
                    case SOUND_CLOUD: {
                        AddToDspServiceProxy proxy2 = AddToDspServiceProxy.INSTANCE;
                        String pName = other.getEventName();
                        Pair[] pairs = new Pair[2];
                        // Records in the log extras that one platform was found, under its event
                        // name, before the flow starts.
                        pairs[0] = new Pair("dsp_installed", pName);
                        pairs[1] = new Pair("dsp_installed_number", "1");
                        data.appendLogExtra(MapUtilsKt.mapOfPairs(pairs));
                        List list2 = ListUtils16.ofSingle(otherMatch.getSongId());
                        DspAuthMode mode = DspAuthMode.DIRECTLY_AUTH;
                        // The token stays null unless the matched info carries an auth token that
                        // holds an AppleMusicToken; in that case the develop token is passed on.
                        String token2 = null;
                        DspAuthToken token = otherMatch.getToken();
                        if (token != null) {
                            AppleMusicToken appleMusicToken = token.getAppleMusicToken();
                            if (appleMusicToken != null) {
                                token2 = appleMusicToken.getDevelopToken();
                            }
                        }
                        proxy2.startDspFlow(activity, fragment, data, other, list2, mode, token2, null, null);
                        break;
                    }
                    // Platforms outside the six listed cases cannot start the direct flow, so the
                    // user gets the chooser sheet.
                    default:
                        compose.openDspSheet(fragment, data, dspList);
                }
            }
        } else {
            // When the platform is known but no info matched, songId is null and the toast branch
            // below runs.
            String songId = match == null ? null : match.getSongId();
            if (songId != null && songId.length() != 0) {
                // An empty platform name leads to the feature-flag choice; a non-empty name always
                // opens the platform page.
                if (platformName.length() == 0) {
                    if (DspFeatureFlags.isEnabled()) {
                        proxy.openPlatformPage(activity, fragment, data, platform, Collections.singletonList(match), false);
                    } else {
                        switch (platform) {
                            case APPLE_MUSIC:
                            case AMAZON_MUSIC:
                            case SPOTIFY:
                            case MELON:
                            case DEEZER:
                            case SOUND_CLOUD: {
                                // Reuses the matched info's song id; match cannot be null here
                                // because songId came from it.
                                List list3 = ListUtils16.ofSingle(match.getSongId());
                                DspAuthMode mode2 = DspAuthMode.DIRECTLY_AUTH;
                                String token2 = null;
                                DspAuthToken token = match.getToken();
                                if (token != null) {
                                    AppleMusicToken appleMusicToken = token.getAppleMusicToken();
                                    if (appleMusicToken != null) {
                                        token2 = appleMusicToken.getDevelopToken();
                                    }
                                }
                                proxy.startDspFlow(activity, fragment, data, platform, list3, mode2, token2, null, null);
                                break;
                            }
                            default:
                                compose.openDspSheet(fragment, data, dspList);
                        }
                    }
                } else {
                    proxy.openPlatformPage(activity, fragment, data, platform, Collections.singletonList(match), false);
                }
            } else {
                // A known platform with no usable song id shows a message to the user and opens no
                // flow.
                ToastBuilder6 toast = new ToastBuilder6(fragment);
                toast.setMessage(com.ss.android.ugc.tiktok.lite.R.string.c_8);
                toast.show();
            }
        }
        AddToDspServiceProxy proxy4 = AddToDspServiceProxy.INSTANCE;
        // Builds a fresh context without a platform for the click log, separate from the data used
        // to open the flow.
        proxy4.logDspClick(AddSongContextFactory.create(cellState, music));
        return Unit.INSTANCE;
    }
}
