/*
 * Wire protobuf message that holds Integer begin and end values and query and link strings. All
 * start null, so an unset begin or end is distinct from 0.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class QueryRange extends Message<QueryRange, QueryRangeBuilder> {
   public static final ProtoAdapter<QueryRange> ADAPTER;
   public Integer begin;
   public Integer end;
   public String link;
   public String query;

   static {
      // The constructor passes this single adapter to super for every QueryRange.
      ProtoAdapter adapter = new QueryRangeAdapter();
      ADAPTER = adapter;
   }

   public QueryRange() {
      super(ADAPTER, ByteString.EMPTY);
      this.begin = null;
      this.end = null;
      this.query = null;
      this.link = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public QueryRangeBuilder newTypedBuilder() {
      return null;
   }
}
