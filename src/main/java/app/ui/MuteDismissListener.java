/*
 * Runs when the friends mute sheet is dismissed. It logs a "cancel" mute-entry event, then, for
 * long-press panels, collects the mute types whose switches are on and passes them to the fragment
 * as a filter for the user. Last, it posts a PanelEvent.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashSet;
import java.util.LinkedHashSet;

public final class MuteDismissListener implements DialogInterface.OnDismissListener {
    public final MobMuteEntryData state;
    public final Fragment fragment;
    public final User user;
    public final View view;
    public final FeedPanelSource source;

    public MuteDismissListener(MobMuteEntryData mobMuteEntryData, Fragment fragment, User user, View view, FeedPanelSource feedPanelSource) {
        this.state = mobMuteEntryData;
        this.fragment = fragment;
        this.user = user;
        this.view = view;
        this.source = feedPanelSource;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MobMuteEntryData mobMuteEntryData = this.state;
        FriendsMuteExperiment.instance.getClass();
        DotEventReporter.instance.getClass();
        // The reported copy marks the action as "cancel". The split value is "split_3" when split
        // mute is enabled and "0" otherwise.
        DotEventReporter.report(MobMuteEntryData.copy(mobMuteEntryData, false, "cancel", FriendsMuteExperiment.isSplitMuteEnabled() ? "split_3" : "0", 223));
        Fragment fragment = this.fragment;
        User user = this.user;
        View view = this.view;
        FeedPanelSource feedPanelSource = this.source;
        // The filter step needs all three references to be non-null and the sheet to come from a
        // long press. In every other case only the event and the panel post happen.
        if (fragment != null && user != null && view != null && feedPanelSource == FeedPanelSource.LONG_PRESS) {
            MuteType muteType = MuteType.STORIES;
            boolean isMuteSwitchOn = FriendsMuteSheets.isMuteSwitchOn(muteType, view);
            MuteType muteType2 = MuteType.POSTS;
            boolean isMuteSwitchOn2 = FriendsMuteSheets.isMuteSwitchOn(muteType2, view);
            MuteType muteType3 = MuteType.LIVES;
            boolean isMuteSwitchOn3 = FriendsMuteSheets.isMuteSwitchOn(muteType3, view);
            // LinkedHashSet keeps the order STORIES, POSTS, LIVES. For example, if the stories and
            // lives switches are on, the set is [STORIES, LIVES], and if no switch is on, an empty
            // set is still passed.
            HashSet linkedHashSet = new LinkedHashSet();
            if (isMuteSwitchOn) {
                linkedHashSet.add(muteType);
            }
            if (isMuteSwitchOn2) {
                linkedHashSet.add(muteType2);
            }
            if (isMuteSwitchOn3) {
                linkedHashSet.add(muteType3);
            }
            // The filter is applied only when the fragment implements MuteFilterCallback.
            if (fragment instanceof MuteFilterCallback) {
                MuteFilterCallback muteFilterCallback = (MuteFilterCallback) fragment;
                if (muteFilterCallback != null) {
                    muteFilterCallback.applyFilter(user.getUid(), linkedHashSet);
                }
            }
        }
        // Posted on every dismiss, whichever branch runs above.
        EventPoster.post(new PanelEvent(false, false, 6));
    }
}
