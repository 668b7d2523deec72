/*
 * Converts SEI entries into volume-level records. Each record keeps the entry's link mic id and
 * talk value, and its volume is mapped to a level from 0 to 3 using thresholds from the mic voice
 * setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveMicVoiceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.SpeakingVoiceConfig;
import com.bytedance.android.livesdk.sei.LinkMicSei;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.android.livesdk.sei.SeiInfos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LinkMicSeiParser {
   public LinkMicSei linkMicSei;
   public SeiAppData appData;

   public static List convertSeiInfos(List seiInfos) {
      List result;
      if (seiInfos != null) {
         // The input is a List, so its size becomes the initial capacity; 10 is used only for
         // inputs that are not collections.
         int itemsCount = CollectionUtils2.collectionSizeOrDefault(seiInfos, 10);
         Collection destination = new ArrayList(itemsCount);

         for (Object item : seiInfos) {
            SeiInfos it = (SeiInfos) item;
            String linkMicId = it.linkMicId;
            Integer talk = it.talk;
            Integer vol = it.vol;
            // The setting is read again for every entry.
            SpeakingVoiceConfig speakingVoiceConfig = LiveMicVoiceSetting.INSTANCE.getValue();

            // volumes up to 20 give level 0, above that the configured thresholds pick level 1 to 3
            int status;
            // With low at 50 and high at 80, a volume of 15 gives 0, 40 gives 1, 70 gives 2 and 95
            // gives 3; a null volume gives 0.
            if (vol != null && vol.intValue() > 20) {
               if (vol.intValue() <= speakingVoiceConfig.getLow()) status = 1;
               else if (vol.intValue() <= speakingVoiceConfig.getHigh()) status = 2;
               else status = 3;
            } else {
               status = 0;
            }

            VolumeLevelInfo volumeLevelInfo = new VolumeLevelInfo(linkMicId, talk, status);
            destination.add(volumeLevelInfo);
         }
         result = (List) destination;
      } else {
         // A null input returns the shared empty list rather than null.
         result = EmptyList2.INSTANCE;
      }
      return result;
   }

}
