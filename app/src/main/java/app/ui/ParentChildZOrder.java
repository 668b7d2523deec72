/*
 * Immutable Wire protobuf message with three required int64 values, parent (tag 1), child (tag 2)
 * and z_order (tag 3), plus unknown fields kept as raw bytes. ParentChildZOrderAdapter encodes and
 * decodes it through ParentChildZOrderBuilder, whose build() refuses any missing value. newBuilder
 * copies an instance back into a builder for redaction or edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ParentChildZOrder extends Message<ParentChildZOrder, ParentChildZOrderBuilder> {
   public static final ProtoAdapter<ParentChildZOrder> ADAPTER = new ParentChildZOrderAdapter();
   public static final Long DEFAULT_CHILD;
   public static final Long DEFAULT_PARENT;
   public static final Long DEFAULT_Z_ORDER;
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
   /**
    * Third required value. The adapter writes fields in tag order, so the order of the Java
    * declarations has no effect on the bytes.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 3
   )
   public final Long z_order;

   static {
      DEFAULT_PARENT = 0L;
      DEFAULT_CHILD = 0L;
      DEFAULT_Z_ORDER = 0L;
   }

   public ParentChildZOrder(Long parent, Long child, Long z_order) {
      this(parent, child, z_order, ByteString.EMPTY);
   }

   public ParentChildZOrder(Long parent, Long child, Long z_order, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.parent = parent;
      this.child = child;
      this.z_order = z_order;
   }

   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ParentChildZOrder)) {
         return false;
      } else {
         ParentChildZOrder other = (ParentChildZOrder) obj;
         // All three values must be non-null, as build() guarantees; unknown bytes are compared as
         // well.
         return this.unknownFields().equals(other.unknownFields()) && this.parent.equals(other.parent) && this.child.equals(other.child) && this.z_order.equals(other.z_order);
      }
   }

   public int hashCode() {
      int cached = this.hashCode;
      int result = cached;
      // Cached in the base message's hashCode field, where zero means not yet computed. Example
      // with unknown-field hash 1, parent 1, child 2 and z_order 3: ((1*37+1)*37+2)*37+3 =
      // 1408*37+3 = 52099.
      if (cached == 0) {
         result = ((this.unknownFields().hashCode() * 37 + this.parent.hashCode()) * 37 + this.child.hashCode()) * 37 + this.z_order.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public ParentChildZOrderBuilder newBuilder() {
      ParentChildZOrderBuilder builder = new ParentChildZOrderBuilder();
      builder.parent = this.parent;
      builder.child = this.child;
      builder.z_order = this.z_order;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", parent=");
      builder.append(this.parent);
      builder.append(", child=");
      builder.append(this.child);
      builder.append(", z_order=");
      builder.append(this.z_order);
      // replaces the leading ", " with the message name
      builder.replace(0, 2, "FuncParamsX0026ed8aee0a39b6{");
      builder.append('}');
      return builder.toString();
   }
}
