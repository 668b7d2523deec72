/*
 * Wire protobuf message with three final optional string fields on tags 1 to 3, serialized by
 * OperaBizPersistentExtraAdapter. equals and hashCode give value semantics over the fields plus
 * the retained unknown-field bytes. newBuilder copies everything into an
 * OperaBizPersistentExtraBuilder so that a modified copy can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class OperaBizPersistentExtra extends Message<OperaBizPersistentExtra, OperaBizPersistentExtraBuilder> {
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",tag = 1)
   public final String client_source;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",tag = 2)
   public final String email_prefix;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",tag = 3)
   public final String batch_task_system_message;
   public static final ProtoAdapter<OperaBizPersistentExtra> ADAPTER = new OperaBizPersistentExtraAdapter();
   public static final long serialVersionUID = 0L;

   public int hashCode() {
      int result = this.hashCode;
      // The hash is computed lazily and cached in the inherited hashCode field; 0 means "not yet
      // computed", so a message whose hash really is 0 recomputes it on every call.
      if (result == 0) {
         result = this.unknownFields().hashCode();
         // Fields are folded in with multiplier 37, and null counts as 0. Example: with
         // unknown-field hash 0 and only client_source set to a string hashing to 1, the steps
         // give 1, then 37, then 1369.
         result = result * 37 + (this.client_source != null?this.client_source.hashCode():0);
         result = result * 37 + (this.email_prefix != null?this.email_prefix.hashCode():0);
         result = result * 37 + (this.batch_task_system_message != null?this.batch_task_system_message.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Copies the three fields and the unknown-field bytes into a fresh builder; the adapter's
    * redact starts from this copy before clearing unknown fields.
    */
   public OperaBizPersistentExtraBuilder newBuilder() {
      OperaBizPersistentExtraBuilder builder = new OperaBizPersistentExtraBuilder();
      builder.clientSource = this.client_source;
      builder.emailPrefix = this.email_prefix;
      builder.batchTaskSystemMessage = this.batch_task_system_message;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Each non-null field is appended behind a leading ", " separator so that the first separator
    * can be replaced afterwards.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.client_source != null) {
         builder.append(", client_source=");
         builder.append(this.client_source);
      }

      if(this.email_prefix != null) {
         builder.append(", email_prefix=");
         builder.append(this.email_prefix);
      }

      if(this.batch_task_system_message != null) {
         builder.append(", batch_task_system_message=");
         builder.append(this.batch_task_system_message);
      }

      // Replaces the first separator with the type name and opening brace; e.g. only email_prefix
      // "x" gives OperaBizPersistentExtra{email_prefix=x}, and with no fields set the empty buffer
      // becomes OperaBizPersistentExtra{}.
      builder.replace(0, 2, "OperaBizPersistentExtra{");
      builder.append('}');
      return builder.toString();
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof OperaBizPersistentExtra)) {
         return false;
      } else {
         OperaBizPersistentExtra o = (OperaBizPersistentExtra)other;
         // Unknown-field bytes are compared first, then each pair of fields is passed to
         // ListUtils15.isEqual, in declaration order.
         return this.unknownFields().equals(o.unknownFields()) && ListUtils15.isEqual(this.client_source, o.client_source) && ListUtils15.isEqual(this.email_prefix, o.email_prefix) && ListUtils15.isEqual(this.batch_task_system_message, o.batch_task_system_message);
      }
   }

   /**
    * Used for messages created in code, which start with no unknown fields.
    */
   public OperaBizPersistentExtra(String client_source, String email_prefix, String batch_task_system_message) {
      this(client_source, email_prefix, batch_task_system_message, ByteString.EMPTY);
   }

   /**
    * Called by the builder's build, which passes along unknown fields collected while decoding.
    */
   public OperaBizPersistentExtra(String client_source, String email_prefix, String batch_task_system_message, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.client_source = client_source;
      this.email_prefix = email_prefix;
      this.batch_task_system_message = batch_task_system_message;
   }
}
