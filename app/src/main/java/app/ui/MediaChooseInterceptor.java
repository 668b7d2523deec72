/*
 * Lets a caller veto picking a media item; the click handler calls shouldIntercept only after
 * isSelectable returns false.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public interface MediaChooseInterceptor {
    boolean isSelectable(MediaModel mediaModel);

    boolean shouldIntercept(Context context, MediaModel mediaModel);
}
