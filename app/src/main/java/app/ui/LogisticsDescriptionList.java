/*
 * Wire message holding a repeated list of TemplateText2 entries under field 1, handled by
 * LogisticsDescriptionListAdapter through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class LogisticsDescriptionList extends Message<LogisticsDescriptionList, LogisticsDescriptionListBuilder> {
   public static final ProtoAdapter<LogisticsDescriptionList> ADAPTER;
   public List<TemplateText2> additional_logistics_descriptions;

   static {
      ADAPTER = new LogisticsDescriptionListAdapter();
   }

   public LogisticsDescriptionList() {
      super(ADAPTER, ByteString.EMPTY);
      // Created empty here so decode can append each field-1 entry without a null check.
      this.additional_logistics_descriptions = Internal.newMutableList();
   }

   // No builder is provided for this message
   @Override
   public LogisticsDescriptionListBuilder newBuilder() {
      return null;
   }
}
