/*
 * Serializable listener for a tap on a single image and for checking and uploading a list of
 * paths, with an extra string and a function that takes a list of strings.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MediaUploadListener extends Serializable {
    void onSingleImageClicked(MediaModel mediaModel);
    
    void checkValidAndUpload(Activity activity, List<String> paths, String extra, Function1<? super List<String>, Unit> callback);
}
