/*
 * Rebuilds a coordinate component from a Parcel by reading two doubles in turn and passing them to
 * its constructor. It also allocates typed arrays for the Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotMentionCoordinateComponent;

public final class AIGroupShotMentionCoordinateComponentCreator implements Parcelable.Creator<AIGroupShotMentionCoordinateComponent>{
    @Override
    public AIGroupShotMentionCoordinateComponent createFromParcel(Parcel source) {
        // Each read advances the parcel cursor, so these two reads must stay in the same order the
        // values were written.
        return new AIGroupShotMentionCoordinateComponent(source.readDouble(), source.readDouble());
    }

    @Override
    public AIGroupShotMentionCoordinateComponent[] newArray(int size) {
        return new AIGroupShotMentionCoordinateComponent[size];
    }
}
