/*
 * Immutable ChannelSource that pairs a mention video list fragment with its index and tag.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.fragments.MentionVideoListFragment;

public final class MentionVideoListParams implements ChannelSource {
    public final String tag;
    public final int index;
    /**
     * Stored under the broader Fragment type.
     */
    public final Fragment fragment;

    public MentionVideoListParams(int index, MentionVideoListFragment fragment, String tag) {
        this.tag = tag;
        this.index = index;
        this.fragment = fragment;
    }
}
