/*
 * Immutable protobuf message with a required event name (tag 1), an optional string-to-string
 * param map (tag 2) and a required int64 level (tag 3), plus any unknown wire fields.
 * EventWithParamsAdapter, held in ADAPTER, converts it to and from bytes. newBuilder and
 * EventWithParamsBuilder.build let a changed copy be made.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.Map;

import okio.ByteString;

public final class EventWithParams extends Message<EventWithParams, EventWithParamsBuilder> {
   public static final ProtoAdapter<EventWithParams> ADAPTER = new EventWithParamsAdapter();
   public static final Long DEFAULT_LEVEL = Long.valueOf(0L);
   public static final long serialVersionUID = 0L;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
   public final String event;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
   public final Map<String, String> param_map;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
   public final Long level;

   public EventWithParams(String event, Map<String, String> paramMap, Long level) {
      this(event, paramMap, level, ByteString.EMPTY);
   }

   public EventWithParams(String event, Map<String, String> paramMap, Long level, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.event = event;
      this.param_map = Internal.immutableCopyOf("param_map", paramMap);
      this.level = level;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof EventWithParams)) {
         return false;
      } else {
         EventWithParams that = (EventWithParams)other;
         // Unknown fields count toward equality, so two messages with the same event, params and
         // level are unequal if their unrecognized bytes differ.
         return this.unknownFields().equals(that.unknownFields()) && this.event.equals(that.event) && this.param_map.equals(that.param_map) && this.level.equals(that.level);
      }
   }

   public final int hashCode() {
      // The base class caches the hash in hashCode, and 0 means not yet computed, so a hash that
      // really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next
      // hash, in the order unknown fields, event, param_map, level.
      int result = this.hashCode;
      if(result == 0) {
         result = ((this.unknownFields().hashCode() * 37 + this.event.hashCode()) * 37 + this.param_map.hashCode()) * 37 + this.level.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public final EventWithParamsBuilder newBuilder() {
      EventWithParamsBuilder builder = new EventWithParamsBuilder();
      builder.event = this.event;
      builder.paramMap = Internal.copyOf("param_map", this.param_map);
      builder.level = this.level;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Every part starts with ", ", and the replace below swaps the first two characters for the
      // class label, so no separator comes before the first field.
      builder.append(", event=");
      builder.append(this.event);
      // An empty map is left out. For example, event "open", level 2 and no params give the label
      // followed by "event=open, level=2}".
      if(!this.param_map.isEmpty()) {
         builder.append(", param_map=");
         builder.append(this.param_map);
      }

      builder.append(", level=");
      builder.append(this.level);
      builder.replace(0, 2, "FuncParamsXaed54e08ba164c5f{");
      builder.append('}');
      return builder.toString();
   }
}
