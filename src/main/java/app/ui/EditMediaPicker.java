/*
 * Declares a media picker service with a support check and a prepare step that takes a host
 * activity, a selection listener and selected, canceled and loaded callbacks. It also has methods
 * that open a picker from a fragment, and helpers that turn a result Intent or a config into media
 * lists.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Edit media picker service.
 */
public interface EditMediaPicker {
    boolean isSupported();

    void prepare(HostActivity activity, SelectionListener listener, Function0<Unit> onSelected, Function0<Unit> onCanceled, Function0<Unit> onLoaded);

    void startPicker(Fragment fragment, int maxSelect, StickerIntentFilterData filter);

    void showPhotoPicker(Fragment fragment, BasePhotoSelectConfig config);

    List<EditMedia> getEditMediaFromIntent(Intent data);

    List<MediaModel> getMediaModels(Context context, ImageChooseConfig config);

    List getMediaModelsFromIntent(Intent data);
}
