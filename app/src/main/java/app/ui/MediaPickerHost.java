/*
 * Capabilities the host app gives the media picker: storage permission checks, album loading and
 * grouping strategy flags, the default selector Scene class and instance, music pre-download, date
 * text, and a replace popup that runs a callback on confirm.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MediaPickerHost {
   boolean checkImageAndVideoReadStoragePermissionGranted();

   boolean executeCreativeRefinePreloadAlbumUserStrategy();

   int getCreativeRefineAlbumGroupStrategy();

   Class<? extends Scene> getDefaultMediaSelectorSceneClass();

   boolean isAlbumOptDegradation();

   boolean isPartialMediaAccessPermissionGranted();

   Scene newDefaultMediaSelectorSceneInstance(Bundle arguments);

   void preDownloadMusicForShootVideo(Activity activity, MusicRequestData musicRequest);

   String provideDate(long time, boolean showYear, boolean showTime);

   void showEditorProReplacePopup(Activity activity, long id, Function0<Unit> onConfirm);
}
