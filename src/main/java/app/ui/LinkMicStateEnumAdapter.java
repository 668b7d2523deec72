/*
 * Wire enum adapter that decodes integer wire numbers into LinkMicStateType by delegating to its
 * fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicStateEnumAdapter extends EnumAdapter {
   public LinkMicStateEnumAdapter() {
      super(LinkMicStateType.class);
   }

   @Override
   public final WireEnum fromValue(int value) {
      return LinkMicStateType.fromValue(value);
   }
}
