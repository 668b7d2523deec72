/*
 * Runnable that records how long a profile post's first screen took to load and decides when to
 * save a watch record for that author. For a first-screen holder, it removes the post's aid from
 * the author's pending set in CollectedAidRegistry, stores the cost on the holder and, on image
 * failure, marks the author in the failed-user map. Once the author's pending set is empty, a
 * watch record is saved if either flag is TRUE. The shared registry ties together all tasks for
 * the same author, so the last task to drain the set triggers the save.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class FirstScreenCostTask implements Runnable {
    public final AwemeViewHolder holder;
    public final long startTime;
    public final JSONObject json;
    public final boolean imageFailed;
    public final Boolean flag;
    public final Boolean otherFlag;

    public FirstScreenCostTask(AwemeViewHolder holder, long startTime, JSONObject json, boolean imageFailed, Boolean flag, Boolean otherFlag) {
        this.holder = holder;
        this.startTime = startTime;
        this.json = json;
        this.imageFailed = imageFailed;
        this.flag = flag;
        this.otherFlag = otherFlag;
    }

    @Override
    public final void run() {
        AwemeViewHolder holder = this.holder;
        long startTime = this.startTime;
        JSONObject json = this.json;
        boolean imageFailed = this.imageFailed;
        Boolean flag = this.flag;
        Boolean otherFlag = this.otherFlag;
        // Dereferences holder so that a null holder fails with NullPointerException before the
        // trace section opens.
        holder.getClass();
        TraceSection.begin("AwemeViewHolder@8d38.calculateFirstScreenCostTime$1L");
        // Only first-screen holders take part in the pending set and the cost calculation; other
        // holders skip straight to the completion check.
        if (holder.isFirstScreen) {
            String aid = holder.aweme.getAid();
            int i = LogConfig.blackDenseRegionValue;
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            builder.append("remove dataId: ");
            builder.append(aid);
            builder.append(" userId: ");
            builder.append(holder.authorUid);
            StringBuilderUtils.buildString(builder);
            Map<String, Set<String>> map = CollectedAidRegistry.userAidMap;
            // Removes this post from the author's set of posts still waiting to load; the check
            // after this block reads the same set.
            CollectedAidRegistry.aidsFor(holder.authorUid).remove(aid);
            long currentTimeMillis = System.currentTimeMillis();
            StringBuilder positionBuilder = StringBuilderUtils.newStringBuilder();
            positionBuilder.append("onImageSensibleLoaded position: ");
            positionBuilder.append(holder.position);
            Logger2.warn("AwemeViewHolder", StringBuilderUtils.buildString(positionBuilder));
            // Cost is the wall-clock time since startTime plus the json "duration", where optInt
            // gives 0 if the key is missing. Example: startTime 1000, now 1600 and duration 250
            // give 850.
            holder.firstScreenCostTime = (currentTimeMillis - startTime) + ((long) json.optInt("duration"));
            if (imageFailed) {
                Logger2.warn("AwemeViewHolder", "onImageSensibleLoaded load image failed");
                String userId = holder.authorUid;
                // An empty or null author id cannot key the failed-user map, so it is only logged.
                if (userId == null || userId.length() == 0) {
                    Logger2.info("Profile_ProfileFirstScreenStatistics", "setImageLoadFailed userId is null");
                } else {
                    Map<String, Boolean> failedUsers = CollectedAidRegistry.failedUserMap;
                    // Only the first failure per author is stored; repeated failures just log and
                    // leave the existing TRUE entry.
                    if (failedUsers.containsKey(userId)) {
                        StringBuilder failedBuilder = StringBuilderUtils.newStringBuilder();
                        failedBuilder.append("setImageLoadFailed contains userId ");
                        failedBuilder.append(userId);
                        failedBuilder.append(' ');
                        Logger2.info("Profile_ProfileFirstScreenStatistics", StringBuilderUtils.buildString(failedBuilder));
                    } else {
                        failedUsers.put(userId, Boolean.TRUE);
                    }
                }
            }
        }
        Map<String, Set<String>> map = CollectedAidRegistry.userAidMap;
        // While other posts of this author are still pending, nothing is saved; only the task that
        // empties the set reaches the save branch.
        if (!CollectedAidRegistry.aidsFor(holder.authorUid).isEmpty()) {
            int i = LogConfig.blackDenseRegionValue;
            StringBuilder lastItemBuilder = StringBuilderUtils.newStringBuilder();
            lastItemBuilder.append("onImageLoaded mIsLastPublicPostItem: ");
            lastItemBuilder.append(holder.isLastPublicPostItem);
            StringBuilderUtils.buildString(lastItemBuilder);
        } else if (holder.authorUid == null) {
            int i2 = LogConfig.blackDenseRegionValue;
            Logger2.info("AwemeViewHolder", "userId is null");
        } else {
            // Null Boolean flags count as false; either flag being TRUE is enough to save.
            if ((flag != null && flag) || (otherFlag != null && otherFlag)) {
                holder.saveWatchRecord(false);
            }
        }
        TraceSection.end("AwemeViewHolder@8d38.calculateFirstScreenCostTime$1L");
    }
}
