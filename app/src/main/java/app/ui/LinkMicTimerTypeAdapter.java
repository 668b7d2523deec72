/*
 * Wire enum adapter that decodes integer wire numbers into LinkMicTimerTypeProto constants by
 * delegating to that enum's fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicTimerTypeAdapter extends EnumAdapter {
   public LinkMicTimerTypeAdapter() {
      super(LinkMicTimerTypeProto.class);
   }

   @Override
   public final WireEnum fromValue(int value) {
      return LinkMicTimerTypeProto.fromValue(value);
   }
}
