/*
 * Wire enum adapter that decodes integer wire numbers into LinkMicRoleType by delegating to its
 * fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicRoleEnumAdapter extends EnumAdapter {
   public LinkMicRoleEnumAdapter() {
      super(LinkMicRoleType.class);
   }

   @Override
   public final WireEnum fromValue(int value) {
      return LinkMicRoleType.fromValue(value);
   }
}
