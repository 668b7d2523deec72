/*
 * Produces log text about a user selecting or clicking an item in the media chooser, wrapped as a
 * Function0 so the string is built only when invoke() is called. The constructor captures a source
 * object, a position and a TikTokMediaModel. invoke() picks one of five builders by the selector,
 * and each writes "user selected item" or "user clicked item" followed by the position, the
 * source's mediaType and the model through StringBuilderUtils.
 */
package Y;

import X.MediaAlbumOpenClickListener;
import X.MediaItemClickListener;
import X.MediaSelectDebouncedClickListener;
import X.MvImageChooseAdapter;
import X.StringBuilderUtils;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import kotlin.jvm.functions.Function0;

public class AObjectS74S0201000_7 implements Function0 {
    /**
     * Selects the message variant: 0 to 4 match the five builders below, and any other value makes
     * invoke() return null.
     */
    public final int $t;
    /**
     * Object whose media type goes into the message. Its required class depends on $t: 0 and 1
     * need MediaItemClickListener, 2 MediaSelectDebouncedClickListener, 3
     * MediaAlbumOpenClickListener and 4 MvImageChooseAdapter. Any other class makes the cast throw
     * ClassCastException.
     */
    public Object l0;
    /**
     * Item position as written into the message, which labels it as counting header rows.
     */
    public int i2;
    /**
     * Media model appended through StringBuilder.append(Object), so a null model prints as "null".
     */
    public Object l1;

    /**
     * Argument order differs from field order: obj becomes l0, i becomes the position, obj2 the
     * model and the last int the selector.
     */
    public AObjectS74S0201000_7(Object obj, int i, Object obj2, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.i2 = i;
        this.l1 = obj2;
    }

    public static final Object invoke$0(AObjectS74S0201000_7 self) {
        MediaItemClickListener mediaItemClickListener = (MediaItemClickListener) self.l0;
        int i = self.i2;
        TikTokMediaModel tikTokMediaModel = (TikTokMediaModel) self.l1;
        // getClass() throws NullPointerException when the listener is null, before any text is
        // built.
        mediaItemClickListener.getClass();

        // With position 3 and a model whose toString() is M, the result is "user selected item,
        // position(include header) = 3, choosePhotoScene=" then the mediaType, then ", model = M".
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("user selected item, position(include header) = ");
        newBuilder.append(i);
        newBuilder.append(", choosePhotoScene=");
        newBuilder.append(mediaItemClickListener.adapter.mediaType);
        newBuilder.append(", model = ");
        newBuilder.append(tikTokMediaModel);
        return StringBuilderUtils.build(newBuilder);
    }

    /**
     * Same layout as invoke$0 but reports a click rather than a selection.
     */
    public static final Object invoke$1(AObjectS74S0201000_7 self) {
        MediaItemClickListener mediaItemClickListener = (MediaItemClickListener) self.l0;
        int i = self.i2;
        TikTokMediaModel tikTokMediaModel = (TikTokMediaModel) self.l1;
        mediaItemClickListener.getClass();

        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("user clicked item, position(include header) = ");
        newBuilder.append(i);
        newBuilder.append(", choosePhotoScene=");
        newBuilder.append(mediaItemClickListener.adapter.mediaType);
        newBuilder.append(", model = ");
        newBuilder.append(tikTokMediaModel);
        return StringBuilderUtils.build(newBuilder);
    }

    public static final Object invoke$2(AObjectS74S0201000_7 self) {
        MediaSelectDebouncedClickListener mediaSelectDebouncedClickListener = (MediaSelectDebouncedClickListener) self.l0;
        int i = self.i2;
        TikTokMediaModel tikTokMediaModel = (TikTokMediaModel) self.l1;
        mediaSelectDebouncedClickListener.getClass();

        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("user clicked item, position(include header) = ");
        newBuilder.append(i);
        newBuilder.append(", choosePhotoScene=");
        newBuilder.append(mediaSelectDebouncedClickListener.adapter.mediaType);
        newBuilder.append(", model = ");
        newBuilder.append(tikTokMediaModel);
        return StringBuilderUtils.build(newBuilder);
    }

    /**
     * Album variant: takes the media type from albumAdapter instead of adapter, and words the
     * event as a selection.
     */
    public static final Object invoke$3(AObjectS74S0201000_7 self) {
        MediaAlbumOpenClickListener mediaAlbumOpenClickListener = (MediaAlbumOpenClickListener) self.l0;
        int i = self.i2;
        TikTokMediaModel tikTokMediaModel = (TikTokMediaModel) self.l1;
        mediaAlbumOpenClickListener.getClass();

        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("user selected item, position(include header) = ");
        newBuilder.append(i);
        newBuilder.append(", choosePhotoScene=");
        newBuilder.append(mediaAlbumOpenClickListener.albumAdapter.mediaType);
        newBuilder.append(", model = ");
        newBuilder.append(tikTokMediaModel);
        return StringBuilderUtils.build(newBuilder);
    }

    /**
     * Here l0 is the adapter itself, so its own mediaType is appended without going through a
     * listener.
     */
    public static final Object invoke$4(AObjectS74S0201000_7 self) {
        MvImageChooseAdapter albumMainAdapter = (MvImageChooseAdapter) self.l0;
        int i = self.i2;
        TikTokMediaModel tikTokMediaModel = (TikTokMediaModel) self.l1;
        albumMainAdapter.getClass();

        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("user clicked item, position(include header) = ");
        newBuilder.append(i);
        newBuilder.append(", choosePhotoScene=");
        newBuilder.append(albumMainAdapter.mediaType);
        newBuilder.append(", model = ");
        newBuilder.append(tikTokMediaModel);
        return StringBuilderUtils.build(newBuilder);
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            default:
                return null;
        }
    }
}
