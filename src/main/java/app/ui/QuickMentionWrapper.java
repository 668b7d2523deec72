/*
 * Wire message wrapping one nullable UserInfo2, quick_mention_candidate, which QuickMentionAdapter
 * reads and writes under tag 1; the constructor binds instances to that adapter with empty unknown
 * fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class QuickMentionWrapper extends Message<QuickMentionWrapper, QuickMentionWrapperBuilder> {
   public static final ProtoAdapter<QuickMentionWrapper> ADAPTER = new QuickMentionAdapter();
   public UserInfo2 quick_mention_candidate;

   public QuickMentionWrapper() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public QuickMentionWrapperBuilder createBuilder() {
      return null;
   }

   @Override
   public Builder newBuilder() {
      this.createBuilder();
      return null;
   }
}
