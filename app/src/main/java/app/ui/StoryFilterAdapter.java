/*
 * Converts StoryFilter to and from protobuf bytes, with tag 1 as int64 user_id and tag 2 as
 * repeated int64 filter_story_ids. Each id is written with its own tag. decode appends ids as they
 * arrive, so duplicate ids are kept and the wire order is preserved.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StoryFilterAdapter extends ProtoAdapter<StoryFilter> {
  public StoryFilterAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, StoryFilter.class);
  }

  @Override
  public final int encodedSize(StoryFilter storyFilter) {
    // Example: user_id 7 with ids 1 and 200 gives 2 + (2 + 3) = 7 bytes, since 200 needs a
    // two-byte varint.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, storyFilter.user_id)
        + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, storyFilter.filter_story_ids)
        + storyFilter.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, StoryFilter storyFilter) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, storyFilter.user_id);
    ProtoAdapter.INT64.asRepeated().encodeWithTag(protoWriter, 2, storyFilter.filter_story_ids);
    protoWriter.writeBytes(storyFilter.unknownFields());
  }

  @Override
  public final StoryFilter decode(ProtoReader protoReader) throws IOException {
    StoryFilter storyFilter = new StoryFilter();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        switch (nextTag) {
          case 1:
            storyFilter.user_id = ProtoAdapter.INT64.decode(protoReader);
            break;
          case 2:
            // Each tag 2 adds exactly one id to the list.
            storyFilter.filter_story_ids.add(ProtoAdapter.INT64.decode(protoReader));
            break;
          default:
            // Values under other tags are read and discarded.
            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            break;
        }
      } else {
        protoReader.endMessage(beginMessage);
        return storyFilter;
      }
    }
  }
}
