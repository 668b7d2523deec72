/*
 * Immutable protobuf message that pairs a required string layout_key (tag 1) with a required int64
 * callback (tag 2), plus any unknown wire fields. LayoutCallbackAdapter, held in ADAPTER, handles
 * the bytes. newBuilder copies every field, unknown ones included, into a LayoutCallbackBuilder
 * for edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutCallbackParams extends Message<LayoutCallbackParams, LayoutCallbackBuilder> {
   public static final ProtoAdapter<LayoutCallbackParams> ADAPTER = new LayoutCallbackAdapter();
   public static final Long DEFAULT_CALLBACK = Long.valueOf(0L);
   public static final long serialVersionUID = 0L;
   /**
    * Declared before layout_key, but the tag decides the order on the wire, and the adapter writes
    * tag 1 first.
    */
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
   public final Long callback;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
   public final String layout_key;

   public LayoutCallbackParams(String layoutKey, Long callback) {
      this(layoutKey, callback, ByteString.EMPTY);
   }

   public LayoutCallbackParams(String layoutKey, Long callback, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.layout_key = layoutKey;
      this.callback = callback;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof LayoutCallbackParams)) {
         return false;
      } else {
         LayoutCallbackParams that = (LayoutCallbackParams)other;
         // Unknown bytes count toward equality, so messages with the same key and callback still
         // differ if their unrecognized fields differ.
         return this.unknownFields().equals(that.unknownFields()) && this.layout_key.equals(that.layout_key) && this.callback.equals(that.callback);
      }
   }

   public final int hashCode() {
      // Cached in the base class's hashCode field, where 0 means not yet computed, so a true hash
      // of 0 is recomputed on every call.
      int result = this.hashCode;
      if(result == 0) {
         result = (this.unknownFields().hashCode() * 37 + this.layout_key.hashCode()) * 37 + this.callback.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public final LayoutCallbackBuilder newBuilder() {
      LayoutCallbackBuilder builder = new LayoutCallbackBuilder();
      builder.layoutKey = this.layout_key;
      builder.callback = this.callback;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Each part starts with ", ", and the replace below swaps the first two characters for the
      // label. For example, key "main" with callback 7 gives the label followed by
      // "layout_key=main, callback=7}".
      builder.append(", layout_key=");
      builder.append(this.layout_key);
      builder.append(", callback=");
      builder.append(this.callback);
      builder.replace(0, 2, "FuncParamsX76d01dd92cfaf4e5{");
      builder.append('}');
      return builder.toString();
   }
}
