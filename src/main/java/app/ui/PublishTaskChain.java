/*
 * Describes two publish tasks, a top one and a middle one, and formats their creation ids for
 * logging.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

public abstract class PublishTaskChain {
    /**
     * Both fields are final and always null, so the getters return null unless a subclass
     * overrides them.
     */
    public final PublishTask3 topTask = null;
    public final PublishTask3 midTask = null;

    public PublishTask3 getMidTask() {
        return this.midTask;
    }

    public PublishTask3 getTopTask() {
        return this.topTask;
    }

    /**
     * Reads through the getters, so subclass overrides are used. For example, with no tasks the
     * text reads "topTask=null, midTask=null", and a task with no model also shows null.
     */
    public String toDebugString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("topTask=");
        String str = null;
        PublishTask3 topTask2 = getTopTask();
        PublishModel topModel = topTask2 != null ? topTask2.getModel() : null;
        newBuilder.append(topModel != null ? topModel.creationId : null);
        newBuilder.append(", midTask=");
        PublishTask3 midTask2 = getMidTask();
        if (midTask2 != null) {
            PublishModel midModel = midTask2.getModel();
            if (midModel != null) {
                str = midModel.creationId;
            }
        }
        newBuilder.append(str);
        return StringBuilderUtils.toText(newBuilder);
    }
}
