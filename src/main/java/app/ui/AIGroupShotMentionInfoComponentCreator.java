/*
 * Rebuilds a mention-info component from a Parcel in three steps: it reads a long, then a string,
 * then a nested coordinate component. The nested component is read by that component's own CREATOR
 * from the same parcel position.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotMentionCoordinateComponent;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotMentionInfoComponent;

public final class AIGroupShotMentionInfoComponentCreator implements Parcelable.Creator<AIGroupShotMentionInfoComponent> {
    @Override
    public AIGroupShotMentionInfoComponent createFromParcel(Parcel source) {
        // Java evaluates arguments left to right, so the long and the string are consumed before
        // the nested creator reads its two doubles. Reordering these arguments would shift every
        // read.
        return new AIGroupShotMentionInfoComponent(source.readLong(), source.readString(), AIGroupShotMentionCoordinateComponent.CREATOR.createFromParcel(source));
    }

    @Override
    public AIGroupShotMentionInfoComponent[] newArray(int size) {
        return new AIGroupShotMentionInfoComponent[size];
    }
}
