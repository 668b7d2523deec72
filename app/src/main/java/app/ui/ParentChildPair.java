/*
 * Immutable Wire protobuf message that holds two required int64 values, parent on tag 1 and child
 * on tag 2, and keeps any unknown fields as raw bytes. ParentChildPairAdapter reads and writes it,
 * and ParentChildPairBuilder assembles it during decoding and rejects a missing value. newBuilder
 * turns an instance back into a builder for copying or redaction.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ParentChildPair extends Message<ParentChildPair, ParentChildPairBuilder> {
   /**
    * Shared codec, passed to the Message base in the constructor; encoding, size calculation and
    * redaction all go through it.
    */
   public static final ProtoAdapter<ParentChildPair> ADAPTER = new ParentChildPairAdapter();
   public static final Long DEFAULT_CHILD;
   public static final Long DEFAULT_PARENT;
   public static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final Long child;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Long parent;

   static {
      DEFAULT_PARENT = 0L;
      DEFAULT_CHILD = 0L;
   }

   public ParentChildPair(Long parent, Long child) {
      this(parent, child, ByteString.EMPTY);
   }

   public ParentChildPair(Long parent, Long child, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.parent = parent;
      this.child = child;
   }

   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ParentChildPair)) {
         return false;
      } else {
         ParentChildPair other = (ParentChildPair)obj;
         // Relies on parent and child being non-null, which build() enforces. Unknown fields are
         // compared too, so two pairs with the same values but different extra bytes are unequal.
         return this.unknownFields().equals(other.unknownFields()) && this.parent.equals(other.parent) && this.child.equals(other.child);
      }
   }

   public int hashCode() {
      int cached = this.hashCode;
      int result = cached;
      // Zero marks the cache as empty, so a hash that comes out as zero is recomputed on every
      // call. Example with unknown-field hash 5, parent 1 and child 2: (5*37+1)*37+2 = 6884.
      if (cached == 0) {
         result = (this.unknownFields().hashCode() * 37 + this.parent.hashCode()) * 37 + this.child.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public ParentChildPairBuilder newBuilder() {
      ParentChildPairBuilder builder = new ParentChildPairBuilder();
      builder.parent = this.parent;
      builder.child = this.child;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", parent=");
      builder.append(this.parent);
      builder.append(", child=");
      builder.append(this.child);
      // replaces the leading ", " with the message name
      builder.replace(0, 2, "FuncParamsXa5c67f42ec5b932d{");
      builder.append('}');
      return builder.toString();
   }
}
