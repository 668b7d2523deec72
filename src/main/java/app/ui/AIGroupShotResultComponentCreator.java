/*
 * Rebuilds AIGroupShotResultComponent objects from an Android Parcel by reading an image component
 * followed by a count-prefixed list of mention components.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotMentionInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotResultComponent;

import java.util.ArrayList;

public final class AIGroupShotResultComponentCreator implements Parcelable.Creator {
   public final AIGroupShotResultComponent createFromParcel(Parcel parcel) {
      ImageComponent image = ImageComponent.CREATOR.createFromParcel(parcel);
      // Parcel reads are positional, so the order must match how the data was written: image
      // first, then an int count, then that many mentions; e.g. a count of 2 reads two mention
      // entries.
      int size = parcel.readInt();
      ArrayList mentions = new ArrayList<>(size);
      for (int i = 0; i != size; i++) {
         mentions.add(AIGroupShotMentionInfoComponent.CREATOR.createFromParcel(parcel));
      }
      return new AIGroupShotResultComponent(image, mentions);
   }

   public final AIGroupShotResultComponent[] newArray(int size) {
      return new AIGroupShotResultComponent[size];
   }
}
