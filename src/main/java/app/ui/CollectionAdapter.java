/*
 * Converts Collection2 messages to and from protobuf bytes using tags 1, 2 and 4 through 21; tag 3
 * is not mapped. decode walks the tags until nextTag returns -1 and sends each one to a scalar
 * assignment, a nested message adapter or a list append. encode writes every field in ascending
 * tag order, followed by stored unknown bytes. encodedSize sums the same terms and must stay in
 * step with encode, because Wire writes that sum as the length prefix when a Collection2 is nested
 * inside another message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CollectionAdapter extends ProtoAdapter {
    public CollectionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Collection2.class);
    }

    /**
     * Builds a fresh Collection2 and fills it field by field. A scalar keeps the last value if its
     * tag repeats, and a list tag appends each occurrence in arrival order.
     */
    @Override
    public final Object decode(ProtoReader reader) {
        Collection2 collection2 = new Collection2();
        // The token must be passed back to endMessage when the tags run out, so the reader returns
        // to the limits of the enclosing message.
        long beginMessage = reader.beginMessage();
        while (true) {
            // Each nextTag call moves past one field key, and the chain below must consume exactly
            // one value for that tag before the next call.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return collection2;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Tag 3 has no branch here, so it falls through to the skip at the end of the
                    // chain like any other unmapped number.
                    if (nextTag != 4) {
                        if (nextTag != 5) {
                            if (nextTag != 6) {
                                if (nextTag != 7) {
                                    if (nextTag != 8) {
                                        if (nextTag != 9) {
                                            if (nextTag != 10) {
                                                if (nextTag != 11) {
                                                    if (nextTag != 12) {
                                                        if (nextTag != 13) {
                                                            if (nextTag != 14) {
                                                                if (nextTag != 17) {
                                                                    if (nextTag != 18) {
                                                                        if (nextTag != 19) {
                                                                            if (nextTag != 20) {
                                                                                if (nextTag != 21) {
                                                                                    // Tags 15 and 16 are tested after 21, but the order
                                                                                    // of the tests does not matter because each tag
                                                                                    // matches only one branch.
                                                                                    if (nextTag != 15) {
                                                                                        if (nextTag != 16) {
                                                                                            // Unknown tags are decoded with the adapter for
                                                                                            // their wire type and discarded; unknownFields stays
                                                                                            // empty, so encode has nothing to write back for
                                                                                            // them.
                                                                                            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                                                                                        } else {
                                                                                            // Each tag-16 occurrence is one whole Video4
                                                                                            // message, decoded with Video4.ADAPTER and appended,
                                                                                            // so the list keeps the input order.
                                                                                            collection2.video_list.add(Video4.ADAPTER.decode(reader));
                                                                                        }
                                                                                    } else {
                                                                                        collection2.has_trailer = ProtoAdapter.BOOL.decode(reader);
                                                                                    }
                                                                                } else {
                                                                                    collection2.is_safety_selected = ProtoAdapter.BOOL.decode(reader);
                                                                                }
                                                                            } else {
                                                                                collection2.last_watched_video_id_str = ProtoAdapter.STRING.decode(reader);
                                                                            }
                                                                        } else {
                                                                            collection2.collection_id_str = ProtoAdapter.STRING.decode(reader);
                                                                        }
                                                                    } else {
                                                                        collection2.show_rank_badge = ProtoAdapter.BOOL.decode(reader);
                                                                    }
                                                                } else {
                                                                    collection2.first_unlocked_video_id = ProtoAdapter.INT64.decode(reader);
                                                                }
                                                            } else {
                                                                // Each tag-14 occurrence adds one INT64; the encoder
                                                                // mirrors this through asRepeated, writing one
                                                                // tagged value per element.
                                                                collection2.full_video_ids.add(ProtoAdapter.INT64.decode(reader));
                                                            }
                                                        } else {
                                                            collection2.is_limited_free = ProtoAdapter.BOOL.decode(reader);
                                                        }
                                                    } else {
                                                        collection2.category = ProtoAdapter.INT32.decode(reader);
                                                    }
                                                } else {
                                                    // Each tag-11 occurrence appends one nested
                                                    // ThemeTag.
                                                    collection2.theme_tag_list.add(ThemeTag.ADAPTER.decode(reader));
                                                }
                                            } else {
                                                collection2.label_new = ProtoAdapter.BOOL.decode(reader);
                                            }
                                        } else {
                                            collection2.label_hot = ProtoAdapter.BOOL.decode(reader);
                                        }
                                    } else {
                                        collection2.categories = ProtoAdapter.STRING.decode(reader);
                                    }
                                } else {
                                    collection2.last_watched = ProtoAdapter.INT32.decode(reader);
                                }
                            } else {
                                collection2.num_watched = ProtoAdapter.INT32.decode(reader);
                            }
                        } else {
                            collection2.num_videos = ProtoAdapter.INT32.decode(reader);
                        }
                    } else {
                        // cover holds a single nested ImageModel2; if tag 4 appears twice, the
                        // later image replaces the earlier one instead of merging with it.
                        collection2.cover = ImageModel2.ADAPTER.decode(reader);
                    }
                } else {
                    collection2.title = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                // Tag 1 is the numeric collection id; the string form arrives separately under tag
                // 19 and is stored independently.
                collection2.collection_id = ProtoAdapter.INT64.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object message) {
        Collection2 collection2 = (Collection2) message;
        // The four scalar adapters are fetched once and reused; the INT64 one is also wrapped with
        // asRepeated for tag 14.
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        protoAdapter.encodeWithTag(protoWriter, 1, collection2.collection_id);
        ProtoAdapter<java.lang.String> protoAdapter2 = ProtoAdapter.STRING;
        protoAdapter2.encodeWithTag(protoWriter, 2, collection2.title);
        // A null cover, like any null scalar, makes encodeWithTag write nothing for its tag.
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 4, collection2.cover);
        ProtoAdapter<Integer> protoAdapter3 = ProtoAdapter.INT32;
        protoAdapter3.encodeWithTag(protoWriter, 5, collection2.num_videos);
        protoAdapter3.encodeWithTag(protoWriter, 6, collection2.num_watched);
        protoAdapter3.encodeWithTag(protoWriter, 7, collection2.last_watched);
        protoAdapter2.encodeWithTag(protoWriter, 8, collection2.categories);
        ProtoAdapter<Boolean> protoAdapter4 = ProtoAdapter.BOOL;
        protoAdapter4.encodeWithTag(protoWriter, 9, collection2.label_hot);
        protoAdapter4.encodeWithTag(protoWriter, 10, collection2.label_new);
        // A repeated adapter writes one tagged entry per element and nothing at all for an empty
        // list.
        ThemeTag.ADAPTER.asRepeated().encodeWithTag(protoWriter, 11, collection2.theme_tag_list);
        protoAdapter3.encodeWithTag(protoWriter, 12, collection2.category);
        protoAdapter4.encodeWithTag(protoWriter, 13, collection2.is_limited_free);
        protoAdapter.asRepeated().encodeWithTag(protoWriter, 14, collection2.full_video_ids);
        protoAdapter4.encodeWithTag(protoWriter, 15, collection2.has_trailer);
        Video4.ADAPTER.asRepeated().encodeWithTag(protoWriter, 16, collection2.video_list);
        protoAdapter.encodeWithTag(protoWriter, 17, collection2.first_unlocked_video_id);
        protoAdapter4.encodeWithTag(protoWriter, 18, collection2.show_rank_badge);
        protoAdapter2.encodeWithTag(protoWriter, 19, collection2.collection_id_str);
        protoAdapter2.encodeWithTag(protoWriter, 20, collection2.last_watched_video_id_str);
        protoAdapter4.encodeWithTag(protoWriter, 21, collection2.is_safety_selected);
        // Unknown bytes go last; for a Collection2 produced by decode they are empty, because
        // skipped fields are not recorded.
        protoWriter.writeBytes(collection2.unknownFields());
    }

    @Override
    public final int encodedSize(Object message) {
        Collection2 collection2 = (Collection2) message;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // Keys for tags 1 to 15 take one byte and keys for tags 16 to 21 take two. For example,
        // tag 16 with the length-delimited wire type gives (16 << 3) | 2 = 130, which is above the
        // one-byte limit of 127.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, collection2.collection_id);
        ProtoAdapter<java.lang.String> protoAdapter2 = ProtoAdapter.STRING;
        int encodedSizeWithTag2 = encodedSizeWithTag + protoAdapter2.encodedSizeWithTag(2, collection2.title) + ImageModel2.ADAPTER.encodedSizeWithTag(4, collection2.cover);
        ProtoAdapter<Integer> protoAdapter3 = ProtoAdapter.INT32;
        int encodedSizeWithTag3 = encodedSizeWithTag2 + protoAdapter3.encodedSizeWithTag(5, collection2.num_videos) + protoAdapter3.encodedSizeWithTag(6, collection2.num_watched) + protoAdapter3.encodedSizeWithTag(7, collection2.last_watched) + protoAdapter2.encodedSizeWithTag(8, collection2.categories);
        ProtoAdapter<Boolean> protoAdapter4 = ProtoAdapter.BOOL;
        // Example: collection_id 7, title "ab" and num_videos 3, with everything else null or
        // empty, give 2 + 4 + 2 = 8 bytes; the title costs a key, a length and two characters.
        // Each term must mirror a call in encode with the same tag and adapter.
        return encodedSizeWithTag3 + protoAdapter4.encodedSizeWithTag(9, collection2.label_hot) + protoAdapter4.encodedSizeWithTag(10, collection2.label_new) + ThemeTag.ADAPTER.asRepeated().encodedSizeWithTag(11, collection2.theme_tag_list) + protoAdapter3.encodedSizeWithTag(12, collection2.category) + protoAdapter4.encodedSizeWithTag(13, collection2.is_limited_free) + protoAdapter.asRepeated().encodedSizeWithTag(14, collection2.full_video_ids) + protoAdapter4.encodedSizeWithTag(15, collection2.has_trailer) + Video4.ADAPTER.asRepeated().encodedSizeWithTag(16, collection2.video_list) + protoAdapter.encodedSizeWithTag(17, collection2.first_unlocked_video_id) + protoAdapter4.encodedSizeWithTag(18, collection2.show_rank_badge) + protoAdapter2.encodedSizeWithTag(19, collection2.collection_id_str) + protoAdapter2.encodedSizeWithTag(20, collection2.last_watched_video_id_str) + protoAdapter4.encodedSizeWithTag(21, collection2.is_safety_selected) + collection2.unknownFields().size();
    }
}
