/*
 * Wire enum adapter for ImagineStudioElementType. It decodes by calling the enum's fromValue, so
 * unknown numbers yield null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class ImagineStudioElementTypeAdapter extends EnumAdapter<ImagineStudioElementType> {
   public ImagineStudioElementTypeAdapter() {
      super(ImagineStudioElementType.class);
   }

   @Override
   public final ImagineStudioElementType fromValue(int value) {
      return ImagineStudioElementType.fromValue(value);
   }
}
