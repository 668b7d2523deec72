/*
 * Drives a ViewPager2 of flow fragments, one page per VideoFragmentConfig. Each page's fragment
 * gets its own copy of the config with a copied params map, so pages never share a mutable map.
 * Stable ids pack the page position into the high 32 bits and the avatar id into the low 32 bits,
 * and containsItem unpacks the position again. getConfig clamps bad positions to the first config
 * or a fresh default.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.android.livesdk.game.bottombar.feed.GameLiveBottombarFlowFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GameBottombarFlowPagerAdapter extends FragmentStateAdapter {
    /**
     * This is the caller's list itself, so later changes to it change the page count.
     */
    public final List<VideoFragmentConfig> configs;

    public GameBottombarFlowPagerAdapter(HostActivity hostActivity, List<VideoFragmentConfig> list) {
        super(hostActivity);
        this.configs = list;
        // An empty input list gets one default config added in place, so a freshly built adapter
        // has at least one page.
        if (list.isEmpty()) {
            list.add(new VideoFragmentConfig(null, null, null, null, 31));
        }
    }

    /**
     * Returns a config whose params map is a fresh LinkedHashMap copy, or null when the source has
     * no params.
     */
    public static VideoFragmentConfig copyConfig(VideoFragmentConfig videoFragmentConfig) {
        LinkedHashMap linkedHashMap;
        Map<String, String> map = videoFragmentConfig.params;
        if (map != null) {
            linkedHashMap = new LinkedHashMap();
            linkedHashMap.putAll(map);
        } else {
            linkedHashMap = null;
        }
        return VideoFragmentConfig.withParams(videoFragmentConfig, linkedHashMap);
    }

    @Override
    public final boolean containsItem(long j) {
        // Keeps only the high 32 bits, the position, after shifting; for example, id (2<<32)|5 =
        // 8589934597 gives position 2, which counts only if there are more than two configs.
        long j2 = 4294967295L;
        int i = (int) ((j >> 32) & j2);
        return i >= 0 && i < this.configs.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        Logger.log("GameLiveBottombarFlowViewPagerAdapter", "createFragment position:" + i);
        VideoFragmentConfig config = getConfig(i);
        GameLiveBottombarFlowFragment gameLiveBottombarFlowFragment = new GameLiveBottombarFlowFragment();
        Logger.log("GameLiveBottombarVideoFragment", "setFeedConfig: " + config.avatarId);
        Map<String, String> map = config.params;
        LinkedHashMap linkedHashMap = null;
        // The fragment gets a copied map so its later writes, such as a request timestamp, do not
        // touch the adapter's config.
        if (map != null) {
            linkedHashMap = new LinkedHashMap();
            linkedHashMap.putAll(map);
        }
        gameLiveBottombarFlowFragment.requestParams = VideoFragmentConfig.withParams(config, linkedHashMap);
        return gameLiveBottombarFlowFragment;
    }

    public final VideoFragmentConfig getConfig(int i) {
        // Reads from a snapshot of the list, so the bounds check and the get see the same
        // contents.
        List copyList = ListUtils.copyList(this.configs);
        if (i >= 0 && i < copyList.size()) {
            return (VideoFragmentConfig) ListProtector.get(copyList, i);
        }
        if (!copyList.isEmpty()) {
            // Out-of-range positions fall back to the first config rather than failing.
            return (VideoFragmentConfig) ListProtector.get(copyList, 0);
        }
        return new VideoFragmentConfig(null, null, null, null, 31);
    }

    @Override
    public final int getItemCount() {
        return this.configs.size();
    }

    @Override
    public final long getItemId(int i) {
        Logger.log("GameLiveBottombarFlowViewPagerAdapter", "getItemId position:" + i);
        if (i >= 0 && i < this.configs.size()) {
            // The mask keeps only the avatar id's low 32 bits, so a larger or negative id never
            // spills into the position bits.
            long j = i;
            VideoFragmentConfig videoFragmentConfig = (VideoFragmentConfig) ListProtector.get(this.configs, i);
            // Stable id: position in the high 32 bits, avatar id in the low 32 bits
            long j2 = (j << 32) | (videoFragmentConfig.avatarId & 4294967295L);
            Logger.log("GameLiveBottombarFlowViewPagerAdapter", "getItemId position:" + i + ", avatarId:" + videoFragmentConfig.avatarId + ", stableId:" + j2);
            return j2;
        }
        // An out-of-range position returns itself, whose high bits are zero, so containsItem maps
        // it to position 0.
        return i;
    }
}
