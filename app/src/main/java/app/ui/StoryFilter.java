/*
 * Holds one user id and a list of story ids to filter, as a Wire message coded by
 * StoryFilterAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class StoryFilter extends Message<StoryFilter, StoryFilterBuilder> {
  public static final ProtoAdapter<StoryFilter> ADAPTER = new StoryFilterAdapter();

  /**
   * decode appends ids to this list, so it must hold a list that accepts additions.
   */
  public List<Long> filter_story_ids = ListUtils.newMutableList();

  public Long user_id;

  @Override
  public com.squareup.wire.Message.Builder newBuilder() {
    createBuilder();
    return null;
  }

  public StoryFilter() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public StoryFilterBuilder createBuilder() {
    return null;
  }
}
