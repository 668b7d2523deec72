/*
 * Declares the entry points into sticker creation: an assem type, an activity launcher that takes
 * an optional request code, image path, creation type and extras, and two ways to start
 * photo-to-sticker conversion.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.external.ability.IVideo2StickerService;

public interface Photo2StickerService {
   
   AssemType<? extends AssemHost> getPhoto2StickerAssem();

   
   void openStickerCreationActivity(Context context, Integer requestCode, String imagePath, Integer creationType, EnterMethod5 enterMethod, Bundle extras);

   
   void photo2sticker(Activity activity, MediaModel media, EnterMethod5 enterMethod, MediaSource11 source, IVideo2StickerService.Callback callback);

   
   /**
    * Same as the overload above, but it starts from an image path and not from a MediaModel.
    */
   void photo2sticker(Activity activity, String imagePath, EnterMethod5 enterMethod, MediaSource11 source, IVideo2StickerService.Callback callback);
}
