/*
 * Wire message describing a collection of videos: its ids, title, cover image, watch counts,
 * labels and nested tag and video lists. CollectionAdapter in ADAPTER does all conversion to and
 * from bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class Collection2 extends Message<Collection2, CollectionBuilder> {
    public static final ProtoAdapter<Collection2> ADAPTER = new CollectionAdapter();
    /**
     * Scalars are boxed so that null can mean the tag never appeared; the encoder writes nothing
     * for a null field.
     */
    public java.lang.String categories;
    public Integer category;
    public Long collection_id;
    public java.lang.String collection_id_str;
    public ImageModel2 cover;
    public Long first_unlocked_video_id;
    public Boolean has_trailer;
    public Boolean is_limited_free;
    public Boolean is_safety_selected;
    public Boolean label_hot;
    public Boolean label_new;
    public Integer last_watched;
    public java.lang.String last_watched_video_id_str;
    public Integer num_videos;
    public Integer num_watched;
    public Boolean show_rank_badge;
    public java.lang.String title;
    /**
     * The three lists start out mutable because the decoder calls add once for each repeated
     * occurrence, so they must not be null or read-only when decoding begins.
     */
    public List<ThemeTag> theme_tag_list = ListUtils15.newMutableList();
    public List<Long> full_video_ids = ListUtils15.newMutableList();
    public List<Video4> video_list = ListUtils15.newMutableList();

    public Collection2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public CollectionBuilder newBuilderTyped() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        newBuilderTyped();
        return null;
    }
}
