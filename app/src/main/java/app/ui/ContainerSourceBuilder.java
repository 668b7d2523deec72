/*
 * Collects the fields of a ContainerSourceMessage. build() returns only when both container and
 * source are non-null; otherwise it hands the missing protobuf names to the helper.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class ContainerSourceBuilder extends Message.Builder<ContainerSourceMessage, ContainerSourceBuilder> {
   public Long container;
   public String source;

   public final ContainerSourceMessage build() {
      Long containerValue = this.container;
      if(containerValue != null) {
         String sourceValue = this.source;
         if(sourceValue != null) {
            return new ContainerSourceMessage(this.container, this.source, this.buildUnknownFields());
         }
      }

      // missingFields is expected to throw
      Internal.missingRequiredFields(this.container, "container", this.source, "source");
      // Reached only if the helper returns. The throw keeps the method from ending without a
      // value.
      throw null;
   }
}
