package app.ui;

import com.squareup.wire.Message;

/**
 * Mutable holder for the three string fields of OperaBizPersistentExtra; build passes them with
 * the accumulated unknown fields to the four-argument message constructor.
 */
public final class OperaBizPersistentExtraBuilder extends Message.Builder<OperaBizPersistentExtra, OperaBizPersistentExtraBuilder> {
   public String clientSource;
   public String emailPrefix;
   public String batchTaskSystemMessage;

   public final OperaBizPersistentExtra build() {
      return new OperaBizPersistentExtra(this.clientSource, this.emailPrefix, this.batchTaskSystemMessage, this.buildUnknownFields());
   }
}
