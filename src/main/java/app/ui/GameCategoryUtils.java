/*
 * Static helpers used around game categories. One checks whether a tag list holds only non-game or
 * other-game items, two read values from a data channel that may be null, and one dismisses a
 * dialog found by its tag.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class GameCategoryUtils {
    /**
     * Returns true only when the list has exactly one or two tags and each of them reports
     * isNonGameOrOtherGameItem. An empty list gives false, and so does a list of three tags even
     * if all three qualify. A null list throws when size is called.
     */
    public static final boolean hasOnlyNonGameTags(List<GameTag> list) {
        int size = list.size();
        if (size != 1) {
            // With two tags, both must qualify. Any size other than one or two also ends up
            // returning false here.
            if (size != 2 || !ListProtector.get(list, 0).isNonGameOrOtherGameItem() || !ListProtector.get(list, 1).isNonGameOrOtherGameItem()) {
                return false;
            }
        } else if (!ListProtector.get(list, 0).isNonGameOrOtherGameItem()) {
            // With one tag, that tag alone decides the result.
            return false;
        }
        return true;
    }

    /**
     * Returns the value stored under LiveModeChannel, or null when no data channel is given.
     */
    public static final LiveMode getLiveMode(DataChannel dataChannel) {
        LiveMode liveMode;
        if (dataChannel != null) {
            liveMode = (LiveMode) dataChannel.get(LiveModeChannel.class);
        } else {
            liveMode = null;
        }
        return liveMode;
    }

    /**
     * Returns the showGameTags flag from the room-create info. It falls back to false when either
     * the channel or its RoomCreateInfo is null, and it logs the result together with whether the
     * channel was null.
     */
    public static final boolean shouldShowGameCategoryEntry(DataChannel dataChannel) {
        RoomCreateInfo roomCreateInfo;
        boolean showGameTags;
        if (dataChannel != null) {
            roomCreateInfo = (RoomCreateInfo) dataChannel.get(RoomCreateInfoChannel.class);
        } else {
            roomCreateInfo = null;
        }
        if (roomCreateInfo != null) {
            showGameTags = roomCreateInfo.showGameTags;
        } else {
            showGameTags = false;
        }
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        // For example, a null channel is logged as "result=false" with "dataChannelNull=true".
        stringBuilder.append("shouldShowGameCategoryEntry. result=").append(showGameTags).append(". dataChannelNull=").append(dataChannel == null);
        AppLogger.logMessage("GameCategoryExt", StringBuilderUtils.buildString(stringBuilder));
        return showGameTags;
    }

    /**
     * Dismisses the fragment registered under the tag only when that fragment is a DialogFragment.
     * Nothing happens if the manager is null, no fragment has that tag, or the fragment is not a
     * dialog.
     */
    public static final void dismissFragmentByTag(FragmentManager fragmentManager, String tag) {
        Fragment fragment;
        if (fragmentManager != null) {
            fragment = fragmentManager.findFragmentByTag(tag);
        } else {
            fragment = null;
        }
        // instanceof is false for null, so a fragment that was not found is skipped without a
        // separate null check.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }
}
