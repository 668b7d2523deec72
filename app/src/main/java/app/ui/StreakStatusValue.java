/*
 * Immutable protobuf message with five optional fields: a byte payload, a scene string, a creation
 * time, a flag named disable_in_app_notification and a client message id, plus unknown fields kept
 * from decoding. StreakStatusValueAdapter decodes into a StreakStatusValueBuilder, whose build()
 * calls the six-argument constructor, and newBuilder copies every value back out. equals and
 * hashCode include the unknown fields; toString lists only the present declared fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class StreakStatusValue extends Message<StreakStatusValue, StreakStatusValueBuilder> {

   public static final long serialVersionUID = 0L;
   /**
    * Set inline, so it is ready before any constructor passes it to the superclass.
    */
   public static final ProtoAdapter<StreakStatusValue> ADAPTER = new StreakStatusValueAdapter();
   /**
    * The DEFAULT_ constants record empty bytes, 0 and false; the constructors do not substitute
    * them for null arguments.
    */
   public static final ByteString DEFAULT_STREAK_MESSAGE_CONTENT = ByteString.EMPTY;
   public static final Long DEFAULT_CREATE_TIME = 0L;
   public static final Boolean DEFAULT_DISABLE_IN_APP_NOTIFICATION = Boolean.FALSE;
   /**
    * Tags 1 to 5 must match the cases in StreakStatusValueAdapter.decode and the tags written by
    * encode and encodedSize.
    */
   @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#BYTES",
         tag = 1
   )
   public final ByteString streak_message_content;
   @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#STRING",
         tag = 2
   )
   public final String scene;
   @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#INT64",
         tag = 3
   )
   public final Long create_time;
   @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#BOOL",
         tag = 4
   )
   public final Boolean disable_in_app_notification;
   @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#STRING",
         tag = 5
   )
   public final String client_message_id;

   public StreakStatusValue(ByteString streak_message_content, String scene, Long create_time, Boolean disable_in_app_notification, String client_message_id) {
      this(streak_message_content, scene, create_time, disable_in_app_notification, client_message_id, ByteString.EMPTY);
   }

   /**
    * Fields are stored as passed, with null meaning absent; the five-argument form supplies empty
    * unknown fields.
    */
   public StreakStatusValue(ByteString streak_message_content, String scene, Long create_time, Boolean disable_in_app_notification, String client_message_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.streak_message_content = streak_message_content;
      this.scene = scene;
      this.create_time = create_time;
      this.disable_in_app_notification = disable_in_app_notification;
      this.client_message_id = client_message_id;
   }

   /**
    * The result is cached in the inherited hashCode field, with 0 meaning not computed, so a true
    * hash of 0 is recomputed on each call. It folds the unknown-field hash and the five field
    * hashes by multiplying by 37 and adding, with null counting as 0; hashes 1, 2, 3, 4, 5 and 6
    * in that order give 73249905, and a true flag contributes Boolean's 1231.
    */
   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         ByteString content = this.streak_message_content;
         int contentHash;
         if (content != null) {
            contentHash = content.hashCode();
         } else {
            contentHash = 0;
         }

         result = (result * 37 + contentHash) * 37;
         String sceneValue = this.scene;
         int sceneHash;
         if (sceneValue != null) {
            sceneHash = sceneValue.hashCode();
         } else {
            sceneHash = 0;
         }

         Long createTime = this.create_time;
         int createTimeHash;
         if (createTime != null) {
            createTimeHash = createTime.hashCode();
         } else {
            createTimeHash = 0;
         }

         Boolean disableNotification = this.disable_in_app_notification;
         int disableNotificationHash;
         if (disableNotification != null) {
            disableNotificationHash = disableNotification.hashCode();
         } else {
            disableNotificationHash = 0;
         }

         String clientMessageId = this.client_message_id;
         int clientMessageIdHash = 0;
         if (clientMessageId != null) {
            clientMessageIdHash = clientMessageId.hashCode();
         }

         // The content hash was already scaled by 37 above, so the remaining four hashes fold in
         // here, one multiply at a time.
         result = (((result + sceneHash) * 37 + createTimeHash) * 37 + disableNotificationHash) * 37 + clientMessageIdHash;
         this.hashCode = result;
      }

      return result;
   }

   /**
    * redact in the adapter depends on the unknown fields being copied here before it clears them.
    */
   @Override
public StreakStatusValueBuilder newBuilder() {
      StreakStatusValueBuilder builder = new StreakStatusValueBuilder();
      builder.streakMessageContent = this.streak_message_content;
      builder.scene = this.scene;
      builder.createTime = this.create_time;
      builder.disableInAppNotification = this.disable_in_app_notification;
      builder.clientMessageId = this.client_message_id;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Each non-null field adds ", name=value", and replacing the first two characters installs the
    * prefix. disable_in_app_notification false alone gives
    * StreakStatusValue{disable_in_app_notification=false}, and all-null gives StreakStatusValue{}.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.streak_message_content != null) {
         builder.append(", streak_message_content=");
         builder.append(this.streak_message_content);
      }

      if (this.scene != null) {
         builder.append(", scene=");
         builder.append(this.scene);
      }

      if (this.create_time != null) {
         builder.append(", create_time=");
         builder.append(this.create_time);
      }

      if (this.disable_in_app_notification != null) {
         builder.append(", disable_in_app_notification=");
         builder.append(this.disable_in_app_notification);
      }

      if (this.client_message_id != null) {
         builder.append(", client_message_id=");
         builder.append(this.client_message_id);
      }

      builder.replace(0, 2, "StreakStatusValue{");
      builder.append('}');
      return builder.toString();
   }

   /**
    * Unknown fields are compared first; Internal.equals lets two nulls match, and a null flag
    * differs from false.
    */
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof StreakStatusValue)) {
         return false;
      } else {
         StreakStatusValue other = (StreakStatusValue)object;
         return this.unknownFields().equals(other.unknownFields()) && Internal.equals(this.streak_message_content, other.streak_message_content) && Internal.equals(this.scene, other.scene) && Internal.equals(this.create_time, other.create_time) && Internal.equals(this.disable_in_app_notification, other.disable_in_app_notification) && Internal.equals(this.client_message_id, other.client_message_id);
      }
   }

}
