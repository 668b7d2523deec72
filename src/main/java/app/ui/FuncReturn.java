/*
 * Immutable protobuf message holding one required 64-bit value, ret, under tag 1, plus any unknown
 * fields kept as raw bytes. The static ADAPTER encodes and decodes it, and newBuilder copies both
 * parts into a RetBuilder so an edited copy can be made. equals and hashCode cover the unknown
 * bytes as well as ret.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FuncReturn extends Message<FuncReturn, RetBuilder> {
   public static final ProtoAdapter<FuncReturn> ADAPTER = new RetAdapter();
   public static final long serialVersionUID = 0L;

   public static final Long DEFAULT_RET = 0L;

   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Long ret;

   public FuncReturn(Long ret) {
      this(ret, ByteString.EMPTY);
   }

   public FuncReturn(Long ret, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.ret = ret;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof FuncReturn)) {
         return false;
      } else {
         FuncReturn o = (FuncReturn)other;
         return this.unknownFields().equals(o.unknownFields()) && this.ret.equals(o.ret);
      }
   }

   @Override
   public int hashCode() {
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
      // hash that itself works out to 0 is recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode() * 37 + this.ret.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public RetBuilder newBuilder() {
      RetBuilder builder = new RetBuilder();
      builder.ret = this.ret;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", ret=");
      builder.append(this.ret);
      // The text starts with ", ret="; replace(0, 2, ...) swaps that leading comma and space for
      // the type label and a closing brace is appended, so ret 5 ends as the label followed by
      // ret=5}.
      return builder.replace(0, 2, "FuncReturnX1d6b299344bab347{").append('}').toString();
   }
}
