/*
 * Mapper that turns a pair into an ImageInfo6, taking the string from the first element and the
 * image metadata from the second; input of other types fails the casts.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController;

import kotlin.Pair;

public final class ImageMetaPairMapper<T, R> implements ResultMapper4 {

    public static final ImageMetaPairMapper INSTANCE = new ImageMetaPairMapper();

    @Override
    public final Object apply(Object t) {
        Pair pair = (Pair) t;
        ImageInfo6 it = new ImageInfo6((String) pair.getFirst(), (NoticeboardGuestController.ImageMetaData) pair.getSecond());
        return it;
    }

}
