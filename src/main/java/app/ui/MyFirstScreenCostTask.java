/*
 * Runnable that records first-screen load cost for the current user's own profile posts and saves
 * a watch record once every pending post has loaded. Unlike the per-author variant, it uses one
 * shared pending set, CollectedAidRegistry.myPendingAids, and one shared failure flag. It gates
 * the final save on FirstScreenSwitch.enabled and saves with true.
 */
package app.ui;

import org.json.JSONObject;

public final class MyFirstScreenCostTask implements Runnable {
    public final AwemeViewHolder holder;
    public final long startTime;
    public final JSONObject json;
    public final boolean imageFailed;

    public MyFirstScreenCostTask(AwemeViewHolder holder, long startTime, JSONObject json, boolean imageFailed) {
        this.holder = holder;
        this.startTime = startTime;
        this.json = json;
        this.imageFailed = imageFailed;
    }

    @Override
    public final void run() {
        AwemeViewHolder holder = this.holder;
        long startTime = this.startTime;
        JSONObject json = this.json;
        boolean imageFailed = this.imageFailed;
        // Dereferences holder so that a null holder fails with NullPointerException before tracing
        // begins.
        holder.getClass();
        TraceSection.begin("AwemeViewHolder@8d38.calculateMyFirstScreenCostTime$1L");
        if (holder.isFirstScreen) {
            String aid = holder.aweme.getAid();
            int i = LogConfig.blackDenseRegionValue;
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            builder.append("remove dataId: ");
            builder.append(aid);
            builder.append(" userId: ");
            builder.append(holder.authorUid);
            StringBuilderUtils.buildString(builder);
            // Removing the aid from the shared set is what eventually lets the last task reach the
            // save branch below.
            CollectedAidRegistry.myPendingAids.remove(aid);
            long currentTimeMillis = System.currentTimeMillis();
            StringBuilder positionBuilder = StringBuilderUtils.newStringBuilder();
            positionBuilder.append("onImageSensibleLoaded position: ");
            positionBuilder.append(holder.position);
            Logger2.warn("AwemeViewHolder", StringBuilderUtils.buildString(positionBuilder));
            // Cost equals elapsed milliseconds since startTime plus the json "duration", with 0 if
            // the key is missing. For example, 1600 - 1000 + 250 = 850.
            holder.firstScreenCostTime = (currentTimeMillis - startTime) + ((long) json.optInt("duration"));
            if (imageFailed) {
                Logger2.warn("AwemeViewHolder", "onImageSensibleLoaded load image failed");
                // Once set to true, the flag is never cleared by this task; later successful loads
                // leave it true.
                CollectedAidRegistry.myImageFailed = true;
            }
        }
        // Saving waits until the shared set is empty, so only the task for the last pending post
        // can save.
        if (!CollectedAidRegistry.myPendingAids.isEmpty()) {
            int i = LogConfig.blackDenseRegionValue;
            StringBuilder lastItemBuilder = StringBuilderUtils.newStringBuilder();
            lastItemBuilder.append("onImageLoaded mIsLastPublicPostItem: ");
            lastItemBuilder.append(holder.isLastPublicPostItem);
            StringBuilderUtils.buildString(lastItemBuilder);
        } else if (holder.authorUid == null) {
            int i2 = LogConfig.blackDenseRegionValue;
            Logger2.info("AwemeViewHolder", "userId is null");
        } else {
            if (FirstScreenSwitch.enabled) {
                holder.saveWatchRecord(true);
            }
        }
        TraceSection.end("AwemeViewHolder@8d38.calculateMyFirstScreenCostTime$1L");
    }
}
