/*
 * Adds a comment sticker to, or removes it from, the user's favourites, and closes the comment
 * sticker dialog. toggleFavourite reads the sticker's type and id from a CommentStickerStruct and
 * picks a Long id for regular stickers or a string id for video stickers. It then hands either an
 * add or a remove coroutine object to _0nC6.LIZLLL; addFavourite is the entry point for the add
 * path. Both paths tag the request with the "video_comment" scene and carry a tip string resource
 * and a callback built from the caller's log parameters.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class CommentStickerHelper {

    /**
     * isFavourite is the current state: false leads to an add, true to a removal. A null view,
     * null struct or null sticker type ends the call with no request.
     */
    public static void toggleFavourite(View view, CommentStickerStruct struct, boolean isFavourite, String source, Map logParams, String enterMethod) {
        if (view == null) {
            return;
        }
        if (struct == null) {
            return;
        }
        Integer stickerType = struct.getStickerType();
        if (stickerType != null) {
            int type = stickerType;
            boolean isVideoSticker = StickerTypeUtils.isVideoSticker(type);
            String id;
            Long stickerId;
            // Regular stickers carry a numeric id, video stickers a string id
            if (!isVideoSticker && (id = struct.getId()) != null) {
                // For a non-video type, the id string goes through _0hQT.LJIIL to yield the Long
                // stickerId. A video type leaves stickerId null and takes the raw string as
                // videoStickerId instead.
                stickerId = _0hQT.LJIIL(id);
            } else {
                stickerId = null;
            }
            String videoStickerId;
            if (StickerTypeUtils.isVideoSticker(type)) {
                videoStickerId = struct.getId();
            } else {
                videoStickerId = null;
            }
            Long setId = struct.getSetId();
            Long creatorUid = struct.getCreatorUid();
            // Without either id there is nothing to identify the sticker by, so no request is
            // made.
            if (stickerId == null && videoStickerId == null) {
                return;
            }
            if (!isFavourite) {
                addFavourite(view, source, stickerId, videoStickerId, type, creatorUid != null ? creatorUid.toString() : null, R.string.sz4,
                        new CommentStickerAddFavCallback(logParams, source, enterMethod));
                return;
            }
            // Unlike the add path, removal passes the sticker's setId and no creator uid.
            Integer tipRes = R.string.sz6;
            CommentStickerRemoveFavCallback callback = new CommentStickerRemoveFavCallback(logParams, source, enterMethod);
            _0nC6.LIZLLL(_03Ki.LIZ(_0RIO.LIZJ), null, null,
                    new RemoveFavouriteCoroutine(view, stickerId, videoStickerId, type, "video_comment", setId, callback, tipRes, null), 3);
        }
    }

    public static void addFavourite(View view, String source, Long stickerId, String videoStickerId, int type, String creatorUid, Integer tipRes, FavStickerCallback callback) {
        _0nC6.LIZLLL(_03Ki.LIZ(_0RIO.LIZJ), null, null,
                new AddFavouriteCoroutine(stickerId, source, "video_comment", view, videoStickerId, type, creatorUid, callback, tipRes, null), 3);
    }

    /**
     * Only a fragment tagged CommentStickerClickHelper that is an AppCompatDialogFragment with a
     * showing dialog is dismissed. A null context, no activity or no matching fragment leaves
     * everything as it is.
     */
    public static void dismissCommentStickerDialog(Context context) {
        if (context != null) {
            BaseFragmentActivity activity = ActivityUtils.getActivity(context);
            if (activity != null) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("CommentStickerClickHelper");
                if (fragment instanceof AppCompatDialogFragment) {
                    DialogFragment dialogFragment = (DialogFragment) fragment;
                    if (dialogFragment.getDialog() != null) {
                        Dialog dialog = dialogFragment.getDialog();
                        if (dialog != null && dialog.isShowing()) {
                            dialogFragment.dismiss();
                        }
                    }
                }
            }
        }
    }
}
