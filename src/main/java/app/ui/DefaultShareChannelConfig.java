/*
 * Supplies the active share-channel configuration. It reads feature switches and a count from lazy
 * config entries, returns the cached drawables and channel infos, and tags a launch intent with
 * the identifier found for a channel key. applyOrder does most of the work: when ordering is
 * enabled it gathers priority keys from settings and stored state and places them behind the
 * external and settings keys. It then ranks each distinct key by its position and sorts the result
 * list with a comparator over those ranks.
 */
package app.ui;

import comparators.MapOrderComparator;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.share.base.model.ShareChannelInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class DefaultShareChannelConfig implements ShareChannelHost {
    /**
     * Created once per instance in the constructor; launch reads the map through getValue.
     */
    public final LazyValue channelIdMap;

    public DefaultShareChannelConfig() {
        channelIdMap = LazyFactory2.createLazy(new ChannelIdMapFactory());
    }

    @Override
    public boolean isConfigA() {
        // Each switch casts its lazy entry to Boolean and unboxes it, so the entry must hold a
        // non-null Boolean.
        return ((Boolean) ConfigEntry5958.lazyValue.getValue()).booleanValue();
    }

    @Override
    public boolean isConfigB() {
        return ((Boolean) ConfigEntry5957.lazyValue.getValue()).booleanValue();
    }

    @Override
    public boolean isInstalled() {
        return ((Boolean) ConfigEntry5959.lazyValue.getValue()).booleanValue();
    }

    @Override
    public String getChannelKey() {
        // Any Throwable from the settings calls falls back to the default class name, and so does
        // a null result, so this never returns null.
        try {
            SettingsManager.LIZLLL();
            String t = SettingsManager.LJI("share_twitter_target_type",
                    "com.twitter.composer.ComposerActivity");
            return t != null ? t : "com.twitter.composer.ComposerActivity";
        } catch (Throwable ignored) { }
        return "com.twitter.composer.ComposerActivity";
    }

    @Override
    public Map<String, Drawable> getDrawables() {
        // Returns the shared static cache field itself, as getChannelInfos does, so every caller
        // sees the same object.
        return ShareChannelCache.drawables;
    }

    @Override
    public List<ShareChannelInfo> getChannelInfos() {
        return ShareChannelCache.channelInfos;
    }

    @Override
    public int getCount() {
        return ((Number) ConfigEntry5960.lazyValue.getValue()).intValue();
    }

    @Override
    public int getOrder(String key) {
        return ChannelOrder.getOrder(key);
    }

    @Override
    public void reset() {
    }

    @Override
    public void launch(Intent intent, String key) {
        // A key missing from the map yields -1, so the intent is tagged in every case. Keys that
        // share an identifier, such as an object key and its string twin, tag it identically.
        Integer id = (Integer) ((Map) channelIdMap.getValue()).get(key);
        int appId = id != null ? id.intValue() : -1;
        SandboxHelper.getSandboxService().appendDataFlowId(intent, appId);
    }

    @Override
    public boolean applyOrder(List result, List external) {
        boolean sorted = false;
        // When ordering is disabled, neither list is touched and false is returned.
        if (ShareChannelOrderUtil.orderEnabled) {
            ArrayList priority = new ArrayList();
            SettingsManager.LIZLLL();
            // With the teens setting on, repost joins priority only while shareBatchSize is false.
            // When shareBatchSize is true, repost is appended to sorted2 below instead, which
            // places it ahead of every priority key.
            if (SettingsManager.LJ("enable_teens_repost_btn", 0) == 1
                    && !((Boolean) ShareConfigFlags.shareBatchSize.getValue()).booleanValue()) {
                priority.add("repost");
            }
            if (((Boolean) ShareConfigFlags.sharePollInterval.getValue()).booleanValue()) {
                // This can add repost a second time; the distinct step below collapses such
                // duplicates.
                priority.add("repost");
            }
            priority.add("live_repost");
            priority.add("live_repost_note");
            priority.add("download");
            priority.add("general_qr_code");
            if (ConfigHolder114.isInviteSupported()) {
                // The invitation channel is offered only once; the flag is cleared afterwards.
                Keva repo = Keva.getRepo("is_support_invite_friends");
                if (repo.getBoolean("is_support_invite_friends_channel", true)) {
                    repo.storeBoolean("is_support_invite_friends_channel", false);
                    priority.add("invitation");
                }
            }
            if (ImageFeatureGate.getLevel() == 3) {
                priority.add("personal_qr_code");
            }
            priority.add("beta_feedback");
            // Fixed keys and then recorded keys follow the built-in keys, so they rank after
            // beta_feedback.
            ListUtils14.addAll(priority, (Object[]) ShareChannelOrderUtil.fixedKeysLazy.getValue());
            priority.addAll((Collection) ShareChannelOrderUtil.recordsLazy.getValue());
            List base = ShareChannelOrderUtil.channelKeys;
            // Copying leaves the shared channelKeys list unchanged by the in-place filter below.
            ArrayList sorted1 = new ArrayList(base);
            ArrayList sorted2 = new ArrayList();
            // External keys come first, then settings keys, then the optional repost and finally
            // more, which gives them the lowest positions.
            sorted2.addAll(external);
            sorted2.addAll((Collection) ShareChannelOrderUtil.settingsLazy.getValue());
            if (((Boolean) ShareConfigFlags.shareBatchSize.getValue()).booleanValue()) {
                sorted2.add("repost");
            }
            sorted2.add("more");
            List merged = ListUtils17.plus(sorted2, priority);
            OrderSubmitCallback4 callback = new OrderSubmitCallback4(merged, 231);
            // Filters the copied channel keys in place, using a callback that holds merged.
            ListUtils14.filterInPlace(sorted1, callback, true);
            // The final sequence is sorted2, then the filtered channel keys, then priority, before
            // duplicates are dropped.
            List merged2 = ListUtils17.plus(sorted2, ListUtils17.plus(sorted1, priority));
            List unique = ListUtils17.distinct(merged2);
            // Map each channel key to its position in the final order.
            ArrayList pairs = new ArrayList(CollectionUtils2.collectionSizeOrDefault(unique, 10));
            int index = 0;
            Iterator it = unique.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                // idx is computed before the check. index turns negative only after the int
                // counter wraps past Integer.MAX_VALUE, and throw null ends the loop if the helper
                // returns.
                int idx = index + 1;
                if (index < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                // For example, unique [a, b, more] yields the pairs a→0, b→1 and more→2.
                Integer rank = index;
                pairs.add(new Pair(item, rank));
                index = idx;
            }
            Map orderMap = MapUtilsKt.toMap(pairs);
            // A result of zero or one element is left as it is, yet true is still returned below.
            if (result.size() > 1) {
                ListSorter2.sortWith(result, new MapOrderComparator(orderMap, 7));
            }
            sorted = true;
        }
        return sorted;
    }
}
